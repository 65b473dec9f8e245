package app.flags;

public interface MessageInfo {
  /** The syntax. */
  int getSyntax();

  boolean isMessageSetWireFormat();

  /** Gets the default instance of this message type. */
  ProtoMessage getDefaultInstance();
}
