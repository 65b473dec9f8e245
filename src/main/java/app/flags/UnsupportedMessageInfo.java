package app.flags;

public final class UnsupportedMessageInfo implements MessageInfo {
    @Override // app.flags.MessageInfo
    public final boolean isImmutable() {
        throw new NoSuchMethodError();
    }

    @Override // app.flags.MessageInfo
    public final ProtoMessage getDefaultMessage() {
        throw new NoSuchMethodError();
    }

    @Override // app.flags.MessageInfo
    public final int getSerializedSize() {
        throw new NoSuchMethodError();
    }
}
