/*
 * Loads a compiled RenderScript script from the bitcode in ImageKernelDataA and exposes five
 * kernel launches, runPass1 to runPass5, which map to script slots 1 to 5. The constructor creates
 * the U8_4 element that every pass checks against. Each pass checks that both allocations hold
 * four-byte unsigned cells and have the same shape, then launches its kernel from the input into
 * the output. A failed check throws RSRuntimeException. The passes keep no state of their own
 * between calls, so one pass's output can be fed straight into another pass when the shapes agree.
 */
package app.core2;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptC;
import android.renderscript.Type;
import common.text.Strings.StringDecoder;

public class ImageKernelSetOne extends ScriptC {
    /**
     * Element of four unsigned 8-bit components per cell, such as one RGBA8888 pixel; both
     * allocations of every pass must be compatible with it.
     */
    public Element pixelElement;

    /**
     * Returns a copy of img padded with zeros up to totalLen bytes. A 2000-byte image with
     * totalLen 2320 gets 320 trailing zeros, while an image longer than totalLen makes
     * System.arraycopy throw IndexOutOfBoundsException.
     */
    private static byte[] copyKernel(byte[] img, int totalLen) {
        byte[] out = new byte[totalLen];
        System.arraycopy(img, 0, out, 0, img.length);
        return out;
    }

    /**
     * Builds the resource name handed to the ScriptC constructor from StringDecoder at call time,
     * so no name literal is held in a field.
     */
    private static String kernelName() {
        int n = StringDecoder.seedA();
        StringBuilder sb = new StringBuilder();
        if ((n * 5) % n != 0) {
            sb.append(StringDecoder.prefixWith("", 66));
        }
        return StringDecoder.composeName(sb.toString(), 4, 99);
    }

    /**
     * The 32-bit bitcode is copied into 2320 bytes and the 64-bit bitcode into 2500, and ScriptC
     * receives both so the runtime can load the variant that suits the device.
     */
    public ImageKernelSetOne(RenderScript rs) {
        super(rs, kernelName(),
                copyKernel(ImageKernelDataA.bitcode32(), 2320),
                copyKernel(ImageKernelDataA.bitcode64(), 2500));
        Element.ALLOCATION(rs);
        Element.I32(rs);
        pixelElement = Element.U8_4(rs);
    }

    /**
     * Launches slot 1 after three checks in a fixed order: input element, output element, then
     * type shape. The first check that fails throws, and no kernel runs.
     */
    public void runPass1(Allocation in, Allocation out, LaunchOptions opt) {
        if (!in.getType().getElement().isCompatible(pixelElement)) {
            int n = StringDecoder.seedA();
            StringBuilder sb = new StringBuilder();
            if ((n * 5) % n != 0) {
                sb.append(StringDecoder.composeName("", 57, 108));
            }
            // The message is decoded only when the check fails, so a passing launch never builds
            // it.
            throw new RSRuntimeException(StringDecoder.composeName(sb.toString(), 4, 99));
        }
        if (!out.getType().getElement().isCompatible(pixelElement)) {
            int n2 = StringDecoder.seedA();
            StringBuilder sb2 = new StringBuilder();
            if ((n2 * 5) % n2 != 0) {
                sb2.append(StringDecoder.tail(115, ""));
            }
            throw new RSRuntimeException(StringDecoder.composeName(sb2.toString(), 5, 119));
        }
        Type tIn = in.getType();
        Type tOut = out.getType();
        // The shapes must agree on count, X, Y, Z, faces and mipmaps. A 640x480 input with a
        // 640x480 output passes, but a 480x640 output fails at the X comparison. Element types
        // were already compared against pixelElement above, not against each other.
        if (tIn.getCount() != tOut.getCount()
                || tIn.getX() != tOut.getX()
                || tIn.getY() != tOut.getY()
                || tIn.getZ() != tOut.getZ()
                || tIn.hasFaces() != tOut.hasFaces()
                || tIn.hasMipmaps() != tOut.hasMipmaps()) {
            int n3 = StringDecoder.seedA();
            StringBuilder sb3 = new StringBuilder();
            if ((n3 * 4) % n3 != 0) {
                sb3.append(StringDecoder.weave(96, 99, ""));
            }
            throw new RSRuntimeException(StringDecoder.composeName(sb3.toString(), 3, 13));
        }
        // The null field packer passes no extra arguments to the kernel, and opt limits the cells
        // covered in the way LaunchOptions does in the RenderScript API.
        forEach(1, in, out, null, opt);
    }

