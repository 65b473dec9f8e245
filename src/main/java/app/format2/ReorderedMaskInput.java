/*
 * Builds the value from raw slots 6 to 9, then 3 to 4, then 0 to 1. Free or literal markers are
 * copied as well, and the mask must be at least ten long.
 */
package app.format2;

public class ReorderedMaskInput extends ShiftMaskInput {

	public ReorderedMaskInput(char[] mask) {
		super(mask);
	}

	@Override
	public String getValue() {
		StringBuffer buffer = new StringBuffer("");

		buffer.append(slots[6]);
		buffer.append(slots[7]);
		buffer.append(slots[8]);
		buffer.append(slots[9]);

		buffer.append(slots[3]);
		buffer.append(slots[4]);

		buffer.append(slots[0]);
		buffer.append(slots[1]);

		return buffer.toString();
	}

}
