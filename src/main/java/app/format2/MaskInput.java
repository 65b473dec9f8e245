/*
 * Holds a mask and a parallel slots array in which each position is a literal marker, a free
 * marker or an entered character. Subclasses decide cursor movement and placement. insert checks
 * isFull, then calls setCurrent, then seekFirstEmpty. getValue returns only the entered
 * characters. getFormatted puts the mask literals back and puts fillChar in free positions. Each
 * edit cancels the observer task first, and the cursor is sought again when that task finishes.
 */
package app.format2;

import app.keyboard.config.DeviceInfo;
import app.settings2.ServiceLocator;
import app.timer.TaskListener;
import app.timer.TimedTask;
import lib.text.codec.Strings;

public abstract class MaskInput implements TaskListener {
	public char[] mask;
	public char[] slots;
	public TimedTask observer = null;
	public int cursor;
	public String fillChar = "";
	public boolean overwrite = true;

	public static final char FREE_SLOT = 0x5;
	public static final char TERM_SLOT = 0x6;

	public MaskInput(char[] mask) {
		this.mask = mask;
		this.cursor = -1;
		this.slots = new char[mask.length];

		// A mask character found in the accepted-character string becomes a free input slot; any
		// other character becomes a literal slot that keeps its mask character.
		for (int i = 0; i < this.mask.length; i++) {
			int guard = Strings.guardBase();
			if (Strings.reveal(10, 5, guard * 4 % guard == 0 ? "" : Strings.restore(93, 33, "")).indexOf(this.mask[i]) == -1) {
				this.slots[i] = TERM_SLOT;
			} else {
				this.slots[i] = FREE_SLOT;
			}
		}

		// The cursor is still -1 here, so ShiftMaskInput's seek starts from the end.
		seekFirstEmpty();
	}

	@Override
	public void onFinished() {
		seekFirstEmpty();
	}

	public boolean insert(int c) {
		notifyObserver();

		if (isFull()) {
			return false;
		} else {
			setCurrent((char) c);
			seekFirstEmpty();
			getFormatted();
		}

		return true;

	}

	public abstract boolean moveLeft();

	public abstract boolean isFull();

	public abstract void setCurrent(char c);

	public abstract void seekFirstEmpty();

	/**
	 * Returns false as soon as any slot holds an entered character; with only free and literal
	 * slots it returns true.
	 */
	public boolean isComplete() {
		boolean isComplete = true;
		for (int i = 0; i < this.slots.length; i++) {
			if ((this.slots[i] != FREE_SLOT) && (this.slots[i] != TERM_SLOT)) {
				isComplete = false;
				break;
			}
		}

		return isComplete;
	}

	public String getValue() {
		StringBuffer buffer = new StringBuffer("");

		for (int i = 0; i < this.slots.length; i++) {
			if ((this.slots[i] != FREE_SLOT) && (this.slots[i] != TERM_SLOT)) {
				buffer.append(this.slots[i]);
			}
		}

		return buffer.toString();
	}

	public String getFormatted() {

		StringBuffer buffer = new StringBuffer("");

		for (int i = 0; i < this.slots.length; i++) {
			char c = this.slots[i];

			if (c == FREE_SLOT) {
				// A free slot whose mask character is '*' adds nothing, so the formatted text is
				// shorter than the mask.
				if (mask[i] != '*') {
					buffer.append(this.fillChar);
				}
			} else {
				if (c == TERM_SLOT) {
					c = this.mask[i];
				}

				buffer.append(c);
			}
		}

		String prefix = ((DeviceInfo) ServiceLocator.getConfig()).getConfigValueA();
		// Only for TrimmedMaskInput with a non-empty configured prefix: leading copies of the
		// prefix's first character are removed. Example: prefix "0" turns "007" into "7".
		if (this instanceof TrimmedMaskInput && prefix.length() > 0) {
			// Strip leading prefix characters
			while (buffer.charAt(0) == prefix.charAt(0)) {
				buffer.deleteCharAt(0);
			}
		}

		return buffer.toString();
	}

	public void notifyObserver() {
		if (observer != null) {
			observer.cancel();
		}
	}

}
