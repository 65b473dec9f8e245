package app.text;

import java.util.Enumeration;
import java.util.Vector;

import support.strings.Strings.StringDecoder;

public class TokenEnumerator implements Enumeration {
  //---------------------------------------------------------------------------
  // Instance Variables
  //---------------------------------------------------------------------------
  public Vector tokens;
  public String source;
  public String delimiter;
  public int position;
  //---------------------------------------------------------------------------
  // Constructors
  //---------------------------------------------------------------------------
  /** Standard constructor */
  public TokenEnumerator(String source, char delimiter) {
    super();
    this.tokens = null;
    this.source = source;
    this.delimiter = delimiter+"";
    this.position = 0;
  }
  /** Alternative constructor */
  public TokenEnumerator(String source, String delimiter) {
    super();
    this.tokens = null;
    this.source = source;
    this.delimiter = delimiter;
    this.position = 0;
  }
  //---------------------------------------------------------------------------
  // Methods
  //---------------------------------------------------------------------------
  /** Parse source to get string segments as tokens */
  public final Vector getTokens() {
    if (this.tokens == null) {
      this.tokens = new Vector();
      for (int index=0; (this.source != null) && (index < this.source.length()); index++) {
        int pos = this.source.indexOf(this.delimiter, index);
        if (pos < 0) {
          String token = this.source.substring(index);
          if (token.length() > 0) {
            this.tokens.addElement(token);
          }
          pos = this.source.length();
        } else {
          String token = this.source.substring(index, pos);
          if (token.length() > 0) {
            this.tokens.addElement(token);
          }
        }
        index = pos + Math.max(this.delimiter.length() - 1, 0);
      }
    }
    return this.tokens;
  }
  /** Get the total number of items in the token list */
  public int countTokens() {
    return this.getTokens().size();
  }
  /** Determine if more tokens remain in the token list */
  public boolean hasMoreTokens() {
    return (this.position < this.getTokens().size());
  }
  /** Extract the string token at the next position of the token list */
  public String nextToken() {
    return (String) this.getTokens().elementAt(this.position++);
  }
  /**  Enumeration interface method to test availability of token objects */
  @Override
  public boolean hasMoreElements() {
    return this.hasMoreTokens();
  }
  /** Enumeration interface method to get a token in context of enumeration object */
  @Override
  public Object nextElement() {
    return this.getTokens().elementAt(this.position++);
  }
  @Override
  public String toString() {
    int seed1 = StringDecoder.nonce();
    StringBuilder builder = new StringBuilder(StringDecoder.decode(5, 78,
        seed1 * 5 % seed1 != 0 ? StringDecoder.rotate("' *7(*2,,-.52", 32, 1)
        : "\u00050`)`;\u001ew-ql9d)h(\rw&23")).append(this.source);
    int seed2 = StringDecoder.nonce();
    builder.append(StringDecoder.decode(5, 78,
        seed2 * 2 % seed2 == 0 ? "zdv%b5'%" : StringDecoder.shift(106, "`{uloa}|{s1/-"))).append(this.delimiter);
    int seed3 = StringDecoder.nonce();
    builder.append(StringDecoder.decode(3, 80,
        seed3 * 4 % seed3 == 0 ? "xdd+gP;o1*)" : StringDecoder.xor("1hgns597uz1<d{(glxy#11-\u007fy,6|b%~;{{'.", 26, 102)))
        .append(this.position);
    int seed4 = StringDecoder.nonce();
    return builder.append(StringDecoder.decode(6, 42,
        seed4 * 2 % seed4 != 0 ? StringDecoder.decode(29, 77, "<:>bwnl1{v j?zp$gmu'%kjt$%y;b#,u6n,&") : "{!?:t,=nz"))
        .append(this.tokens).append("]").toString();
  }
}
