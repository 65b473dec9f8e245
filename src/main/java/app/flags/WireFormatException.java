/*
 * WireException subtype, returned by WireException.malformedVarint.
 */
package app.flags;

public final class WireFormatException extends WireException {
    public WireFormatException(String msg) {
        super(msg);
    }
}
