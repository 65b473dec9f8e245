/*
 * Scores a password: one pass in the constructor counts character classes, repeats, adjacent
 * characters of the same class and ascending runs, and these counts are then combined with fifteen
 * integer weights. The constructor fills the label table, reads the optional weight list and
 * tallies every count. Only then does it call positiveScore and penaltyScore, which read those
 * counts and put a Metric for each label into metrics. Their sum becomes score, so both methods
 * depend on the tally being finished first. The fields are public, and score is not recomputed if
 * they change later.
 */
package f.b.s0.base64;

import java.util.Enumeration;
import java.util.Hashtable;
import shared.text.codec.Strings;

public class PasswordStrength
{
  public String password;
  public String[] labels;
  /**
   * Maps each entry of labels to the Metric for its weighted term; the two score methods fill it.
   */
  public Hashtable metrics = new Hashtable();

  /**
   * Maps a lowercased character to its occurrences minus one, so a character seen once maps to 0.
   */
  public Hashtable charCounts = new Hashtable();
  public int length = 0;
  public int upperCount = 0;
  public int lowerCount = 0;
  public int digitCount = 0;
  public int symbolCount = 0;
  public int middleSpecialCount = 0;
  public int classCount = 0;
  public int alphaOnlyLength = 0;
  public int digitOnlyLength = 0;
  public int repeatCount = 0;
  public int consecutiveUpper = 0;
  public int consecutiveLower = 0;
  public int consecutiveDigits = 0;
  public int sequentialLetters = 0;
  public int sequentialDigits = 0;
  public int score = 0;
  /**
   * Multipliers indexed like labels; every slot stays zero unless the weight list sets it.
   */
  public int[] weights = new int[15];

