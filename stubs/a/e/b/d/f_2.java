/*
 * Adapter: the app's obfuscated name for Guava's FileWriteMode (com.google.common.io.FileWriteMode).
 */
package a.e.b.d;

import com.google.common.io.FileWriteMode;

public enum f_2 {
    APPEND(FileWriteMode.APPEND);

    public final FileWriteMode mode;

    f_2(FileWriteMode mode) {
        this.mode = mode;
    }
}
