/*
 * Puts the offset and a plus sign before the entered characters. offset counts the mask positions
 * after the first occurrence of the configured character. Example: mask length 10 with the
 * character at index 3 gives offset 6 and a value of "6+…".
 */
package app.format2;

import app.keyboard.config.DeviceInfo;
import app.settings2.ServiceLocator;

public class TrimmedMaskInput extends ShiftMaskInput {
	public int offset = 0;

	public TrimmedMaskInput(char[] mask) {
		super(mask);

		String configValueB = ((DeviceInfo) ServiceLocator.getConfig()).getConfigValueB();
		for (int i = 0; i < mask.length; i++) {
			if (mask[i] == configValueB.charAt(0)) {
				// offset stays 0 when the character is absent.
				offset = mask.length - i - 1;
				break;
			}
		}
	}

	@Override
	public String getValue() {
		StringBuffer buffer = new StringBuffer("");

		for (int i = 0; i < this.slots.length; i++) {
			if ((slots[i] != FREE_SLOT) && (slots[i] != TERM_SLOT)) {
				buffer.append(slots[i]);
			}
		}

		buffer.insert(0, "+");
		buffer.insert(0, offset);

		return buffer.toString();
	}

}
