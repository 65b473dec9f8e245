package app.collect.internal;

public final class EnumSwitchMaps2 {

  public static final int[] fieldKindOrdinals;
  public static final int[] wireFormatOrdinals;

  static {
        
    wireFormatOrdinals = new int[WireFormat.values().length];
    try {
        wireFormatOrdinals[WireFormat.FIRST.ordinal()] = 1;
    } catch (NoSuchFieldError localNoSuchFieldError1) {
        // This value doesn't exist.
    }
    try {
        wireFormatOrdinals[WireFormat.SECOND.ordinal()] = 2;
    } catch (NoSuchFieldError localNoSuchFieldError2) {
        // This value doesn't exist.
    }
    try {
        wireFormatOrdinals[WireFormat.THIRD.ordinal()] = 3;
    } catch (NoSuchFieldError localNoSuchFieldError3) {
        // This value doesn't exist.
    }

    fieldKindOrdinals = new int[FieldKind.values().length];
    try {
        fieldKindOrdinals[FieldKind.ALPHA.ordinal()] = 1;
    } catch (NoSuchFieldError localNoSuchFieldError4) {
        // This value doesn't exist.
    }
    try {
        fieldKindOrdinals[FieldKind.BETA.ordinal()] = 2;
    } catch (NoSuchFieldError localNoSuchFieldError5) {
        // This value doesn't exist.
    }
    try {
        fieldKindOrdinals[FieldKind.GAMMA.ordinal()] = 3;
    } catch (NoSuchFieldError localNoSuchFieldError6) {
        // This value doesn't exist.
    }

  }
}
