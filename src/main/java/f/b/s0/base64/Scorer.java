/*
 * Declares no methods, so implementing it adds no behavior.
 */
package f.b.s0.base64;

public interface Scorer
{
}
