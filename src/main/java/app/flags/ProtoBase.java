package app.flags;

import app.collect.internal.CodedInputStream;
import java.io.IOException;

/**
 * Base of the flags' generated lite messages ({@link ConfigProto}). The lite runtime asks a message by number
 * in {@link #dynamicMethod}: 1 its memoized initialized state, 2 to memoize it, 5 a new builder. Fields are read
 * and written as the record messages do ({@link ExtendableMessage}).
 */
public abstract class ProtoBase<M extends ProtoBase<M>> extends ExtendableMessage<M> {

  public Object dynamicMethod(int kind, Object arg0, Object arg1) {
    switch (kind) {
      case 1:
        // No required fields: always initialized.
        return Byte.valueOf((byte) 1);
      case 2:
        return null;
      case 5:
        return newBuilder();
      default:
        throw new UnsupportedOperationException();
    }
  }

  public abstract Builder<M> newBuilder();

  /** Parses a message of the default instance's type. */
  public static <M extends ProtoBase<M>> M parse(M defaultInstance, byte[] data) throws WireException {
    M message = defaultInstance.newBuilder().message;
    try {
      message.mergeFrom(CodedInputStream.newInstance(data, data.length));
    } catch (IOException e) {
      throw new WireException(e.getMessage());
    }
    return message;
  }

  /** Builds one message; once built, a change goes to a copy. */
  public static class Builder<M extends ProtoBase<M>> {
    public M message;
    private boolean built;

    public Builder(M message) {
      this.message = message;
    }

    public final void ensureMutable() {
      if (built) {
        try {
          message = message.typedClone();
        } catch (CloneNotSupportedException e) {
          throw new IllegalStateException(e);
        }
        built = false;
      }
    }

    public final M build() {
      built = true;
      return message;
    }
  }
}
