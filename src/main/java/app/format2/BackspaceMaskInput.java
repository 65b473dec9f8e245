/*
 * Mask input where backspace clears slots in place. moveLeft steps the cursor back past literal
 * slots and frees that slot. setCurrent writes at the cursor, and seekFirstEmpty then moves the
 * cursor to the leftmost free slot.
 */
package app.format2;

public class BackspaceMaskInput extends MaskInput {
	public BackspaceMaskInput(char[] mask) {
		super(mask);

		fillChar = "";
	}

	@Override
	public boolean moveLeft() {
		notifyObserver();

		int i = cursor;

		if (slots[i] == FREE_SLOT) {
			/*
			 * Seek backwards over literal slots
			 */
			for (--i; i > 0 && slots[i] == TERM_SLOT; --i)
				;
		}
		// Keeps the old cursor when the scan would go below zero. Example: cursor 0 on a free slot
		// makes i become -1.
		i = i < 0 || slots[i] == TERM_SLOT ? cursor : i;

		cursor = i;
		if (cursor >= 0 && cursor <= mask.length) {
			slots[cursor] = FREE_SLOT;
		}

		return true;
	}

	@Override
	public boolean isFull() {
		return (new String(slots).indexOf(FREE_SLOT) == -1);
	}

	@Override
	public void setCurrent(char c) {
		int pos = cursor;
		slots[pos] = (char) c;
	}

	@Override
	public void seekFirstEmpty() {
		int i = 0;
		while (i < slots.length && slots[i] != FREE_SLOT) {
			i++;
		}

		if (i < slots.length)
			cursor = i;
	}

}
