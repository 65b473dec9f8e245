/*
 * Message contract adding a cached size, builder creation, access to a ByteString and merging from
 * a CodedOutputStream.
 */
package app.flags;

import app.collect.internal.ByteString;
import app.collect.internal.CodedOutputStream;
import app.collect.internal.MessageBuilderLite;

public interface ProtoMessage extends MessageLite {
  int getCachedSize();

  MessageBuilderLite newBuilder();

  ByteString getEnvironment();

  MessageBuilderLite toBuilder();

  void mergeFrom(CodedOutputStream source);
}
