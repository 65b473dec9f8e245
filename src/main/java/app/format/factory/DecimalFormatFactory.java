/*
 * Format provider that builds a new AmountFormatter on every getFormatter call, so callers never
 * share an instance.
 */
package app.format.factory;

import app.format.AmountFormatter;
import app.provider.Formatter;
import app.provider.FormatProvider;

public class DecimalFormatFactory implements FormatProvider {

  @Override
  public Formatter getFormatter() {
    return new AmountFormatter();
  }
}