  public PasswordStrength(String password, String weightStr)
  {
    // Labels under which each metric is stored
    String[] names = new String[15];
    int guard = Strings.opaqueValue();
    names[0] = Strings.decode(guard * 4 % guard != 0 ? Strings.unscramble(12, "") : "", 2, 93);
    guard = Strings.opaqueValue();
    names[1] = Strings.decode(guard * 3 % guard == 0 ? "" : Strings.decipher("", 58), 2, 59);
    guard = Strings.opaqueValue();
    names[2] = Strings.decode(guard * 4 % guard != 0 ? Strings.decipher("", 9) : "", 3, 82);
    guard = Strings.opaqueValue();
    names[3] = Strings.decode(guard * 4 % guard != 0 ? Strings.translate(26, 108, "") : "", 4, 111);
    guard = Strings.opaqueValue();
    names[4] = Strings.decode(guard * 5 % guard != 0 ? Strings.transform(86, 38, "") : "", 5, 20);
    guard = Strings.opaqueValue();
    names[5] = Strings.decode(guard * 5 % guard != 0 ? Strings.convert(98, 40, "") : "", 4, 24);
    guard = Strings.opaqueValue();
    names[6] = Strings.decode(guard * 4 % guard != 0 ? Strings.convert(22, 97, "") : "", 4, 45);
    guard = Strings.opaqueValue();
    names[7] = Strings.decode(guard * 2 % guard != 0 ? Strings.rotate("", 30) : "", 1, 119);
    guard = Strings.opaqueValue();
    names[8] = Strings.decode(guard * 2 % guard == 0 ? "" : Strings.mix("", 97, 110), 2, 62);
    guard = Strings.opaqueValue();
    names[9] = Strings.decode(guard * 3 % guard != 0 ? Strings.decode("", 94, 111) : "", 2, 54);
    guard = Strings.opaqueValue();
    names[10] = Strings.decode(guard * 2 % guard != 0 ? Strings.rotate("", 81) : "", 3, 8);
    guard = Strings.opaqueValue();
    names[11] = Strings.decode(guard * 2 % guard == 0 ? "" : Strings.decode("", 87, 47), 2, 104);
    guard = Strings.opaqueValue();
    names[12] = Strings.decode(guard * 2 % guard == 0 ? "" : Strings.convert(80, 83, ""), 6, 34);
    guard = Strings.opaqueValue();
    names[13] = Strings.decode(guard * 2 % guard == 0 ? "" : Strings.shuffle("", 109, 84), 6, 23);
    guard = Strings.opaqueValue();
    names[14] = Strings.decode(guard * 3 % guard != 0 ? Strings.decipher("", 63) : "", 5, 45);
    // Index i of labels pairs with weights[i] in both score methods, so reordering either array
    // changes which weight applies to which count.
    this.labels = names;

    // These decoded strings are not used
    guard = Strings.opaqueValue();
    Strings.decode(guard * 3 % guard == 0 ? "" : Strings.convert(121, 23, ""), 3, 60);
    guard = Strings.opaqueValue();
    Strings.decode(guard * 4 % guard == 0 ? "" : Strings.transform(54, 68, ""), 1, 100);
    guard = Strings.opaqueValue();
    Strings.decode(guard * 5 % guard != 0 ? Strings.transform(48, 25, "") : "", 3, 121);
    guard = Strings.opaqueValue();
    Strings.decode(guard * 3 % guard == 0 ? "" : Strings.unscramble(106, ""), 3, 35);
    guard = Strings.opaqueValue();
    Strings.decode(guard * 2 % guard == 0 ? "" : Strings.mix("", 75, 124), 5, 54);
    guard = Strings.opaqueValue();
    Strings.decode(guard * 3 % guard == 0 ? "" : Strings.decipher("", 104), 3, 2);
    guard = Strings.opaqueValue();
    Strings.decode(guard * 5 % guard == 0 ? "" : Strings.restore(57, ""), 2, 80);
    guard = Strings.opaqueValue();
    Strings.decode(guard * 5 % guard != 0 ? Strings.restore(23, "") : "", 2, 89);
    guard = Strings.opaqueValue();
    Strings.decode(guard * 2 % guard == 0 ? "" : Strings.convert(46, 39, ""), 3, 100);
    guard = Strings.opaqueValue();
    Strings.decode(guard * 3 % guard == 0 ? "" : Strings.decode("", 67, 106), 4, 24);
    guard = Strings.opaqueValue();
    Strings.decode(guard * 3 % guard != 0 ? Strings.mix("", 99, 107) : "", 3, 89);
    guard = Strings.opaqueValue();
    Strings.decode(guard * 2 % guard != 0 ? Strings.restore(77, "") : "", 1, 103);
    guard = Strings.opaqueValue();
    Strings.decode(guard * 3 % guard == 0 ? "" : Strings.shuffle("", 68, 62), 4, 12);
    guard = Strings.opaqueValue();
    Strings.decode(guard * 4 % guard == 0 ? "" : Strings.decipher("", 12), 1, 102);
    guard = Strings.opaqueValue();
    Strings.decode(guard * 3 % guard == 0 ? "" : Strings.mix("", 119, 72), 4, 75);

    // A null or empty weight list leaves every weight at zero, which makes every metric and the
    // final score zero.
    if (weightStr != null && weightStr.length() > 0)
    {
      // Split the weight list on the separator and parse the entries in order
      String rest = weightStr;
      // x is the weight slot for the current entry; it advances even when an entry is skipped, so
      // that slot stays zero.
      int x = 0;

      // Any exception is swallowed, so slots filled before it keep their values and later slots
      // stay zero; an entry past slot 14 also ends parsing this way.
      try
      {
        int end;
        for (; rest.length() > 0; rest = rest.substring(end + 1))
        {
          end = rest.indexOf("");
          if (end != 0)
          {
            if (end == -1)
              end = rest.length();
            weights[x] = Integer.parseInt(rest.substring(0, end));
          }
          x++;
        }
      }
      catch (Exception ne)
      {
      }
    }

    this.password = password;
    // password must be non-null; a null value throws here.
    this.length = password.length();
    // last is the previous character and is null only on the first pass, so the pair checks never
    // apply to the first character.
    Character last = null;
    // These locals hold the current ascending run and shadow the fields of the same name, which
    // receive only finished runs.
    int sequentialLetters = 0;
    int sequentialDigits = 0;
    for (int x = 0; x < this.length; x++)
    {
      char c = this.password.charAt(x);
      Character boxed = new Character(c);
      Character lowerKey = new Character(Character.toLowerCase(c));
      // Keys are lowercased, so 'A' and 'a' count as the same character; for "aAb" the key 'a'
      // ends at 1 and 'b' at 0.
      if (this.charCounts.containsKey(lowerKey))
      {
        int i = ((Integer)this.charCounts.get(lowerKey)).intValue();
        i++;
        this.charCounts.put(lowerKey, new Integer(i));
      }
      else
      {
        this.charCounts.put(lowerKey, new Integer(0));
      }
      // The branches are tested in this order and exclude each other, so a character lands in at
      // most one class; each adjacent pair in the same class adds one, so "ABC" gives
      // consecutiveUpper 2.
      if (Character.isDigit(c))
      {
        this.digitCount += 1;
        if ((last != null) && (Character.isDigit(last.charValue())))
          this.consecutiveDigits += 1;
      }
      else if (Character.isUpperCase(c))
      {
        this.upperCount += 1;
        if ((last != null) && (Character.isUpperCase(last.charValue())))
          this.consecutiveUpper += 1;
      }
      else if (Character.isLowerCase(c))
      {
        this.lowerCount += 1;
        if ((last != null) && (Character.isLowerCase(last.charValue())))
          this.consecutiveLower += 1;
      }
      else if (isSymbol(c))
      {
        this.symbolCount += 1;
      }

      // Only ASCII digits and symbols count, and only away from both ends: in "a1b!" the '1'
      // counts and the trailing '!' does not, giving 1.
      if ((((c >= '0') && (c <= '9')) ||
        (isSymbol(c))) &&
        (x > 0) && (x < this.length - 1))
      {
        this.middleSpecialCount += 1;
      }

      // A step is any non-digit whose lowercase code is one above that of the previous character;
      // a finished run of n steps adds n - 1, so "abcd" (3 steps) adds 2 while "ab" adds nothing.
      if ((last != null) && (!Character.isDigit(c)) &&
        (Character.toLowerCase(last.charValue()) + 1 == Character.toLowerCase(c)))
      {
        sequentialLetters += 1;
      }
      else
      {
        if (sequentialLetters > 1) {
          this.sequentialLetters += sequentialLetters - 1;
        }
        sequentialLetters = 0;
      }

      // Same rule for digits: "1234" has 3 steps and adds 2.
      if ((last != null) && (Character.isDigit(c)) &&
        (Character.toLowerCase(last.charValue()) + 1 == Character.toLowerCase(c)))
      {
        sequentialDigits += 1;
      }
      else
      {
        if (sequentialDigits > 1) {
          this.sequentialDigits += sequentialDigits - 1;
        }
        sequentialDigits = 0;
      }

      last = new Character(c);
    }

    // Runs still open when the loop ends are added here, because the else branches above add a run
    // only when it breaks.
    if (sequentialLetters > 1) {
      this.sequentialLetters += sequentialLetters - 1;
    }
    if (sequentialDigits > 1) {
      this.sequentialDigits += sequentialDigits - 1;
    }
    // classCount counts each class present plus one more for a length above 7, so it ranges from 0
    // to 5.
    if (this.digitCount > 0) {
      this.classCount += 1;
    }
    if (this.upperCount > 0) {
      this.classCount += 1;
    }
    if (this.lowerCount > 0) {
      this.classCount += 1;
    }
    if (this.symbolCount > 0) {
      this.classCount += 1;
    }
    if (this.length > 7) {
      this.classCount += 1;
    }
    // Each of these two lengths is the full length only when no other class appears, and otherwise
    // stays zero.
    if ((this.symbolCount == 0) && (this.digitCount == 0)) {
      this.alphaOnlyLength = this.length;
    }
    if ((this.symbolCount == 0) && (this.upperCount == 0) && (this.lowerCount == 0)) {
      this.digitOnlyLength = this.length;
    }
    // The stored values are extra occurrences, so repeatCount totals every repeat: "aaab" gives 2.
    Enumeration counts = this.charCounts.elements();
    while (counts.hasMoreElements()) {
      int count = ((Integer)counts.nextElement()).intValue();
      if (count > 0) {
        this.repeatCount += count;
      }
    }
    // Both methods read the counts set above, so they must run after the loop.
    int score1 = positiveScore();
    int score2 = penaltyScore();
    this.score = (score1 + score2);
  }

