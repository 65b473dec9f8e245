/*
 * MessageInfo whose three methods all throw NoSuchMethodError instead of answering.
 */
package app.flags;

public final class UnsupportedMessageInfo implements MessageInfo {
    @Override // app.flags.MessageInfo
    public final boolean isMessageSetWireFormat() {
        throw new NoSuchMethodError();
    }

    @Override // app.flags.MessageInfo
    public final ProtoMessage getDefaultInstance() {
        throw new NoSuchMethodError();
    }

    @Override // app.flags.MessageInfo
    public final int getSyntax() {
        throw new NoSuchMethodError();
    }
}
