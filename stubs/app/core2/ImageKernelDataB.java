/*
 * Stand-in for the compiled RenderScript kernel (bitcode) of ImageKernelSetTwo, which the
 * first commit lacks and which cannot be compiled here: it gives an empty kernel image, so RenderScript
 * refuses the script and the image pass ends there.
 */
package app.core2;

public final class ImageKernelDataB {
    public static byte[] bitcode32() {
        return new byte[0];
    }

    public static byte[] bitcode64() {
        return new byte[0];
    }
}
