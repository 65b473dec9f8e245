/*
 * Immutable pair of int coordinates x and y, marked for kotlinx serialization.
 */
package app.model2;

import kotlinx.serialization.Serializable;

@Serializable
public final class Position {
    public final int x;
    public final int y;

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
