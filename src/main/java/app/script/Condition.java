/*
 * Chooses a value for one settings key by testing a list of Measurement rules, in order, against
 * an expected expression. Each rule's minor code picks numeric comparison (78, through evaluate)
 * or string comparison (83), and its major code picks the operator. The first rule that matches
 * stores its expanded unit under the key parsed from actual and stops. If none matches, the
 * expanded fallback is stored instead; an unknown code aborts with TimeoutException2.
 */
package app.script;

import app.command2.Measurement;
import app.core3.InterfaceView;
import app.error2.AuthException;
import app.error2.TimeoutException2;
import app.resolve.PlaceholderExpander;
import app.settings2.SettingsStore;
import app.text.Strings.StringDecoder;
import app.util.KeyParser;

import java.util.Vector;

public class Condition {
   public InterfaceView session;
   /**
    * Expression expanded before each comparison; it is always the left operand.
    */
   public String expected = null;
   /**
    * Parsed into the settings key that receives either a matching rule's unit or the fallback.
    */
   public String actual = null;
   public String fallback = null;
   public Vector commands = null;

   /**
    * Both sides must parse as doubles, with the expanded expected value on the left. So expected
    * "5", a measurement of 3 and major 20 give 5 > 3, which returns true.
    */
   public final boolean evaluate(Measurement measurement) throws AuthException, TimeoutException2 {
      double value;
      double reference;
      try {
         value = Double.parseDouble(PlaceholderExpander.expandFull(this.session, this.expected, null));
         reference = measurement.parseNumber(this.session);
      } catch (Exception e) {
         int seed;
         int seed1;
         int seed2;
         throw new AuthException(0, StringDecoder.decodeText(114, 4, (seed = StringDecoder.seedA()) * 4 % seed == 0 ? "" : StringDecoder.decodeTail(92, "")), (new StringBuilder(StringDecoder.decodeText(94, 4, (seed1 = StringDecoder.seedA()) * 2 % seed1 == 0 ? "" : StringDecoder.decodeText(103, 57, "")))).append(this.expected).append(StringDecoder.decodeText(58, 3, (seed2 = StringDecoder.seedA()) * 4 % seed2 != 0 ? StringDecoder.decodeTail(115, "") : "")).append(measurement.rawValue).toString(), e);
      }

      // Major codes: 10 equal, 20 greater, 30 less, 40 at most, 50 at least, 70 not equal. Code 60
      // (contains) exists only for strings, so here it reaches the error branch.
      switch(measurement.major) {
      case 10:
         return value == reference;
      case 20:
         return value > reference;
      case 30:
         return value < reference;
      case 40:
         return value <= reference;
      case 50:
         return value >= reference;
      case 70:
         return value != reference;
      default:
         int seed;
         int seed1;
         int seed2;
         throw new TimeoutException2(0, StringDecoder.decodeText(31, 5, (seed = StringDecoder.seedA()) * 2 % seed != 0 ? StringDecoder.decodeHead("", 50) : ""), (new StringBuilder(StringDecoder.decodeText(74, 3, (seed1 = StringDecoder.seedA()) * 4 % seed1 != 0 ? StringDecoder.decodeMiddle(99, "") : ""))).append(measurement.major).append(StringDecoder.decodeText(36, 4, (seed2 = StringDecoder.seedA()) * 2 % seed2 == 0 ? "" : StringDecoder.decodeTail(123, ""))).toString());
      }
   }

   public Condition(InterfaceView session, String expected, String actual, String fallback) {
      this.session = session;
      this.expected = expected;
      this.actual = actual;
      this.fallback = fallback;
      this.commands = new Vector();
   }

   /**
    * An empty commands list goes straight to storing the fallback.
    */
   public void execute() throws AuthException, TimeoutException2 {
      for (int index = 0; index < this.commands.size(); index++) {
         Measurement measurement = (Measurement)this.commands.elementAt(index);
         boolean matched = true;
         switch(measurement.minor) {
         case 78:
            matched = this.evaluate(measurement);
            break;
         case 83:
            // Both sides are placeholder-expanded and compared as strings. Ordering uses
            // compareTo, which compares character by character, so "10" sorts before "9".
            String left = PlaceholderExpander.expandFull(this.session, this.expected, null);
            String right = PlaceholderExpander.expandFull(this.session, measurement.rawValue, null);
            switch(measurement.major) {
            case 10:
               matched = left.equals(right);
               break;
            case 20:
               if (left.compareTo(right) > 0) {
                  matched = true;
               } else {
                  matched = false;
               }
               break;
            case 30:
               if (left.compareTo(right) < 0) {
                  matched = true;
               } else {
                  matched = false;
               }
               break;
            case 40:
               if (left.compareTo(right) <= 0) {
                  matched = true;
               } else {
                  matched = false;
               }
               break;
            case 50:
               if (left.compareTo(right) >= 0) {
                  matched = true;
               } else {
                  matched = false;
               }
               break;
            case 60:
               // Containment test: "abcd" with "bc" matches, and an empty right side always
               // matches, because indexOf returns 0.
               if (left.indexOf(right) >= 0) {
                  matched = true;
               } else {
                  matched = false;
               }
               break;
            case 70:
               if (left.equals(right)) {
                  matched = false;
               } else {
                  matched = true;
               }
               break;
            default:
               int seed;
               int seed1;
               int seed2;
               throw new TimeoutException2(0, StringDecoder.decodeRange((seed = StringDecoder.seedB()) * 4 % seed == 0 ? "" : StringDecoder.decodeRange("", 32, 80), 5, 31), (new StringBuilder(StringDecoder.decodeRange((seed1 = StringDecoder.seedB()) * 5 % seed1 != 0 ? StringDecoder.decodeBlock(2, 49, "") : "", 5, 55))).append(measurement.major).append(StringDecoder.decodeRange((seed2 = StringDecoder.seedB()) * 3 % seed2 == 0 ? "" : StringDecoder.decodeBlock(93, 2, ""), 4, 98)).toString());
            }
            break;
         default:
            int seed;
            int seed1;
            int seed2;
            // An unknown minor code throws at once, so nothing is stored, not even the fallback.
            throw new TimeoutException2(0, StringDecoder.decodeRange((seed = StringDecoder.seedB()) * 3 % seed == 0 ? "" : StringDecoder.decodeSlice("", 122, 59), 1, 42), (new StringBuilder(StringDecoder.decodeRange((seed1 = StringDecoder.seedB()) * 5 % seed1 != 0 ? StringDecoder.decodeText(75, 3, "") : "", 5, 108))).append(measurement.minor).append(StringDecoder.decodeRange((seed2 = StringDecoder.seedB()) * 2 % seed2 == 0 ? "" : StringDecoder.decodeMiddle(77, ""), 5, 18)).toString());
         }

         if (matched) {
            // First match wins: later rules are never examined, and the unit expression is
            // expanded only at this point.
            SettingsStore.getInstance().putValue(this.session, KeyParser.parseKey(this.actual), PlaceholderExpander.expandFull(this.session, measurement.unit, null));
            return;
         }
      }

      // no condition matched: store the fallback value
      SettingsStore.getInstance().putValue(this.session, KeyParser.parseKey(this.actual), PlaceholderExpander.expandFull(this.session, this.fallback, null));
   }
}