    /**
     * Applies the same three checks as runPass1 and then launches slot 2; only the seed used for
     * its error text differs.
     */
    public void runPass2(Allocation in, Allocation out, LaunchOptions opt) {
        if (!in.getType().getElement().isCompatible(pixelElement)) {
            int n = StringDecoder.seedE();
            StringBuilder sb = new StringBuilder();
            if ((n * 3) % n != 0) {
                sb.append(StringDecoder.stitch(56, 58, ""));
            }
            throw new RSRuntimeException(StringDecoder.stitch(80, 3, sb.toString()));
        }
        if (!out.getType().getElement().isCompatible(pixelElement)) {
            int n2 = StringDecoder.seedE();
            StringBuilder sb2 = new StringBuilder();
            if ((n2 * 2) % n2 != 0) {
                sb2.append(StringDecoder.prependTo(50, ""));
            }
            throw new RSRuntimeException(StringDecoder.stitch(89, 1, sb2.toString()));
        }
        Type tIn = in.getType();
        Type tOut = out.getType();
        // Every dimension is compared, so allocations of equal cell count but a different layout,
        // such as 100x10 and 10x100, are still rejected.
        if (tIn.getCount() != tOut.getCount()
                || tIn.getX() != tOut.getX()
                || tIn.getY() != tOut.getY()
                || tIn.getZ() != tOut.getZ()
                || tIn.hasFaces() != tOut.hasFaces()
                || tIn.hasMipmaps() != tOut.hasMipmaps()) {
            int n3 = StringDecoder.seedE();
            StringBuilder sb3 = new StringBuilder();
            if ((n3 * 4) % n3 != 0) {
                sb3.append(StringDecoder.prefixWith("", 99));
            }
            throw new RSRuntimeException(StringDecoder.stitch(70, 2, sb3.toString()));
        }
        forEach(2, in, out, null, opt);
    }

    /**
     * Same validation sequence, launching slot 3; its error messages are assembled through splice
     * after seedF.
     */
    public void runPass3(Allocation in, Allocation out, LaunchOptions opt) {
        if (!in.getType().getElement().isCompatible(pixelElement)) {
            int n = StringDecoder.seedF();
            StringBuilder sb = new StringBuilder();
            if ((n * 5) % n != 0) {
                sb.append(StringDecoder.wrap("", 81));
            }
            throw new RSRuntimeException(StringDecoder.splice(5, 109, sb.toString()));
        }
        if (!out.getType().getElement().isCompatible(pixelElement)) {
            int n2 = StringDecoder.seedF();
            StringBuilder sb2 = new StringBuilder();
            if ((n2 * 3) % n2 != 0) {
                sb2.append(StringDecoder.tail(62, ""));
            }
            throw new RSRuntimeException(StringDecoder.splice(1, 12, sb2.toString()));
        }
        Type tIn = in.getType();
        Type tOut = out.getType();
        if (tIn.getCount() != tOut.getCount()
                || tIn.getX() != tOut.getX()
                || tIn.getY() != tOut.getY()
                || tIn.getZ() != tOut.getZ()
                || tIn.hasFaces() != tOut.hasFaces()
                || tIn.hasMipmaps() != tOut.hasMipmaps()) {
            int n3 = StringDecoder.seedF();
            StringBuilder sb3 = new StringBuilder();
            if ((n3 * 4) % n3 != 0) {
                sb3.append(StringDecoder.stitch(44, 32, ""));
            }
            throw new RSRuntimeException(StringDecoder.splice(4, 18, sb3.toString()));
        }
        forEach(3, in, out, null, opt);
    }

