package app.commands;

import f.b.s0.output.KeyedBinarySection;

import java.util.Hashtable;

/**
 * The session labels (terminal numbers, last logon labels, times), kept in a keyed binary section.
 */
public class LabelStore {

    public KeyedBinarySection section;
    public Hashtable labels;
    public int count;

    public LabelStore(KeyedBinarySection section) {
        this.count = 28;
        this.labels = new Hashtable();
        this.section = section;
        refresh();
    }

    public String getLabel(int no) {
        String label = (String) labels.get(new Integer(no));
        if (label == null) {
            throw new LabelNotFoundException();
        }
        return label;
    }

    public void setLabel(int no, String label) {
        String labelLast = (String) labels.get(new Integer(no));
        if (labelLast == null) {
            throw new LabelNotFoundException();
        }
        if (labelLast.equals(label)) {
            return;
        }
        section.setPropertyById(no, label);
        labels.put(new Integer(no), label);
    }

    public void refresh() {
        // the terminal numbers (0, 1, 27) and the download server (2) are numbers, the others text
        if (section.getPropertyById(0) == null) {
            for (int i = 0; i < count; i++) {
                String defaultValue = (i <= 2 || i == 27) ? "0" : "";
                section.setPropertyById(i, defaultValue);
            }
        }
        labels.clear();
        for (int i = 0; i < count; i++) {
            String label = section.getPropertyById(i);
            if (label == null) {
                throw new LabelNotFoundException();
            }
            labels.put(new Integer(i), label);
        }
    }
}
