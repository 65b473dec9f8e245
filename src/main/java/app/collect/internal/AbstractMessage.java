/*
 * Gives messages a serialized-bytes form. toByteString sizes a builder from getSerializedSize,
 * lets the subclass write into its output through serializeTo, and builds the result. An
 * IOException while writing becomes an unchecked RuntimeException whose text includes the runtime
 * class name.
 */
package app.collect.internal;

import app.flags.ProtoBuilder;
import app.util.expr.ExpressionHelper;
import java.io.IOException;

/**
 * Base implementation of {@link MessageLite2}.
 */
public abstract class AbstractMessage<MessageType extends AbstractMessage<MessageType, BuilderType>,
                                      BuilderType extends AbstractBuilder<MessageType, BuilderType>>
        implements MessageLite2 {

    public int memoizedSize = 0;

    public static boolean debugEnabled = false;

    @Override
    public final ByteString toByteString() {
        try {
            // lets the IOException handler below compile
            if (false) {
                throw (IOException) null;
            }
            // The builder's capacity comes from getSerializedSize, which is called before
            // serializeTo writes anything.
            ProtoBuilder byteString = ByteString.newBuilder(getSerializedSize());
            // Subclasses write their fields into the builder's output stream here; any IOException
            // they raise goes to the handler below.
            serializeTo(byteString.output);
            return byteString.build();
        } catch (IOException e) {
            int seed = text.decode.Strings.StringDecoder.seedNumber();
            String suffix = text.decode.Strings.StringDecoder.decodeText(seed * 2 % seed == 0 ? "" : text.decode.Strings.StringDecoder.decodeString("", 86, 69), 5, 84);
            String className = this.getClass().getName();
            // Initial capacity is derived through ExpressionHelper.stringLength from the suffix
            // and the class-name length plus 62.
            StringBuilder builder = new StringBuilder(ExpressionHelper.stringLength(suffix, className.length() + 62));
            int prefixSeed = text.decode.Strings.StringDecoder.seedNumber();
            builder = builder.append(text.decode.Strings.StringDecoder.decodeText(prefixSeed * 4 % prefixSeed == 0 ? "" : text.decode.Strings.StringDecoder.decodeShifted(115, ""), 2, 19)).append(className);
            int middleSeed = text.decode.Strings.StringDecoder.seedNumber();
            builder = builder.append(text.decode.Strings.StringDecoder.decodeText(middleSeed * 3 % middleSeed != 0 ? text.decode.Strings.StringDecoder.decodeByKeys(43, 18, "") : "", 5, 9)).append(suffix);
            int endSeed = text.decode.Strings.StringDecoder.seedNumber();
            String message = ExpressionHelper.appendDecoded(endSeed * 3 % endSeed == 0 ? "" : text.decode.Strings.StringDecoder.decodeWithKey("", 46), 2, builder);
            // The original IOException stays attached as the cause.
            throw new RuntimeException(message, e);
        }
    }

}
