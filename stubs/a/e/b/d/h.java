/*
 * Adapter: the app's obfuscated name for Guava's Files (com.google.common.io.Files).
 * a = copy(File, File); a_2 is the file byte sink (Files.asByteSink) whose a = write(byte[]).
 */
package a.e.b.d;

import com.google.common.io.ByteSink;
import com.google.common.io.FileWriteMode;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

public final class h {
    public static void a(File from, File to) throws IOException {
        Files.copy(from, to);
    }

    public static final class a_2 {
        private final ByteSink sink;

        public a_2(File file, f_2[] modes, Object unused) {
            FileWriteMode[] writeModes = new FileWriteMode[modes.length];
            for (int i = 0; i < modes.length; i++) {
                writeModes[i] = modes[i].mode;
            }
            this.sink = Files.asByteSink(file, writeModes);
        }

        public void a(byte[] bytes) throws IOException {
            sink.write(bytes);
        }
    }
}
