package app.flags;

public interface ProtoMessage extends MessageLite {
  int getCachedSize();

  MessageBuilder newBuilder();

  AppEnvironment getEnvironment();

  MessageBuilder toBuilder();

  void mergeFrom(MergeSource source);
}
