/*
 * Loads a second compiled RenderScript script, with bitcode from ImageKernelDataB, and exposes
 * five launches, runPass1 to runPass5, for script slots 1 to 5. The constructor prepares the U8_4
 * element that each pass compares its allocations against. Each pass first checks that a and b
 * both hold four unsigned bytes per cell and have identical shape, then runs its kernel reading a
 * and writing b. Any mismatch throws RSRuntimeException before the launch. Apart from the bitcode,
 * the resource name and the seeds for the error text, the class follows the same validation layout
 * as ImageKernelSetOne.
 */
package app.core2;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptC;
import android.renderscript.Type;
import common.text.Strings.StringDecoder;

public class ImageKernelSetTwo extends ScriptC {
    /**
     * Four unsigned 8-bit components per cell; a and b in every pass must be compatible with this
     * element.
     */
    public Element imageElement;

    /**
     * Returns the script resource name, assembled from StringDecoder with the seed from seedB.
     */
    private static String kernelName() {
        int n = StringDecoder.seedB();
        StringBuilder sb = new StringBuilder();
        if ((n * 5) % n != 0) {
            sb.append(StringDecoder.prependTo(117, ""));
        }
        return StringDecoder.prependTo(3, sb.toString());
    }

    /**
     * Copies src into a zero-filled array of capacity bytes. Bytes past src.length stay zero, and
     * a src longer than capacity makes System.arraycopy throw IndexOutOfBoundsException, for
     * example 2600 bytes into 2500.
     */
    private static byte[] copyKernel(byte[] src, int capacity) {
        byte[] copy = new byte[capacity];
        System.arraycopy(src, 0, copy, 0, src.length);
        return copy;
    }

    /**
     * Both bitcode variants are padded to 2320 and 2500 bytes, the same sizes ImageKernelSetOne
     * uses, before ScriptC loads the script for this RenderScript context.
     */
    public ImageKernelSetTwo(RenderScript rs) {
        super(rs, kernelName(),
                copyKernel(ImageKernelDataB.bitcode32(), 2320),
                copyKernel(ImageKernelDataB.bitcode64(), 2500));
        Element.ALLOCATION(rs);
        Element.I32(rs);
        imageElement = Element.U8_4(rs);
    }

    /**
     * Launches slot 1 from a into b. The element of a is checked first, then the element of b,
     * then the shape, and the first failure throws without running any kernel.
     */
    public void runPass1(Allocation a, Allocation b, LaunchOptions opt) {
        if (!a.getType().getElement().isCompatible(imageElement)) {
            int n = StringDecoder.seedH();
            StringBuilder sb = new StringBuilder();
            if ((n * 2) % n != 0) {
                sb.append(StringDecoder.composeName("", 1, 81));
            }
            // The exception text comes from StringDecoder.weave and is built only on this failure
            // path.
            throw new RSRuntimeException(StringDecoder.weave(23, 1, sb.toString()));
        }
        if (!b.getType().getElement().isCompatible(imageElement)) {
            int n2 = StringDecoder.seedH();
            StringBuilder sb2 = new StringBuilder();
            if ((n2 * 4) % n2 != 0) {
                sb2.append(StringDecoder.fold("", 114, 123));
            }
            throw new RSRuntimeException(StringDecoder.weave(82, 3, sb2.toString()));
        }
        Type ta = a.getType();
        Type tb = b.getType();
        // The six comparisons require an exact match; for example, a 256x256 a with a 256x256 b
        // passes, but a b with mipmaps fails the last comparison even though the sizes agree.
        if (ta.getCount() != tb.getCount()
                || ta.getX() != tb.getX()
                || ta.getY() != tb.getY()
                || ta.getZ() != tb.getZ()
                || ta.hasFaces() != tb.hasFaces()
                || ta.hasMipmaps() != tb.hasMipmaps()) {
            int n3 = StringDecoder.seedH();
            StringBuilder sb3 = new StringBuilder();
            if ((n3 * 3) % n3 != 0) {
                sb3.append(StringDecoder.prefixWith("", 82));
            }
            throw new RSRuntimeException(StringDecoder.weave(71, 3, sb3.toString()));
        }
        // Passing null for the field packer sends no extra arguments, and opt limits the launch
        // range as LaunchOptions does in the RenderScript API.
        forEach(1, a, b, null, opt);
    }

    /**
     * Same three checks as runPass1, then launches slot 2; its error messages use prefixWith after
     * seedI.
     */
    public void runPass2(Allocation a, Allocation b, LaunchOptions opt) {
        if (!a.getType().getElement().isCompatible(imageElement)) {
            int n = StringDecoder.seedI();
            StringBuilder sb = new StringBuilder();
            if ((n * 2) % n != 0) {
                sb.append(StringDecoder.prefixWith("", 100));
            }
            throw new RSRuntimeException(StringDecoder.prefixWith(sb.toString(), 5));
        }
        if (!b.getType().getElement().isCompatible(imageElement)) {
            int n2 = StringDecoder.seedI();
            StringBuilder sb2 = new StringBuilder();
            if ((n2 * 3) % n2 != 0) {
                sb2.append(StringDecoder.prefixWith("", 65));
            }
            throw new RSRuntimeException(StringDecoder.prefixWith(sb2.toString(), 5));
        }
        Type ta = a.getType();
        Type tb = b.getType();
        // Dimension checks run after both element checks, so an allocation with the wrong element
        // is reported as such even when its shape also differs.
        if (ta.getCount() != tb.getCount()
                || ta.getX() != tb.getX()
                || ta.getY() != tb.getY()
                || ta.getZ() != tb.getZ()
                || ta.hasFaces() != tb.hasFaces()
                || ta.hasMipmaps() != tb.hasMipmaps()) {
            int n3 = StringDecoder.seedI();
            StringBuilder sb3 = new StringBuilder();
            if ((n3 * 4) % n3 != 0) {
                sb3.append(StringDecoder.wrap("", 124));
            }
            throw new RSRuntimeException(StringDecoder.prefixWith(sb3.toString(), 2));
        }
        forEach(2, a, b, null, opt);
    }

