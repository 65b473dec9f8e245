/*
 * Stand-in: the base of the copy's generated lite messages (protobuf's GeneratedMessageLite). The generated
 * class answers each request of MethodKind (protobuf's GeneratedMessageLite.MethodToInvoke, handed on) by
 * its ordinal in invokeMethod; its builder merges another message of its type and builds the message.
 */
package app.collect.internal;

import com.google.protobuf.GeneratedMessageLite;

public abstract class GeneratedMessage<M extends GeneratedMessage<M, B>, B extends GeneratedMessage.GeneratedBuilder<M, B>>
        extends AbstractMessage<M, B> {

    public UnknownFields unknownFields = new UnknownFields();

    public abstract Object invokeMethod(int kind, Object arg0, Object arg1);

    public static final class MethodKind {
        public static final GeneratedMessageLite.MethodToInvoke[] VALUES = GeneratedMessageLite.MethodToInvoke.values();
    }

    /** A message with extensions. */
    public abstract static class Extendable<M extends Extendable<M, B>, B extends GeneratedBuilder<M, B>>
            extends GeneratedMessage<M, B> {
        public ExtensionSet extensions = new ExtensionSet();
    }

    public abstract static class GeneratedBuilder<M extends GeneratedMessage<M, B>, B extends GeneratedBuilder<M, B>>
            extends AbstractBuilder<M, B> {
        public final M defaultInstance;

        protected GeneratedBuilder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        public abstract void mergeMessage(M message);

        public abstract M build();

        public abstract M buildPartial();
    }
}
