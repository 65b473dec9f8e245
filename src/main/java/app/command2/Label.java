package app.command2;

/**
 * Represents a label with index and text content.
 */
public class Label {
    public int index = 0;
    public String text = null;

    /**
     * Constructs a Label with the specified index and text.
     *
     * @param index the label index
     * @param text the label text
     */
    public Label(int index, String text) {
        this.index = index;
        this.text = text;
    }

    /**
     * Returns the index.
     *
     * @return the index
     */
    public int getIndex() {
        return this.index;
    }

    /**
     * Returns the text.
     *
     * @return the text
     */
    public String getText() {
        return this.text;
    }

    /**
     * Returns a string representation of this object.
     *
     * @return a string representation of this object
     */
    @Override
    public String toString() {
        int seed = b.r.a_2.a_3.t();
        StringBuilder builder = new StringBuilder(b.r.a_2.a_3.u(5,
                seed * 3 % seed != 0 ? b.r.a_2.a_3.d(85, 45, "")
                : "")).append(index);
        seed = b.r.a_2.a_3.t();
        return builder.append(b.r.a_2.a_3.u(2,
                seed * 2 % seed == 0 ? "" : b.r.a_2.a_3.s(66, "")))
                .append(text).append("").toString();
    }
}
