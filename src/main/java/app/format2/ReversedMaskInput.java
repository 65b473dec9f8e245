/*
 * Builds the value from raw slots 3, 2, 1, 0, then 6, 5. Markers are copied as well, and the mask
 * needs at least seven positions.
 */
package app.format2;

public class ReversedMaskInput extends ShiftMaskInput {

	public ReversedMaskInput(char[] mask) {
		super(mask);
	}

	@Override
	public String getValue() {
		StringBuffer buffer = new StringBuffer("");

		buffer.append(slots[3]);
		buffer.append(slots[2]);

		buffer.append(slots[1]);
		buffer.append(slots[0]);

		buffer.append(slots[6]);
		buffer.append(slots[5]);

		return buffer.toString();
	}

}
