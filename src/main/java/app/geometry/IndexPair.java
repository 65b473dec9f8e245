/*
 * Mutable pair of indices where -1 marks an unset side; isValid needs both to be non-negative.
 */
package app.geometry;

public class IndexPair {
    public int first = -1;
    public int second = -1;

    public IndexPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public boolean isValid() {
        return first >= 0 && second >= 0;
    }
}
