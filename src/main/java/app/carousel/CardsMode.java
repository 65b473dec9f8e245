/*
 * Holds a cards mode string and maps it to a width ratio by comparing it case-insensitively with
 * two strings produced by a_3 calls.
 */
package app.carousel;

import b.r.a_2.a_3;

public class CardsMode {
    public String mode;

    public CardsMode(String mode) {
        this.mode = mode;
    }

    /**
     * Returns 0.9 when the mode matches neither string, including when mode is null, because
     * equalsIgnoreCase returns false for a null argument.
     */
    public double getRatio(){
        int seed = a_3.n();
        if(
        a_3.o((seed * 3 % seed == 0 ? "" : a_3.q("", 15, 68)), 6).equalsIgnoreCase(mode))
            return 0.43250;
        int secondSeed = a_3.n();
        if(
        a_3.o((secondSeed * 5 % secondSeed != 0 ? a_3.b("", 98) : ""), 3).equalsIgnoreCase(mode))
            return 0.27660;
        else
            return 0.9;


    }


}