    /**
     * Same validation sequence, launching slot 4; its error messages are assembled through wrap
     * after seedC.
     */
    public void runPass4(Allocation in, Allocation out, LaunchOptions opt) {
        if (!in.getType().getElement().isCompatible(pixelElement)) {
            int n = StringDecoder.seedC();
            StringBuilder sb = new StringBuilder();
            if ((n * 5) % n != 0) {
                sb.append(StringDecoder.wrap("", 55));
            }
            throw new RSRuntimeException(StringDecoder.wrap(sb.toString(), 3));
        }
        if (!out.getType().getElement().isCompatible(pixelElement)) {
            int n2 = StringDecoder.seedC();
            StringBuilder sb2 = new StringBuilder();
            if ((n2 * 5) % n2 != 0) {
                sb2.append(StringDecoder.mixIn("", 55, 123));
            }
            throw new RSRuntimeException(StringDecoder.wrap(sb2.toString(), 3));
        }
        Type tIn = in.getType();
        Type tOut = out.getType();
        // Faces and mipmaps must match as flags too, so a cubemap input cannot be written into a
        // flat 2D output of the same size.
        if (tIn.getCount() != tOut.getCount()
                || tIn.getX() != tOut.getX()
                || tIn.getY() != tOut.getY()
                || tIn.getZ() != tOut.getZ()
                || tIn.hasFaces() != tOut.hasFaces()
                || tIn.hasMipmaps() != tOut.hasMipmaps()) {
            int n3 = StringDecoder.seedC();
            StringBuilder sb3 = new StringBuilder();
            if ((n3 * 4) % n3 != 0) {
                sb3.append(StringDecoder.mixIn("", 112, 85));
            }
            throw new RSRuntimeException(StringDecoder.wrap(sb3.toString(), 5));
        }
        forEach(4, in, out, null, opt);
    }

    /**
     * Same validation sequence, launching slot 5; its error messages are assembled through tail
     * after seedD.
     */
    public void runPass5(Allocation in, Allocation out, LaunchOptions opt) {
        if (!in.getType().getElement().isCompatible(pixelElement)) {
            int n = StringDecoder.seedD();
            StringBuilder sb = new StringBuilder();
            if ((n * 2) % n != 0) {
                sb.append(StringDecoder.prefixWith("", 25));
            }
            throw new RSRuntimeException(StringDecoder.tail(2, sb.toString()));
        }
        if (!out.getType().getElement().isCompatible(pixelElement)) {
            int n2 = StringDecoder.seedD();
            StringBuilder sb2 = new StringBuilder();
            if ((n2 * 2) % n2 != 0) {
                sb2.append(StringDecoder.mixIn("", 22, 105));
            }
            throw new RSRuntimeException(StringDecoder.tail(5, sb2.toString()));
        }
        Type tIn = in.getType();
        Type tOut = out.getType();
        if (tIn.getCount() != tOut.getCount()
                || tIn.getX() != tOut.getX()
                || tIn.getY() != tOut.getY()
                || tIn.getZ() != tOut.getZ()
                || tIn.hasFaces() != tOut.hasFaces()
                || tIn.hasMipmaps() != tOut.hasMipmaps()) {
            int n3 = StringDecoder.seedD();
            StringBuilder sb3 = new StringBuilder();
            if ((n3 * 2) % n3 != 0) {
                sb3.append(StringDecoder.prefixWith("", 96));
            }
            throw new RSRuntimeException(StringDecoder.tail(4, sb3.toString()));
        }
        // Slot 5 is the highest slot this class launches; passes 1 to 5 map one-to-one onto slots
        // 1 to 5.
        forEach(5, in, out, null, opt);
    }
}
