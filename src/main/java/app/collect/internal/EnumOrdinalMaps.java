package app.collect.internal;

public final class EnumOrdinalMaps {

  public static final int[] ordinalMap =  new int[ (GeneratedMessage.MethodKind.VALUES.clone()).length];


  static {
    try {
        ordinalMap[3] = 1;
    } catch (NoSuchFieldError localNoSuchFieldError) {
         // This value doesn't exist.
    }
    try {
        ordinalMap[4] = 2;
    } catch (NoSuchFieldError localNoSuchFieldError1) {
        // This value doesn't exist.
    }
    try {
        ordinalMap[2] = 3;
    } catch (NoSuchFieldError localNoSuchFieldError2) {
        // This value doesn't exist.
    }
    try {
        ordinalMap[5] = 4;
    } catch (NoSuchFieldError localNoSuchFieldError3) {
        // This value doesn't exist.
    }
    try {
        ordinalMap[6] = 5;
    } catch (NoSuchFieldError localNoSuchFieldError4) {
        // This value doesn't exist.
    }
    try {
        ordinalMap[0] = 6;
    } catch (NoSuchFieldError localNoSuchFieldError5) {
        // This value doesn't exist.
    }
    try {
        ordinalMap[1] = 7;
    } catch (NoSuchFieldError localNoSuchFieldError6) {
        // This value doesn't exist.
    }

  }

  }
