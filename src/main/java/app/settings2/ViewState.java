/*
 * Holds a view id and its string parameters, with the accessors ViewRouter uses to enumerate and
 * read them and a compact text form.
 */
package app.settings2;

import java.util.Enumeration;
import java.util.Hashtable;

public class ViewState {

    public String viewId;
    /**
     * Hashtable rejects null keys and values, so storing a null parameter throws
     * NullPointerException.
     */
    public Hashtable<String,String> params = new Hashtable<String,String>();

    public ViewState() {
    
    }

    public Enumeration<String> paramNames() {
    
        return params.keys();
    }

    public String getParam(String k) {
    
        return (String)params.get(k);
    }

    @Override
    public String toString() {

        // Print a state in the most brief way as possible.

        int f1;
        int f2;
        String to = getClass() + b.r.a_2.a_3.g((f1 = b.r.a_2.a_3.f()) * 2 % f1 != 0 ? b.r.a_2.a_3.s(66, "")
                : "", 11, 1) + viewId + b.r.a_2.a_3.g((f2 = b.r.a_2.a_3.f()) * 2 % f2 == 0 ? ""
                : b.r.a_2.a_3.k("", 29, 21), 84, 3);

        String sep = "";

        Enumeration<String> ks = paramNames();
        while ( ks.hasMoreElements() ) {

            String k = ks.nextElement();
            String v = getParam(k);

            // Entries appear in Hashtable enumeration order, so two equal states can print
            // differently.
            to += sep + k + "" + v;

            if ( sep.equals("") )
                sep = "";
        }

        to += "";

        return to;
    }
}
