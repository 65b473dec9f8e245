package app.command2;

/**
 * Represents a contact with detailed information.
 */
public class Contact {
    public boolean enabled = true;
    public String title = null;
    public String name = null;
    public String email = null;
    public String phone = null;
    public boolean active = false;

    /**
     * Constructs a Contact with the specified details.
     *
     * @param name the contact name
     * @param title the contact title
     * @param active whether the contact is active
     * @param email the contact email
     * @param phone the contact phone
     */
    public Contact(String name, String title, boolean active, String email, String phone) {
        this.name = name;
        this.title = title;
        this.active = active;
        this.email = email;
        this.phone = phone;
    }

    /**
     * Returns a string representation of this object.
     *
     * @return a string representation of this object
     */
    @Override
    public String toString() {
        int seed = b.r.a_2.a_3.l();
        StringBuilder builder = new StringBuilder(b.r.a_2.a_3.m(121, 3,
                seed * 3 % seed == 0 ? "" : b.r.a_2.a_3.u(44, ""))).append(name);
        seed = b.r.a_2.a_3.l();
        builder.append(b.r.a_2.a_3.m(52, 3,
                seed * 2 % seed == 0 ? "" : b.r.a_2.a_3.k("", 1, 80))).append(title);
        seed = b.r.a_2.a_3.l();
        builder.append(b.r.a_2.a_3.m(33, 2,
                seed * 5 % seed == 0 ? "" : b.r.a_2.a_3.g("", 106, 4))).append(active);
        seed = b.r.a_2.a_3.l();
        builder.append(b.r.a_2.a_3.m(9, 2,
                seed * 2 % seed != 0 ? b.r.a_2.a_3.u(58, "") : "")).append(email);
        seed = b.r.a_2.a_3.l();
        return builder.append(b.r.a_2.a_3.m(49, 1,
                seed * 4 % seed != 0 ? b.r.a_2.a_3.g("", 35, 66) : ""))
                .append(phone).append("").toString();
    }
}
