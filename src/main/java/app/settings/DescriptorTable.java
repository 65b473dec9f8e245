/*
 * Builds a fixed table of descriptor objects and their paired type wrappers once, when the class
 * is initialized. The static block decodes one serialized string and passes it, with an empty
 * dependency array, to a.e.e.j.h.q to get the file-level object. It then reads positions 0 through
 * 32, in order, from getFileDescriptor().h() and stores each one in a descriptor field. For 31 of
 * those 33 positions it also decodes a list of names and wraps the descriptor and the names in an
 * a.e.e.p.e_2. Nine descriptors also have the first entry of their q() result stored as a nested
 * descriptor. Every field is assigned only inside the static block, so each value depends on the
 * order of the steps there.
 */
package app.settings;

import util.text.Strings;

/**
 * All state is static and is assigned by the static initializer. The class declares no
 * constructor, so Java supplies a public no-argument one, and instances of it carry no state of
 * their own.
 */
public final class DescriptorTable {

    /**
     * Holds position 0 of getFileDescriptor().h(). It is the source for nestedDescriptor and the
     * descriptor inside rootType, which is built with 11 decoded names, the most of any wrapper
     * here.
     */
    public static final a.e.e.j.b_2
        rootDescriptor;
    /**
     * Wraps rootDescriptor together with the 11-slot rootFieldNames array. It is constructed only
     * after every slot of that array has been filled.
     */
    public static final a.e.e.p.e_2
        rootType;
    /**
     * Holds the first entry of rootDescriptor.q(). No e_2 wrapper is built for it; the static
     * block only sizes two local arrays from its p() and r() results.
     */
    public static final a.e.e.j.b_2
        nestedDescriptor;
    /**
     * Each descriptorN field holds position N of getFileDescriptor().h(). Where a typeN field
     * exists, it wraps that same descriptor together with a freshly decoded name array.
     */
    public static final a.e.e.j.b_2
        descriptor1;
    public static final a.e.e.p.e_2
        type1;
    public static final a.e.e.j.b_2
        descriptor2;
    public static final a.e.e.p.e_2
        type2;
    public static final a.e.e.j.b_2
        descriptor3;
    public static final a.e.e.p.e_2
        type3;
    public static final a.e.e.j.b_2
        descriptor4;
    public static final a.e.e.p.e_2
        type4;
    public static final a.e.e.j.b_2
        descriptor5;
    public static final a.e.e.p.e_2
        type5;
    public static final a.e.e.j.b_2
        descriptor6;
    public static final a.e.e.p.e_2
        type6;
    public static final a.e.e.j.b_2
        nestedDescriptor6;
    public static final a.e.e.j.b_2
        descriptor7;
    public static final a.e.e.p.e_2
        type7;
    public static final a.e.e.j.b_2
        descriptor8;
    public static final a.e.e.p.e_2
        type8;
    public static final a.e.e.j.b_2
        descriptor9;
    public static final a.e.e.p.e_2
        type9;
    public static final a.e.e.j.b_2
        descriptor10;
    public static final a.e.e.p.e_2
        type10;
    public static final a.e.e.j.b_2
        descriptor11;
    public static final a.e.e.p.e_2
        type11;
    public static final a.e.e.j.b_2
        descriptor12;
    public static final a.e.e.p.e_2
        type12;
    public static final a.e.e.j.b_2
        nestedDescriptor12;
    public static final a.e.e.j.b_2
        descriptor13;
    public static final a.e.e.p.e_2
        type13;
    public static final a.e.e.j.b_2
        nestedDescriptor13;
    /**
     * Has no matching type14 field. The static block decodes two strings for this position,
     * discards them, and sizes its local arrays from descriptor14 itself instead of from a nested
     * descriptor.
     */
    public static final a.e.e.j.b_2
        descriptor14;
    public static final a.e.e.j.b_2
        descriptor15;
    public static final a.e.e.p.e_2
        type15;
    public static final a.e.e.j.b_2
        descriptor16;
    public static final a.e.e.p.e_2
        type16;
    public static final a.e.e.j.b_2
        descriptor17;
    public static final a.e.e.p.e_2
        type17;
    public static final a.e.e.j.b_2
        descriptor18;
    public static final a.e.e.p.e_2
        type18;
    public static final a.e.e.j.b_2
        descriptor19;
    public static final a.e.e.p.e_2
        type19;
    public static final a.e.e.j.b_2
        nestedDescriptor19;
    public static final a.e.e.j.b_2
        descriptor20;
    public static final a.e.e.p.e_2
        type20;
    public static final a.e.e.j.b_2
        nestedDescriptor20;
    public static final a.e.e.j.b_2
        descriptor21;
    public static final a.e.e.p.e_2
        type21;
    public static final a.e.e.j.b_2
        nestedDescriptor21;
    /**
     * Like descriptor14, has no type wrapper. Its block decodes only one discarded string before
     * sizing the two local arrays from descriptor22 directly.
     */
    public static final a.e.e.j.b_2
        descriptor22;
    public static final a.e.e.j.b_2
        descriptor23;
    public static final a.e.e.p.e_2
        type23;
    public static final a.e.e.j.b_2
        descriptor24;
    public static final a.e.e.p.e_2
        type24;
    public static final a.e.e.j.b_2
        descriptor25;
    public static final a.e.e.p.e_2
        type25;
    public static final a.e.e.j.b_2
        descriptor26;
    public static final a.e.e.p.e_2
        type26;
    public static final a.e.e.j.b_2
        nestedDescriptor26;
    public static final a.e.e.j.b_2
        descriptor27;
    public static final a.e.e.p.e_2
        type27;
    public static final a.e.e.j.b_2
        nestedDescriptor27;
    public static final a.e.e.j.b_2
        descriptor28;
    public static final a.e.e.p.e_2
        type28;
    public static final a.e.e.j.b_2
        descriptor29;
    public static final a.e.e.p.e_2
        type29;
    public static final a.e.e.j.b_2
        descriptor30;
    public static final a.e.e.p.e_2
        type30;
    public static final a.e.e.j.b_2
        descriptor31;
    public static final a.e.e.p.e_2
        type31;
    public static final a.e.e.j.b_2
        descriptor32;
    public static final a.e.e.p.e_2
        type32;
    /**
     * Unlike the other fields this one is not final, so assigning it from elsewhere would change
     * what getFileDescriptor() returns. It would not change the descriptor and type fields already
     * captured from the earlier value.
     */
    public static a.e.e.j.h
        fileDescriptor;

