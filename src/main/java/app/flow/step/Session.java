package app.flow.step;

import app.core3.InterfaceView;
import f.b.s0.download.PackageDownloader;

/**
 * An answer of the server. The text of a response is a header of fixed-width fields followed by a body;
 * createHandler reads the header into the static fields below and builds the step that the header's kind
 * names, whose constructor reads the body through decoder. The downloader checks the header, then lets
 * the step act on it (process).
 *
 * The header carries the fields of the request header (RequestBuilder), in the same order and widths:
 * leading field (4), protocol version (2), session id (5), state marker (1), terminal number (5),
 * zero field (10), digest (32), version hash (36), length (4), sequence number (10), state number (10),
 * mode (4), preset field (8), blank field (18), country (2). The preset field holds the kind of the answer.
 */
public abstract class Session {

    /** Kinds of answer, as the preset field of the header gives them. */
    public static final int KIND_INIT = 1;
    public static final int KIND_RESULT = 2;
    public static final int KIND_LOGON = 3;
    public static final int KIND_COUNTER = 4;
    public static final int KIND_VERSION_CHECK = 5;
    public static final int KIND_ABORT = 6;
    public static final int KIND_STARTUP = 7;
    public static final int KIND_REDIRECT = 8;

    /** Reads the response being handled. */
    public static Decoder decoder;

    // header of the last response
    public static String hostName = "";
    public static int retryCount;
    public static String userName = "";
    public static String token = "";
    public static int level;
    public static int mode;
    public static int kind;

    /** Acts on the downloader; true when the exchange goes on. */
    public abstract boolean process(PackageDownloader context);

    /** The step that answers, read from the response; null when the response cannot be read. */
    public static Session createHandler(InterfaceView view, StringBuffer text, PackageDownloader downloader) {
        decoder = new Decoder(text.toString());
        try {
            hostName = decoder.readChars(4, "");
            decoder.readChars(2, "");
            retryCount = Integer.parseInt(decoder.readChars(5, "").trim());
            userName = decoder.readChars(1, "");
            decoder.readChars(5, "");
            decoder.readChars(10, "");
            decoder.readChars(32, "");
            token = decoder.readChars(36, "");
            decoder.readChars(4, "");
            level = Integer.parseInt(decoder.readChars(10, "").trim());
            decoder.readChars(10, "");
            mode = Integer.parseInt(decoder.readChars(4, "").trim());
            kind = Integer.parseInt(decoder.readChars(8, "").trim());
            decoder.readChars(18, "");
            decoder.readChars(2, "");
            switch (kind) {
                case KIND_INIT:
                    return new InitStep();
                case KIND_RESULT:
                    return new ResultStep(view);
                case KIND_LOGON:
                    return new ServerSubmitRequest(downloader);
                case KIND_COUNTER:
                    return new CounterStep();
                case KIND_VERSION_CHECK:
                    return new VersionCheckStep();
                case KIND_ABORT:
                    return new AbortStep();
                case KIND_STARTUP:
                    return new StartupTask();
                case KIND_REDIRECT:
                    return new RedirectTask();
                default:
                    return null;
            }
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            return null;
        }
    }

    /** Reads the fields of a response one after the other. */
    public static final class Decoder {
        public final String text;
        public int position;

        public Decoder(String text) {
            this.text = text;
        }

        /** The next count characters; name names the field. */
        public String readChars(int count, String name) {
            String chars = text.substring(position, position + count);
            position += count;
            return chars;
        }

        /** The characters not read yet. */
        public String rest() {
            String chars = text.substring(position);
            position = text.length();
            return chars;
        }
    }
}
