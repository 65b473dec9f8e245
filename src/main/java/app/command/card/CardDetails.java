/*
 * Holds a card number, holder and expiry date and formats them: the number in groups of four and
 * the expiry as month followed by a two-digit year. The expiry is kept in a Calendar in the
 * device's default time zone, so month and year are read in local time.
 */
package app.command.card;

import app.archive.AppBootstrap;
import app.text.strings.StringDecoder;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CardDetails {
		public String number = null;
		public Calendar calendar = null;
		public String holder = null;

		/**
		 * expireDate must not be null, since Calendar.setTime dereferences it.
		 */
		public CardDetails(String number, Date expireDate, String holder) {
			this.number = number;
			this.holder = holder;
			this.calendar = Calendar.getInstance(TimeZone.getDefault());
			this.calendar.setTime(expireDate);
		}

		/**
		 * Reads at most the first 16 characters as four groups of up to four with a space after
		 * each of the first three, so "1234567812345678" becomes "1234 5678 1234 5678"; a shorter
		 * number can end in separators, for example "1234567890" gives "1234 5678 90 ", and
		 * characters past 16 are dropped.
		 */
		public String formatNumber() {
			String number = "";
			for(int i = 0; i < this.number.length() && i < 4; i++) {
				for(int j = i*4; j < this.number.length() && j < i*4+4; j++) {
					number = number + this.number.charAt(j);
				}
				if(i != 3) number += " "; // Il primo e' uno spazio e non un carattere vuoto
			}

			return number;
		}

		/**
		 * Calendar months count from 0, so 1 is added; the year is reduced modulo 100 to its last
		 * two digits, and each part is padded to two characters.
		 */
		public String formatExpiry() {
			return AppBootstrap.padLeftZeros((this.calendar.get(Calendar.MONTH)+1) + "", 2) + AppBootstrap.padLeftZeros((this.calendar.get(Calendar.YEAR) % 100) + "", 2);
		}

		/**
		 * Same month and year parts as formatExpiry.
		 */
		public String formatExpiryCompact() {
			return AppBootstrap.padLeftZeros((this.calendar.get(Calendar.MONTH)+1) + "", 2) + "" + AppBootstrap.padLeftZeros((this.calendar.get(Calendar.YEAR) % 100) + "", 2);
		}

		/**
		 * Appends the number, the Calendar's own toString and the holder, each after a piece built
		 * by StringDecoder.
		 */
		@Override
		public String toString() {
			int n = StringDecoder.modulus();
			StringBuilder builder = new StringBuilder(StringDecoder.unscramble(n * 3 % n == 0
					? "" : StringDecoder.unmask(23, ""), 3)).append(this.number);
			int n1 = StringDecoder.modulus();
			builder.append(StringDecoder.unscramble(n1 * 5 % n1 == 0 ? ""
					: StringDecoder.unpack("", 14, 12), 4)).append(this.calendar);
			int n2 = StringDecoder.modulus();
			return builder.append(StringDecoder.unscramble(n2 * 3 % n2 != 0
					? StringDecoder.unmask(34, "") : "", 4)).append(this.holder)
					.append("").toString();
		}
	}
