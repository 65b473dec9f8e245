package app.format;

import support.strings.Strings.StringDecoder;

/**
 * Adds an optional prefix and suffix, each separated from the number by one space.
 */
public class AffixedNumberFormat extends DecimalTextFormatter {
  //---------------------------------------------------------------------------
  // Instance Variables
  //---------------------------------------------------------------------------
  public String prefix;
  public String suffix;
  //---------------------------------------------------------------------------
  // Formatting Methods
  //---------------------------------------------------------------------------
  /** Format payload that represents double primitive value */
  @Override
  public String formatDouble(double value) {
    String result = this.decimalFormat.format(value);
    // A null or empty affix adds nothing, not even the space; prefix "$" with "1.50" gives "$
    // 1.50".
    if ((this.prefix != null) && !this.prefix.isEmpty()) {
      result = this.prefix+" "+result;
    }
    if ((this.suffix != null) && !this.suffix.isEmpty()) {
      result = result+" "+this.suffix;
    }
    return result;
  }
  //---------------------------------------------------------------------------
  // Instance Methods
  //---------------------------------------------------------------------------
  /** Position just past the first (reverse edit) or last "0" of the hint */
  @Override
  public int getMaxLength() {
    if (this.reverseEdit) {
      // The hint includes the prefix, so the index counts it; a hint without "0" gives 0.
      return this.getDefault().indexOf("0")+1;
    } else {
      return this.getDefault().lastIndexOf("0")+1;
    }
  }
  /** Produce example payload: zero formatted with prefix and suffix */
  @Override
  public String getDefault() {
    return this.formatDouble(0.0d);
  }
  /** Return length taken by the prefix and its separating space */
  @Override
  public int getPrefixLength() {
    // Must match formatDouble: length plus the space, so prefix "USD" gives 4.
    return ((this.prefix != null) && !this.prefix.isEmpty() ? this.prefix.length() +1 : 0);
  }
  /** Return length taken by the suffix and its separating space */
  @Override
  public int getSuffixLength() {
    return ((this.suffix != null) && !this.suffix.isEmpty() ? this.suffix.length() +1 : 0);
  }
  //---------------------------------------------------------------------------
  // Loader Methods
  //---------------------------------------------------------------------------
  /** Load prefix and suffix in addition to the base settings */
  @Override
  public void loadSettings() {
    super.loadSettings();
    // Reset first so a missing or empty setting clears any earlier prefix.
    this.prefix = "";
    int seed1 = StringDecoder.seed();
    String aKey1 = StringDecoder.unpack(seed1 * 5 % seed1 != 0 ? StringDecoder.mix("u-8=;64\"<7pfip", 67) : "|g;ay!", 41, 3);
    String aItem1 = this.lookup(aKey1);
    if ((aItem1 != null) && !aItem1.isEmpty()) {
      this.prefix = aItem1;
    }
    // Same reset for the suffix, keeping getSuffixLength at 0 when unset.
    this.suffix = "";
    int seed2 = StringDecoder.seed();
    String aKey2 = StringDecoder.unpack(seed2 * 2 % seed2 != 0 ? StringDecoder.slide("6+(+v-(yp}qt&\"xv!j<g:n9<bo37eie0fztut/,", 124)
        : "}\"&/{c", 105, 5);
    String aItem2 = this.lookup(aKey2);
    if ((aItem2 != null) && !aItem2.isEmpty()) {
      this.suffix = aItem2;
    }
  }
}
