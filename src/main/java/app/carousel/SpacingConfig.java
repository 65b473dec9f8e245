/*
 * Holds a spacing code string that SpacingDecoration turns into a gap between cards.
 */
package app.carousel;

public class SpacingConfig {

    public String value;
    public SpacingConfig(String value) {
        this.value = value;
    }
}