    static {
        // Each decoded string is guarded by an opaque predicate on a fresh key.
        int key;
        // A one-element array, because a.e.e.j.h.q takes the serialized data as an array of string
        // parts. Here the whole input is the single decoded string.
        String[] descriptorData = new String[1];
        // key is fetched again before every decoded string, so each ternary tests its own value.
        // If n() returns 0, the following key * 2 % key throws ArithmeticException, and during
        // static initialization that surfaces as ExceptionInInitializerError.
        key = Strings.StringDecoder.n();
        // Worked case: with key 7, 7 * 2 = 14 and 14 % 7 = 0, so the != 0 test fails and the
        // literal operand after the colon goes to o. With key 1,000,000,000, key * 5 wraps to
        // 705,032,704, whose remainder is not 0, so the other operand would be picked.
        descriptorData[0] = Strings.StringDecoder.o(key * 2 % key != 0 ? Strings.StringDecoder.d(35, 98, "") : "", 4);
        // This must be assigned before the lookup on the next statement. getFileDescriptor() reads
        // this static field, which is null until now, and calling h() on null would throw
        // NullPointerException.
        fileDescriptor =
            a.e.e.j.h.q(
                descriptorData,
                new a.e.e.j.h[]{});
        // Reads position 0 of what h() returns. The positions read later, 1 through 32, assume at
        // least 33 entries in this same order.
        rootDescriptor = getFileDescriptor().h().get(0);
        // Sized to exactly 11 slots, and indexes 0 through 10 are each filled by one decoder call.
        // A slot left unfilled would stay null when the array is handed to e_2.
        String[] rootFieldNames = new String[11];
        key = Strings.StringDecoder.n();
        // Both ternary shapes pick the same operand when the remainder is 0. In the == 0 form the
        // test is true and the literal comes first; in the != 0 form the test is false and the
        // literal comes after the colon.
        rootFieldNames[0] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.k("", 30, 98), 1);
        key = Strings.StringDecoder.n();
        rootFieldNames[1] = Strings.StringDecoder.o(key * 4 % key != 0 ? Strings.StringDecoder.o("", 62) : "", 4);
        key = Strings.StringDecoder.n();
        rootFieldNames[2] = Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.g("", 22, 30), 5);
        key = Strings.StringDecoder.n();
        rootFieldNames[3] = Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.o("", 61), 2);
        key = Strings.StringDecoder.n();
        rootFieldNames[4] = Strings.StringDecoder.o(key * 3 % key != 0 ? Strings.StringDecoder.i(56, 80, "") : "", 4);
        key = Strings.StringDecoder.n();
        rootFieldNames[5] = Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.q("", 77, 96), 4);
        key = Strings.StringDecoder.n();
        rootFieldNames[6] = Strings.StringDecoder.o(key * 2 % key == 0 ? "" : Strings.StringDecoder.i(37, 82, ""), 4);
        key = Strings.StringDecoder.n();
        rootFieldNames[7] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.u(125, ""), 2);
        key = Strings.StringDecoder.n();
        rootFieldNames[8] = Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.u(43, ""), 2);
        key = Strings.StringDecoder.n();
        rootFieldNames[9] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.m(86, 90, ""), 5);
        key = Strings.StringDecoder.n();
        rootFieldNames[10] = Strings.StringDecoder.o(key * 3 % key != 0 ? Strings.StringDecoder.i(88, 39, "") : "", 4);
        // Created only after all 11 names are set, because the array is passed in at construction.
        // Building the wrapper earlier would hand it null slots.
        rootType = new a.e.e.p.e_2(rootDescriptor, rootFieldNames);
        // Can run only after rootDescriptor is assigned. get(0) takes the first entry of q(), so
        // this assumes the root has at least one entry there.
        nestedDescriptor = rootDescriptor.q().get(0);
        // Nested types: names are decoded and accessor arrays sized, but neither is kept.
        key = Strings.StringDecoder.n();
        // The decoded result is dropped, but the modulo by key still runs, so a zero key throws
        // here just as it does for the kept names.
        Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.o("", 47), 4);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 3 % key != 0 ? Strings.StringDecoder.k("", 67, 54) : "", 3);
        // Its length equals the size of nestedDescriptor.p(), so an empty result gives a
        // zero-length array. The array is a local and is not read again in the block.
        a.e.e.p.e_2.a_2[] accessors =
            new a.e.e.p.e_2.a_2[nestedDescriptor
                .p()
                .size()];
        // Sized from r() rather than p(), so its length can differ from accessors. Like accessors,
        // nothing after this line reads it.
        a.e.e.p.e_2.c_2[] groupAccessors =
            new a.e.e.p.e_2.c_2[nestedDescriptor
                .r()
                .size()];
        // Position 1 gets a two-name array. That is the smallest count used for any wrapper built
        // in this block.
        descriptor1 = getFileDescriptor().h().get(1);
        String[] type1FieldNames = new String[2];
        key = Strings.StringDecoder.n();
        type1FieldNames[0] = Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.d(9, 82, ""), 5);
        key = Strings.StringDecoder.n();
        type1FieldNames[1] = Strings.StringDecoder.o(key * 5 % key != 0 ? Strings.StringDecoder.b("", 25) : "", 4);
        type1 =
            new a.e.e.p.e_2(descriptor1, type1FieldNames);
        // Position 2 gets four names, filled at indexes 0 through 3 before type2 is constructed.
        descriptor2 = getFileDescriptor().h().get(2);
        String[] type2FieldNames = new String[4];
        key = Strings.StringDecoder.n();
        type2FieldNames[0] = Strings.StringDecoder.o(key * 5 % key != 0 ? Strings.StringDecoder.g("", 27, 97) : "", 6);
        key = Strings.StringDecoder.n();
        type2FieldNames[1] = Strings.StringDecoder.o(key * 4 % key != 0 ? Strings.StringDecoder.k("", 27, 31) : "", 5);
        key = Strings.StringDecoder.n();
        type2FieldNames[2] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.q("", 11, 113), 5);
        key = Strings.StringDecoder.n();
        type2FieldNames[3] = Strings.StringDecoder.o(key * 2 % key != 0 ? Strings.StringDecoder.i(3, 60, "") : "", 2);
        type2 =
            new a.e.e.p.e_2(descriptor2, type2FieldNames);
        // Position 3 gets five names. Every slot is filled before descriptor3 and the array are
        // passed to the e_2 constructor.
        descriptor3 = getFileDescriptor().h().get(3);
        String[] type3FieldNames = new String[5];
        key = Strings.StringDecoder.n();
        type3FieldNames[0] = Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.k("", 74, 57), 3);
        key = Strings.StringDecoder.n();
        type3FieldNames[1] = Strings.StringDecoder.o(key * 5 % key != 0 ? Strings.StringDecoder.d(96, 107, "") : "", 4);
        key = Strings.StringDecoder.n();
        type3FieldNames[2] = Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.m(106, 7, ""), 3);
        key = Strings.StringDecoder.n();
        type3FieldNames[3] = Strings.StringDecoder.o(key * 2 % key != 0 ? Strings.StringDecoder.q("", 63, 126) : "", 1);
        key = Strings.StringDecoder.n();
        type3FieldNames[4] = Strings.StringDecoder.o(key * 2 % key != 0 ? Strings.StringDecoder.b("", 34) : "", 1);
        type3 =
            new a.e.e.p.e_2(descriptor3, type3FieldNames);
        // Position 4 gets six names, the largest array among positions 1 through 22.
        descriptor4 = getFileDescriptor().h().get(4);
        String[] type4FieldNames = new String[6];
        key = Strings.StringDecoder.n();
        type4FieldNames[0] = Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.m(86, 120, ""), 3);
        key = Strings.StringDecoder.n();
        type4FieldNames[1] = Strings.StringDecoder.o(key * 2 % key != 0 ? Strings.StringDecoder.s(54, "") : "", 4);
        key = Strings.StringDecoder.n();
        type4FieldNames[2] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.m(118, 80, ""), 1);
        key = Strings.StringDecoder.n();
        type4FieldNames[3] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.k("", 6, 70), 3);
        key = Strings.StringDecoder.n();
        type4FieldNames[4] = Strings.StringDecoder.o(key * 2 % key == 0 ? "" : Strings.StringDecoder.q("", 105, 22), 5);
        key = Strings.StringDecoder.n();
        type4FieldNames[5] = Strings.StringDecoder.o(key * 2 % key != 0 ? Strings.StringDecoder.o("", 32) : "", 3);
        type4 =
            new a.e.e.p.e_2(descriptor4, type4FieldNames);
        // Position 5 gets five names, and its block has no nested lookup.
        descriptor5 = getFileDescriptor().h().get(5);
        String[] type5FieldNames = new String[5];
        key = Strings.StringDecoder.n();
        type5FieldNames[0] = Strings.StringDecoder.o(key * 2 % key == 0 ? "" : Strings.StringDecoder.u(18, ""), 4);
        key = Strings.StringDecoder.n();
        type5FieldNames[1] = Strings.StringDecoder.o(key * 3 % key != 0 ? Strings.StringDecoder.o("", 4) : "", 4);
        key = Strings.StringDecoder.n();
        type5FieldNames[2] = Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.d(110, 15, ""), 2);
        key = Strings.StringDecoder.n();
        type5FieldNames[3] = Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.s(21, ""), 3);
        key = Strings.StringDecoder.n();
        type5FieldNames[4] = Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.o("", 67), 5);
        type5 =
            new a.e.e.p.e_2(descriptor5, type5FieldNames);
        // Position 6 gets four names. Its block also goes on to read a nested descriptor, so
        // descriptor6 must be assigned before that lookup.
        descriptor6 = getFileDescriptor().h().get(6);
        String[] type6FieldNames = new String[4];
        key = Strings.StringDecoder.n();
        type6FieldNames[0] = Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.i(97, 33, ""), 2);
        key = Strings.StringDecoder.n();
        type6FieldNames[1] = Strings.StringDecoder.o(key * 2 % key != 0 ? Strings.StringDecoder.i(68, 108, "") : "", 5);
        key = Strings.StringDecoder.n();
        type6FieldNames[2] = Strings.StringDecoder.o(key * 4 % key != 0 ? Strings.StringDecoder.b("", 3) : "", 4);
        key = Strings.StringDecoder.n();
        type6FieldNames[3] = Strings.StringDecoder.o(key * 4 % key != 0 ? Strings.StringDecoder.d(55, 86, "") : "", 3);
        type6 =
            new a.e.e.p.e_2(descriptor6, type6FieldNames);
        // Takes the first entry of descriptor6.q(). This works only because descriptor6 was
        // assigned above; reordering these lines would dereference a null static field.
        nestedDescriptor6 = descriptor6.q().get(0);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.u(53, ""), 2);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.o("", 79), 3);
        // Sized from nestedDescriptor6.p() and then left unused, the same pattern as the root's
        // nested block.
        a.e.e.p.e_2.a_2[] accessors6 =
            new a.e.e.p.e_2.a_2[nestedDescriptor6
                .p()
                .size()];
        a.e.e.p.e_2.c_2[] groupAccessors6 =
            new a.e.e.p.e_2.c_2[nestedDescriptor6
                .r()
                .size()];
        // Position 7 gets three names and has no nested descriptor.
        descriptor7 = getFileDescriptor().h().get(7);
        String[] type7FieldNames = new String[3];
        key = Strings.StringDecoder.n();
        type7FieldNames[0] = Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.i(21, 125, ""), 2);
        key = Strings.StringDecoder.n();
        type7FieldNames[1] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.k("", 53, 30), 4);
        key = Strings.StringDecoder.n();
        type7FieldNames[2] = Strings.StringDecoder.o(key * 4 % key != 0 ? Strings.StringDecoder.q("", 2, 44) : "", 2);
        type7 =
            new a.e.e.p.e_2(descriptor7, type7FieldNames);
        // Position 8 gets four names. Its four ternaries all use the != 0 form, so with a nonzero,
        // non-wrapping key each picks the operand after the colon.
        descriptor8 = getFileDescriptor().h().get(8);
        String[] type8FieldNames = new String[4];
        key = Strings.StringDecoder.n();
        type8FieldNames[0] = Strings.StringDecoder.o(key * 2 % key != 0 ? Strings.StringDecoder.d(103, 10, "") : "", 3);
        key = Strings.StringDecoder.n();
        type8FieldNames[1] = Strings.StringDecoder.o(key * 4 % key != 0 ? Strings.StringDecoder.b("", 55) : "", 4);
        key = Strings.StringDecoder.n();
        type8FieldNames[2] = Strings.StringDecoder.o(key * 5 % key != 0 ? Strings.StringDecoder.d(118, 73, "") : "", 4);
        key = Strings.StringDecoder.n();
        type8FieldNames[3] = Strings.StringDecoder.o(key * 4 % key != 0 ? Strings.StringDecoder.m(7, 124, "") : "", 2);
        type8 =
            new a.e.e.p.e_2(descriptor8, type8FieldNames);
        // Position 9 gets four names, decoded in order into indexes 0 through 3.
        descriptor9 = getFileDescriptor().h().get(9);
        String[] type9FieldNames = new String[4];
        key = Strings.StringDecoder.n();
        type9FieldNames[0] = Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.s(125, ""), 5);
        key = Strings.StringDecoder.n();
        type9FieldNames[1] = Strings.StringDecoder.o(key * 2 % key == 0 ? "" : Strings.StringDecoder.d(66, 50, ""), 3);
        key = Strings.StringDecoder.n();
        type9FieldNames[2] = Strings.StringDecoder.o(key * 3 % key != 0 ? Strings.StringDecoder.o("", 30) : "", 4);
        key = Strings.StringDecoder.n();
        type9FieldNames[3] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.b("", 64), 4);
        type9 =
            new a.e.e.p.e_2(descriptor9, type9FieldNames);
        // Position 10 gets two names.
        descriptor10 = getFileDescriptor().h().get(10);
        String[] type10FieldNames = new String[2];
        key = Strings.StringDecoder.n();
        type10FieldNames[0] = Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.g("", 62, 111), 5);
        key = Strings.StringDecoder.n();
        type10FieldNames[1] = Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.u(93, ""), 3);
        type10 =
            new a.e.e.p.e_2(descriptor10, type10FieldNames);
        // Position 11 gets five names.
        descriptor11 = getFileDescriptor().h().get(11);
        String[] type11FieldNames = new String[5];
        key = Strings.StringDecoder.n();
        type11FieldNames[0] = Strings.StringDecoder.o(key * 5 % key != 0 ? Strings.StringDecoder.q("", 37, 56) : "", 1);
        key = Strings.StringDecoder.n();
        type11FieldNames[1] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.g("", 91, 96), 1);
        key = Strings.StringDecoder.n();
        type11FieldNames[2] = Strings.StringDecoder.o(key * 2 % key != 0 ? Strings.StringDecoder.i(19, 80, "") : "", 3);
        key = Strings.StringDecoder.n();
        type11FieldNames[3] = Strings.StringDecoder.o(key * 5 % key != 0 ? Strings.StringDecoder.q("", 23, 80) : "", 2);
        key = Strings.StringDecoder.n();
        type11FieldNames[4] = Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.q("", 111, 2), 3);
        type11 =
            new a.e.e.p.e_2(descriptor11, type11FieldNames);
        // Position 12 gets three names and is followed by a nested lookup on descriptor12.
        descriptor12 = getFileDescriptor().h().get(12);
        String[] type12FieldNames = new String[3];
        key = Strings.StringDecoder.n();
        type12FieldNames[0] = Strings.StringDecoder.o(key * 3 % key != 0 ? Strings.StringDecoder.o("", 36) : "", 2);
        key = Strings.StringDecoder.n();
        type12FieldNames[1] = Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.i(21, 10, ""), 4);
        key = Strings.StringDecoder.n();
        type12FieldNames[2] = Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.m(13, 66, ""), 3);
        type12 =
            new a.e.e.p.e_2(descriptor12, type12FieldNames);
        // Takes the first entry of descriptor12.q(). It has to follow the descriptor12 assignment
        // for the same reason as nestedDescriptor6.
        nestedDescriptor12 = descriptor12.q().get(0);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.q("", 72, 125), 4);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.d(116, 59, ""), 5);
        a.e.e.p.e_2.a_2[] accessors12 =
            new a.e.e.p.e_2.a_2[nestedDescriptor12
                .p()
                .size()];
        a.e.e.p.e_2.c_2[] groupAccessors12 =
            new a.e.e.p.e_2.c_2[nestedDescriptor12
                .r()
                .size()];
        // Position 13 gets three names, and is another position whose first q() entry is kept as a
        // nested descriptor.
        descriptor13 = getFileDescriptor().h().get(13);
        String[] type13FieldNames = new String[3];
        key = Strings.StringDecoder.n();
        type13FieldNames[0] = Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.i(84, 53, ""), 6);
        key = Strings.StringDecoder.n();
        type13FieldNames[1] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.m(101, 34, ""), 2);
        key = Strings.StringDecoder.n();
        type13FieldNames[2] = Strings.StringDecoder.o(key * 2 % key == 0 ? "" : Strings.StringDecoder.d(92, 51, ""), 4);
        type13 =
            new a.e.e.p.e_2(descriptor13, type13FieldNames);
        // Reads nested entry 0 of descriptor13. Only a discarded pair of decodes and two unused
        // arrays follow for it.
        nestedDescriptor13 = descriptor13.q().get(0);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 4 % key != 0 ? Strings.StringDecoder.s(13, "") : "", 3);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 5 % key != 0 ? Strings.StringDecoder.m(104, 90, "") : "", 1);
        a.e.e.p.e_2.a_2[] accessors13 =
            new a.e.e.p.e_2.a_2[nestedDescriptor13
                .p()
                .size()];
        a.e.e.p.e_2.c_2[] groupAccessors13 =
            new a.e.e.p.e_2.c_2[nestedDescriptor13
                .r()
                .size()];
        // Position 14 builds no name array and no wrapper. The two decodes below are discarded,
        // and the arrays are sized from descriptor14's own p() and r().
        descriptor14 = getFileDescriptor().h().get(14);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.s(28, ""), 5);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 3 % key != 0 ? Strings.StringDecoder.m(19, 65, "") : "", 2);
        a.e.e.p.e_2.a_2[] accessors14 =
            new a.e.e.p.e_2.a_2[descriptor14
                .p()
                .size()];
        a.e.e.p.e_2.c_2[] groupAccessors14 =
            new a.e.e.p.e_2.c_2[descriptor14
                .r()
                .size()];
        // Position 15 gets two names. Both ternaries use the != 0 form.
        descriptor15 = getFileDescriptor().h().get(15);
        String[] type15FieldNames = new String[2];
        key = Strings.StringDecoder.n();
        type15FieldNames[0] = Strings.StringDecoder.o(key * 5 % key != 0 ? Strings.StringDecoder.i(30, 125, "") : "", 1);
        key = Strings.StringDecoder.n();
        type15FieldNames[1] = Strings.StringDecoder.o(key * 5 % key != 0 ? Strings.StringDecoder.g("", 73, 26) : "", 5);
        type15 =
            new a.e.e.p.e_2(descriptor15, type15FieldNames);
        // Position 16 gets three names.
        descriptor16 = getFileDescriptor().h().get(16);
        String[] type16FieldNames = new String[3];
        key = Strings.StringDecoder.n();
        type16FieldNames[0] = Strings.StringDecoder.o(key * 4 % key != 0 ? Strings.StringDecoder.o("", 99) : "", 3);
        key = Strings.StringDecoder.n();
        type16FieldNames[1] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.m(66, 30, ""), 5);
        key = Strings.StringDecoder.n();
        type16FieldNames[2] = Strings.StringDecoder.o(key * 2 % key != 0 ? Strings.StringDecoder.d(40, 58, "") : "", 5);
        type16 =
            new a.e.e.p.e_2(descriptor16, type16FieldNames);
        // Position 17 gets two names.
        descriptor17 = getFileDescriptor().h().get(17);
        String[] type17FieldNames = new String[2];
        key = Strings.StringDecoder.n();
        type17FieldNames[0] = Strings.StringDecoder.o(key * 2 % key == 0 ? "" : Strings.StringDecoder.s(68, ""), 3);
        key = Strings.StringDecoder.n();
        type17FieldNames[1] = Strings.StringDecoder.o(key * 2 % key != 0 ? Strings.StringDecoder.k("", 109, 23) : "", 2);
        type17 =
            new a.e.e.p.e_2(descriptor17, type17FieldNames);
        // Position 18 gets four names.
        descriptor18 = getFileDescriptor().h().get(18);
        String[] type18FieldNames = new String[4];
        key = Strings.StringDecoder.n();
        type18FieldNames[0] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.o("", 33), 5);
        key = Strings.StringDecoder.n();
        type18FieldNames[1] = Strings.StringDecoder.o(key * 4 % key != 0 ? Strings.StringDecoder.i(67, 17, "") : "", 3);
        key = Strings.StringDecoder.n();
        type18FieldNames[2] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.b("", 119), 5);
        key = Strings.StringDecoder.n();
        type18FieldNames[3] = Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.b("", 13), 2);
        type18 =
            new a.e.e.p.e_2(descriptor18, type18FieldNames);
        // Position 19 gets four names and is followed by a nested lookup.
        descriptor19 = getFileDescriptor().h().get(19);
        String[] type19FieldNames = new String[4];
        key = Strings.StringDecoder.n();
        type19FieldNames[0] = Strings.StringDecoder.o(key * 2 % key != 0 ? Strings.StringDecoder.q("", 126, 30) : "", 2);
        key = Strings.StringDecoder.n();
        type19FieldNames[1] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.m(110, 122, ""), 2);
        key = Strings.StringDecoder.n();
        type19FieldNames[2] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.k("", 125, 121), 3);
        key = Strings.StringDecoder.n();
        type19FieldNames[3] = Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.s(14, ""), 3);
        type19 =
            new a.e.e.p.e_2(descriptor19, type19FieldNames);
        // First q() entry of descriptor19. The two discarded decodes after it keep the same
        // per-call key pattern.
        nestedDescriptor19 = descriptor19.q().get(0);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.s(18, ""), 2);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.i(117, 123, ""), 4);
        a.e.e.p.e_2.a_2[] accessors19 =
            new a.e.e.p.e_2.a_2[nestedDescriptor19
                .p()
                .size()];
        a.e.e.p.e_2.c_2[] groupAccessors19 =
            new a.e.e.p.e_2.c_2[nestedDescriptor19
                .r()
                .size()];
        // Position 20 gets two names and has a nested descriptor.
        descriptor20 = getFileDescriptor().h().get(20);
        String[] type20FieldNames = new String[2];
        key = Strings.StringDecoder.n();
        type20FieldNames[0] = Strings.StringDecoder.o(key * 2 % key != 0 ? Strings.StringDecoder.o("", 55) : "", 5);
        key = Strings.StringDecoder.n();
        type20FieldNames[1] = Strings.StringDecoder.o(key * 4 % key != 0 ? Strings.StringDecoder.q("", 104, 46) : "", 2);
        type20 =
            new a.e.e.p.e_2(descriptor20, type20FieldNames);
        // Reads descriptor20.q().get(0) once descriptor20 has been set.
        nestedDescriptor20 = descriptor20.q().get(0);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 2 % key == 0 ? "" : Strings.StringDecoder.q("", 91, 4), 5);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.m(12, 20, ""), 2);
        a.e.e.p.e_2.a_2[] accessors20 =
            new a.e.e.p.e_2.a_2[nestedDescriptor20
                .p()
                .size()];
        a.e.e.p.e_2.c_2[] groupAccessors20 =
            new a.e.e.p.e_2.c_2[nestedDescriptor20
                .r()
                .size()];
        // Position 21 gets two names, followed by its nested lookup.
        descriptor21 = getFileDescriptor().h().get(21);
        String[] type21FieldNames = new String[2];
        key = Strings.StringDecoder.n();
        type21FieldNames[0] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.u(109, ""), 5);
        key = Strings.StringDecoder.n();
        type21FieldNames[1] = Strings.StringDecoder.o(key * 3 % key != 0 ? Strings.StringDecoder.s(121, "") : "", 4);
        type21 =
            new a.e.e.p.e_2(descriptor21, type21FieldNames);
        // First q() entry of descriptor21. Its two unused arrays are sized from this nested
        // descriptor, not from descriptor21.
        nestedDescriptor21 = descriptor21.q().get(0);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 2 % key == 0 ? "" : Strings.StringDecoder.s(26, ""), 2);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.s(91, ""), 5);
        a.e.e.p.e_2.a_2[] accessors21 =
            new a.e.e.p.e_2.a_2[nestedDescriptor21
                .p()
                .size()];
        a.e.e.p.e_2.c_2[] groupAccessors21 =
            new a.e.e.p.e_2.c_2[nestedDescriptor21
                .r()
                .size()];
        // Position 22 has a single discarded decode, unlike the pairs used at the other positions
        // without a kept wrapper. Its arrays are sized from descriptor22 directly.
        descriptor22 = getFileDescriptor().h().get(22);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.g("", 81, 65), 1);
        a.e.e.p.e_2.a_2[] accessors22 =
            new a.e.e.p.e_2.a_2[descriptor22
                .p()
                .size()];
        a.e.e.p.e_2.c_2[] groupAccessors22 =
            new a.e.e.p.e_2.c_2[descriptor22
                .r()
                .size()];
        // Position 23 gets eight names, the largest array after the root's 11. Indexes 0 through 7
        // are each filled once.
        descriptor23 = getFileDescriptor().h().get(23);
        String[] type23FieldNames = new String[8];
        key = Strings.StringDecoder.n();
        type23FieldNames[0] = Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.k("", 120, 20), 1);
        key = Strings.StringDecoder.n();
        type23FieldNames[1] = Strings.StringDecoder.o(key * 4 % key != 0 ? Strings.StringDecoder.m(102, 14, "") : "", 3);
        key = Strings.StringDecoder.n();
        type23FieldNames[2] = Strings.StringDecoder.o(key * 5 % key != 0 ? Strings.StringDecoder.q("", 85, 105) : "", 5);
        key = Strings.StringDecoder.n();
        type23FieldNames[3] = Strings.StringDecoder.o(key * 2 % key == 0 ? "" : Strings.StringDecoder.s(98, ""), 5);
        key = Strings.StringDecoder.n();
        type23FieldNames[4] = Strings.StringDecoder.o(key * 4 % key != 0 ? Strings.StringDecoder.b("", 50) : "", 1);
        key = Strings.StringDecoder.n();
        type23FieldNames[5] = Strings.StringDecoder.o(key * 4 % key != 0 ? Strings.StringDecoder.i(4, 18, "") : "", 4);
        key = Strings.StringDecoder.n();
        type23FieldNames[6] = Strings.StringDecoder.o(key * 5 % key != 0 ? Strings.StringDecoder.i(42, 120, "") : "", 1);
        key = Strings.StringDecoder.n();
        type23FieldNames[7] = Strings.StringDecoder.o(key * 3 % key != 0 ? Strings.StringDecoder.m(65, 40, "") : "", 6);
        type23 =
            new a.e.e.p.e_2(descriptor23, type23FieldNames);
        // Position 24 gets two names.
        descriptor24 = getFileDescriptor().h().get(24);
        String[] type24FieldNames = new String[2];
        key = Strings.StringDecoder.n();
        type24FieldNames[0] = Strings.StringDecoder.o(key * 2 % key == 0 ? "" : Strings.StringDecoder.b("", 12), 2);
        key = Strings.StringDecoder.n();
        type24FieldNames[1] = Strings.StringDecoder.o(key * 3 % key != 0 ? Strings.StringDecoder.m(52, 93, "") : "", 5);
        type24 =
            new a.e.e.p.e_2(descriptor24, type24FieldNames);
        // Position 25 gets two names.
        descriptor25 = getFileDescriptor().h().get(25);
        String[] type25FieldNames = new String[2];
        key = Strings.StringDecoder.n();
        type25FieldNames[0] = Strings.StringDecoder.o(key * 2 % key == 0 ? "" : Strings.StringDecoder.m(66, 67, ""), 3);
        key = Strings.StringDecoder.n();
        type25FieldNames[1] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.s(23, ""), 2);
        type25 =
            new a.e.e.p.e_2(descriptor25, type25FieldNames);
        // Position 26 gets four names and a nested lookup.
        descriptor26 = getFileDescriptor().h().get(26);
        String[] type26FieldNames = new String[4];
        key = Strings.StringDecoder.n();
        type26FieldNames[0] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.i(120, 98, ""), 5);
        key = Strings.StringDecoder.n();
        type26FieldNames[1] = Strings.StringDecoder.o(key * 2 % key != 0 ? Strings.StringDecoder.q("", 104, 96) : "", 4);
        key = Strings.StringDecoder.n();
        type26FieldNames[2] = Strings.StringDecoder.o(key * 3 % key != 0 ? Strings.StringDecoder.b("", 36) : "", 2);
        key = Strings.StringDecoder.n();
        type26FieldNames[3] = Strings.StringDecoder.o(key * 2 % key == 0 ? "" : Strings.StringDecoder.m(41, 16, ""), 2);
        type26 =
            new a.e.e.p.e_2(descriptor26, type26FieldNames);
        // Takes the first q() entry of descriptor26. It depends on the assignment two statements
        // above.
        nestedDescriptor26 = descriptor26.q().get(0);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 4 % key != 0 ? Strings.StringDecoder.b("", 86) : "", 2);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 3 % key != 0 ? Strings.StringDecoder.s(85, "") : "", 2);
        a.e.e.p.e_2.a_2[] accessors26 =
            new a.e.e.p.e_2.a_2[nestedDescriptor26
                .p()
                .size()];
        a.e.e.p.e_2.c_2[] groupAccessors26 =
            new a.e.e.p.e_2.c_2[nestedDescriptor26
                .r()
                .size()];
        // Position 27 gets two names, and is the last position with a nested descriptor.
        descriptor27 = getFileDescriptor().h().get(27);
        String[] type27FieldNames = new String[2];
        key = Strings.StringDecoder.n();
        type27FieldNames[0] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.s(42, ""), 3);
        key = Strings.StringDecoder.n();
        type27FieldNames[1] = Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.o("", 55), 6);
        type27 =
            new a.e.e.p.e_2(descriptor27, type27FieldNames);
        // Reads descriptor27.q().get(0). As at every nested position, the arrays sized after it
        // are not kept.
        nestedDescriptor27 = descriptor27.q().get(0);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.b("", 42), 3);
        key = Strings.StringDecoder.n();
        Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.q("", 81, 55), 3);
        a.e.e.p.e_2.a_2[] accessors27 =
            new a.e.e.p.e_2.a_2[nestedDescriptor27
                .p()
                .size()];
        a.e.e.p.e_2.c_2[] groupAccessors27 =
            new a.e.e.p.e_2.c_2[nestedDescriptor27
                .r()
                .size()];
        // Position 28 gets four names.
        descriptor28 = getFileDescriptor().h().get(28);
        String[] type28FieldNames = new String[4];
        key = Strings.StringDecoder.n();
        type28FieldNames[0] = Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.g("", 66, 114), 6);
        key = Strings.StringDecoder.n();
        type28FieldNames[1] = Strings.StringDecoder.o(key * 2 % key == 0 ? "" : Strings.StringDecoder.k("", 69, 4), 2);
        key = Strings.StringDecoder.n();
        type28FieldNames[2] = Strings.StringDecoder.o(key * 5 % key != 0 ? Strings.StringDecoder.s(20, "") : "", 6);
        key = Strings.StringDecoder.n();
        type28FieldNames[3] = Strings.StringDecoder.o(key * 4 % key == 0 ? "" : Strings.StringDecoder.m(110, 32, ""), 4);
        type28 =
            new a.e.e.p.e_2(descriptor28, type28FieldNames);
        // Position 29 gets two names.
        descriptor29 = getFileDescriptor().h().get(29);
        String[] type29FieldNames = new String[2];
        key = Strings.StringDecoder.n();
        type29FieldNames[0] = Strings.StringDecoder.o(key * 2 % key != 0 ? Strings.StringDecoder.m(99, 116, "") : "", 4);
        key = Strings.StringDecoder.n();
        type29FieldNames[1] = Strings.StringDecoder.o(key * 4 % key != 0 ? Strings.StringDecoder.u(111, "") : "", 4);
        type29 =
            new a.e.e.p.e_2(descriptor29, type29FieldNames);
        // Position 30 gets three names.
        descriptor30 = getFileDescriptor().h().get(30);
        String[] type30FieldNames = new String[3];
        key = Strings.StringDecoder.n();
        type30FieldNames[0] = Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.u(40, ""), 4);
        key = Strings.StringDecoder.n();
        type30FieldNames[1] = Strings.StringDecoder.o(key * 5 % key == 0 ? "" : Strings.StringDecoder.i(124, 5, ""), 1);
        key = Strings.StringDecoder.n();
        type30FieldNames[2] = Strings.StringDecoder.o(key * 2 % key == 0 ? "" : Strings.StringDecoder.d(98, 84, ""), 3);
        type30 =
            new a.e.e.p.e_2(descriptor30, type30FieldNames);
        // Position 31 gets two names.
        descriptor31 = getFileDescriptor().h().get(31);
        String[] type31FieldNames = new String[2];
        key = Strings.StringDecoder.n();
        type31FieldNames[0] = Strings.StringDecoder.o(key * 5 % key != 0 ? Strings.StringDecoder.o("", 65) : "", 3);
        key = Strings.StringDecoder.n();
        type31FieldNames[1] = Strings.StringDecoder.o(key * 5 % key != 0 ? Strings.StringDecoder.b("", 115) : "", 3);
        type31 =
            new a.e.e.p.e_2(descriptor31, type31FieldNames);
        // Position 32 is the last read from h(), so the block needs at least 33 entries there,
        // indexes 0 through 32.
        descriptor32 = getFileDescriptor().h().get(32);
        String[] type32FieldNames = new String[2];
        key = Strings.StringDecoder.n();
        type32FieldNames[0] = Strings.StringDecoder.o(key * 2 % key == 0 ? "" : Strings.StringDecoder.b("", 91), 4);
        key = Strings.StringDecoder.n();
        type32FieldNames[1] = Strings.StringDecoder.o(key * 3 % key == 0 ? "" : Strings.StringDecoder.u(63, ""), 5);
        type32 =
            new a.e.e.p.e_2(descriptor32, type32FieldNames);
    }

    /**
     * Returns whatever fileDescriptor holds at the moment of the call. Every lookup in the static
     * block goes through this method, so each one sees the value assigned on the earlier statement
     * rather than a cached copy.
     */
    public static a.e.e.j.h getFileDescriptor() {
        return fileDescriptor;
    }
}
