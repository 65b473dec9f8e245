/*
 * Format provider that builds a new AffixedNumberFormat, which formats with a prefix and suffix,
 * on every call.
 */
package app.format.factory;

import app.format.AffixedNumberFormat;
import app.provider.Formatter;
import app.provider.FormatProvider;

public class PlainFormatFactory implements FormatProvider {

  @Override
  public Formatter getFormatter() {
    return new AffixedNumberFormat();
  }
}
