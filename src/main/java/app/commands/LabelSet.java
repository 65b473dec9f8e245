package app.commands;

import f.b.s0.output.KeyedTextSection;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Numbered labels kept in a keyed text section, cached in memory.
 */
public class LabelSet implements KeyValueStore {

    public KeyedTextSection section;
    public Hashtable labels = new Hashtable();

    public LabelSet(KeyedTextSection section) {
        this.section = section;
        reload();
    }

    /** The label, "" when it was never set. */
    public String get(int no) {
        String label = (String) labels.get(new Integer(no));
        return label == null ? "" : label;
    }

    public void set(int no, String label) {
        if (label.equals(labels.get(new Integer(no)))) {
            return;
        }
        section.setPropertyById(no, label);
        labels.put(new Integer(no), label);
    }

    public void reload() {
        labels.clear();
        Enumeration ids = section.getIds().elements();
        while (ids.hasMoreElements()) {
            Integer no = (Integer) ids.nextElement();
            String label = section.getPropertyById(no.intValue());
            if (label != null) {
                labels.put(no, label);
            }
        }
    }
}
