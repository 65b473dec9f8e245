/*
 * Wraps a stream and adds the bytes passed through each single read, block read and skip to a
 * public counter that callers can read at any time.
 */
package app.update;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that counts the bytes read through it.
 */
public class CountingInputStream extends FilterInputStream {

    public int bytesRead;

    public CountingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        // A negative result means the end of the stream and is not counted.
        if (b >= 0) {
            bytesRead++;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        if (n > 0) {
            bytesRead += n;
        }
        return n;
    }

    @Override
    public long skip(long count) throws IOException {
        long n = super.skip(count);
        // The value returned is the number of bytes actually skipped, which can be fewer than
        // asked.
        bytesRead += (int) n;
        return n;
    }
}
