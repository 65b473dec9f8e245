/*
 * Shared mergeFrom for builders: the other message is accepted only if it is an instance of the
 * builder's default-instance class, then passed to the builder's mergeMessage, and the same
 * builder is returned.
 */
package app.collect.internal;

public abstract class AbstractBuilder<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractBuilder<MessageType, BuilderType>> implements MessageBuilderLite {

    public final MessageBuilderLite mergeFrom(MessageLite2 other) {
        // isInstance is false for null and for any other class, so both throw
        // IllegalArgumentException before any cast; this builder must itself be a
        // GeneratedMessage.GeneratedBuilder or the cast throws ClassCastException.
        if (!((GeneratedMessage.GeneratedBuilder) this).defaultInstance.getClass().isInstance(other)) {
            int seed;
            throw new IllegalArgumentException(text.decode.Strings.StringDecoder.decodeString((seed = text.decode.Strings.StringDecoder.seedFactor()) * 4 % seed != 0 ? text.decode.Strings.StringDecoder.decodeByOffsets(61, 8, "") : "", 88, 3));
        }
        AbstractMessage message = (AbstractMessage) other;
        GeneratedMessage.GeneratedBuilder builder = (GeneratedMessage.GeneratedBuilder) this;
        builder.mergeMessage((GeneratedMessage) message);
        return builder;
    }

}
