package app.format2;

import app.keyboard.config.DeviceInfo;
import app.settings2.ServiceLocator;

public class ShiftMaskInput extends MaskInput {

	public ShiftMaskInput(char[] mask) {
		super(mask);

		if ((DeviceInfo) ServiceLocator.getConfig() == null)
			throw new NullPointerException();
		overwrite = false;

		fillChar = "_";
	}

	/*
	 * Clears the slot under the cursor and shifts the earlier input one input slot
	 * towards it.
	 */
	@Override
	public boolean moveLeft() {
		notifyObserver();

		cursor = cursor < 0 ? 0 : cursor;

		if (cursor >= 0 && cursor <= mask.length) {
			slots[cursor] = FREE_SLOT;

			// Shift; note that we are already pointing to the correct character
			int i = cursor;
			while (i >= 0) {
				if (slots[i] != TERM_SLOT) {
					int j = 1;
					while (!(i - j <= 0 || slots[i - j] != TERM_SLOT)) {
						j++;
					}
					j = i - j;
					if (j >= 0) {
						slots[i] = slots[j];
						slots[j] = FREE_SLOT;
					}
				}

				i--;
			}
		}

		return true;

	}

	@Override
	public boolean isFull() {
		return (slots[0] != FREE_SLOT);
	}

	@Override
	public void setCurrent(char c) {
		int pos = compact();
		slots[pos] = (char) c;
	}

	@Override
	public void seekFirstEmpty() {
		if (cursor == -1) {
			// Start from the end
			int i = mask.length - 1;
			while (i >= 0 && slots[i] != FREE_SLOT) {
				i--;
			}

			if (i >= 0)
				cursor = i;
		}
	}

	/*
	 * Copies into each non-literal slot the content of the next non-literal slot
	 * and returns the cursor.
	 */
	public int compact() {
		int pos = cursor;

		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != TERM_SLOT) {
				int j = 1;
				while (!(i + j >= slots.length || slots[i + j] != TERM_SLOT)) {
					j++;
				}

				int k = i + j;
				if (k < slots.length) {
					slots[i] = slots[k];
				}
			}
		}

		return pos;
	}

}
