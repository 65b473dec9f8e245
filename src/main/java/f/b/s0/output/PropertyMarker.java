/*
 * Empty marker interface with no methods.
 */
package f.b.s0.output;

public interface PropertyMarker {

}
