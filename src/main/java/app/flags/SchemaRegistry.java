package app.flags;

import app.collect.internal.FieldSetAccessor;
import app.strings.StringDecoder;

public final class SchemaRegistry {

  /** Instance loaded by class name, or null. */
  public static final FieldSetAccessor LOADED_SCHEMA = loadSchema();

  public static final FieldSetAccessor LITE_SCHEMA = new LiteSchemaSource();

  private static FieldSetAccessor loadSchema() {
    // Returns null if the class can't be loaded or instantiated.
    try {
      int guard = StringDecoder.guardFactor();
      Class<?> clazz = Class.forName(StringDecoder
          .decodeLiteral(guard * 5 % guard == 0 ? ""
              : StringDecoder.decodeChars(50, ""), 5, 113));
      return (FieldSetAccessor) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