    /**
     * Same three checks, then launches slot 3; its error messages use prependTo after seedB.
     */
    public void runPass3(Allocation a, Allocation b, LaunchOptions opt) {
        if (!a.getType().getElement().isCompatible(imageElement)) {
            int n = StringDecoder.seedB();
            StringBuilder sb = new StringBuilder();
            if ((n * 4) % n != 0) {
                sb.append(StringDecoder.prefixWith("", 125));
            }
            throw new RSRuntimeException(StringDecoder.prependTo(2, sb.toString()));
        }
        if (!b.getType().getElement().isCompatible(imageElement)) {
            int n2 = StringDecoder.seedB();
            StringBuilder sb2 = new StringBuilder();
            if ((n2 * 2) % n2 != 0) {
                sb2.append(StringDecoder.fold("", 124, 28));
            }
            throw new RSRuntimeException(StringDecoder.prependTo(3, sb2.toString()));
        }
        Type ta = a.getType();
        Type tb = b.getType();
        if (ta.getCount() != tb.getCount()
                || ta.getX() != tb.getX()
                || ta.getY() != tb.getY()
                || ta.getZ() != tb.getZ()
                || ta.hasFaces() != tb.hasFaces()
                || ta.hasMipmaps() != tb.hasMipmaps()) {
            int n3 = StringDecoder.seedB();
            StringBuilder sb3 = new StringBuilder();
            if ((n3 * 3) % n3 != 0) {
                sb3.append(StringDecoder.wrap("", 109));
            }
            throw new RSRuntimeException(StringDecoder.prependTo(3, sb3.toString()));
        }
        forEach(3, a, b, null, opt);
    }

    /**
     * Same three checks, then launches slot 4; its error messages use composeName after seedA.
     */
    public void runPass4(Allocation a, Allocation b, LaunchOptions opt) {
        if (!a.getType().getElement().isCompatible(imageElement)) {
            int n = StringDecoder.seedA();
            StringBuilder sb = new StringBuilder();
            if ((n * 4) % n != 0) {
                sb.append(StringDecoder.weave(113, 33, ""));
            }
            throw new RSRuntimeException(StringDecoder.composeName(sb.toString(), 3, 22));
        }
        if (!b.getType().getElement().isCompatible(imageElement)) {
            int n2 = StringDecoder.seedA();
            StringBuilder sb2 = new StringBuilder();
            if ((n2 * 2) % n2 != 0) {
                sb2.append(StringDecoder.stitch(40, 25, ""));
            }
            throw new RSRuntimeException(StringDecoder.composeName(sb2.toString(), 5, 40));
        }
        Type ta = a.getType();
        Type tb = b.getType();
        if (ta.getCount() != tb.getCount()
                || ta.getX() != tb.getX()
                || ta.getY() != tb.getY()
                || ta.getZ() != tb.getZ()
                || ta.hasFaces() != tb.hasFaces()
                || ta.hasMipmaps() != tb.hasMipmaps()) {
            int n3 = StringDecoder.seedA();
            StringBuilder sb3 = new StringBuilder();
            if ((n3 * 4) % n3 != 0) {
                sb3.append(StringDecoder.weave(71, 110, ""));
            }
            throw new RSRuntimeException(StringDecoder.composeName(sb3.toString(), 1, 86));
        }
        forEach(4, a, b, null, opt);
    }

    /**
     * Same three checks, then launches slot 5; its error messages use fold after seedG.
     */
    public void runPass5(Allocation a, Allocation b, LaunchOptions opt) {
        if (!a.getType().getElement().isCompatible(imageElement)) {
            int n = StringDecoder.seedG();
            StringBuilder sb = new StringBuilder();
            if ((n * 2) % n != 0) {
                sb.append(StringDecoder.composeName("", 124, 82));
            }
            throw new RSRuntimeException(StringDecoder.fold(sb.toString(), 50, 3));
        }
        if (!b.getType().getElement().isCompatible(imageElement)) {
            int n2 = StringDecoder.seedG();
            StringBuilder sb2 = new StringBuilder();
            if ((n2 * 5) % n2 != 0) {
                sb2.append(StringDecoder.wrap("", 45));
            }
            throw new RSRuntimeException(StringDecoder.fold(sb2.toString(), 25, 3));
        }
        Type ta = a.getType();
        Type tb = b.getType();
        // a and b must share count, X, Y, Z, faces and mipmaps; the elements themselves are
        // matched only against imageElement and never against each other.
        if (ta.getCount() != tb.getCount()
                || ta.getX() != tb.getX()
                || ta.getY() != tb.getY()
                || ta.getZ() != tb.getZ()
                || ta.hasFaces() != tb.hasFaces()
                || ta.hasMipmaps() != tb.hasMipmaps()) {
            int n3 = StringDecoder.seedG();
            StringBuilder sb3 = new StringBuilder();
            if ((n3 * 3) % n3 != 0) {
                sb3.append(StringDecoder.composeName("", 106, 9));
            }
            throw new RSRuntimeException(StringDecoder.fold(sb3.toString(), 55, 3));
        }
        // Slot 5 is the last kernel this class launches; each runPassN maps directly to slot N.
        forEach(5, a, b, null, opt);
    }
}
