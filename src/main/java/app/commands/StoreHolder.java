package app.commands;

import f.b.s0.output.PlainSection;

/**
 * Numbered plain slots.
 */
public class StoreHolder {

    public PlainSection section;

    public StoreHolder(PlainSection section) {
        this.section = section;
    }

    public void write(int no, String value) {
        section.setPropertyById(no, value);
    }
}