  /**
   * True for any non-zero char that is not an ASCII letter or digit; characters that Character
   * reports as digits or upper or lower case are classified before the loop reaches this test.
   */
  public final boolean isSymbol(char c) {
    return (c > 0) && (!((c >= '0') && (c <= '9'))) && (!((c >= 'A') && (c <= 'Z'))) && (!((c >= 'a') && (c <= 'z')));
  }
  /**
   * Each term is put into metrics with its raw count; the upper and lower terms reward the
   * characters outside that case, and only when the case appears, so "Abc1" scores (4 - 1) *
   * weights[1] for upper case.
   */
  public int positiveScore() {
    int posSum = 0;
    int metric = this.password.length() * this.weights[0];
    this.metrics.put(this.labels[0], new Metric(this.length, metric));
    posSum += metric;
    if (this.upperCount > 0)
      metric = (this.length - this.upperCount) * this.weights[1];
    else {
      metric = 0;
    }
    this.metrics.put(this.labels[1], new Metric(this.upperCount, metric));
    posSum += metric;
    if (this.lowerCount > 0)
      metric = (this.length - this.lowerCount) * this.weights[2];
    else {
      metric = 0;
    }
    this.metrics.put(this.labels[2], new Metric(this.lowerCount, metric));
    posSum += metric;
    metric = this.digitCount * this.weights[3];
    this.metrics.put(this.labels[3], new Metric(this.digitCount, metric));
    posSum += metric;
    metric = this.symbolCount * this.weights[4];
    this.metrics.put(this.labels[4], new Metric(this.symbolCount, metric));
    posSum += metric;
    metric = this.middleSpecialCount * this.weights[5];
    this.metrics.put(this.labels[5], new Metric(this.middleSpecialCount, metric));
    posSum += metric;
    metric = this.classCount * this.weights[6];
    this.metrics.put(this.labels[6], new Metric(this.classCount, metric));
    posSum += metric;
    return posSum;
  }

