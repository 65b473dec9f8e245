/*
 * Format provider that builds a new MaskFormatter on every getFormatter call, so callers never
 * share an instance.
 */
package app.format.factory;

import app.format.MaskFormatter;
import app.provider.Formatter;
import app.provider.FormatProvider;

public class CompactFormatFactory implements FormatProvider {

  @Override
  public Formatter getFormatter() {
    return new MaskFormatter();
  }
}