  /**
   * Each term is negated before it is added; the repeat term squares repeatCount, so 3 repeats
   * cost 9 * weights[9].
   */
  public int penaltyScore() {
    int negSum = 0;
    int metric = -1 * this.alphaOnlyLength * this.weights[7];
    this.metrics.put(this.labels[7], new Metric(this.alphaOnlyLength, metric));
    negSum += metric;
    metric = -1 * this.digitOnlyLength * this.weights[8];
    this.metrics.put(this.labels[8], new Metric(this.digitOnlyLength, metric));
    negSum += metric;
    metric = -1 * this.repeatCount * this.repeatCount * this.weights[9];
    this.metrics.put(this.labels[9], new Metric(this.repeatCount, metric));
    negSum += metric;
    metric = -1 * this.consecutiveUpper * this.weights[10];
    this.metrics.put(this.labels[10], new Metric(this.consecutiveUpper, metric));
    negSum += metric;
    metric = -1 * this.consecutiveLower * this.weights[11];
    this.metrics.put(this.labels[11], new Metric(this.consecutiveLower, metric));
    negSum += metric;
    metric = -1 * this.consecutiveDigits * this.weights[12];
    this.metrics.put(this.labels[12], new Metric(this.consecutiveDigits, metric));
    negSum += metric;
    metric = -1 * this.sequentialLetters * this.weights[13];
    this.metrics.put(this.labels[13], new Metric(this.sequentialLetters, metric));
    negSum += metric;
    metric = -1 * this.sequentialDigits * this.weights[14];
    this.metrics.put(this.labels[14], new Metric(this.sequentialDigits, metric));
    negSum += metric;
    return negSum;
  }

  /**
   * Instances are the values put into metrics, one per weighted term, each built from a raw count
   * and its score.
   */
  public class Metric
  {
    public Metric(int value, int score)
    {
    }
  }
}
