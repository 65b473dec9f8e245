/*
 * Caches count labels (2) from a PlainPropertyStore keyed by index, seeding defaults when the
 * store lacks index 0. get and set work on the cache, and set writes to the store only on change.
 */
package app.commands;

import f.b.s0.output.PlainPropertyStore;

import java.util.Hashtable;

public class FormatResult {

    public Hashtable labels;
    public PlainPropertyStore store;
    public int count;

    public FormatResult(PlainPropertyStore store) {
        // count must be set before load runs, because load loops over it.
        this.count = 2;
        this.labels = new Hashtable();
        this.store = store;
        load();
    }

    public String get(int no) {
        String result = (String) labels.get(new Integer(no));
        if (result == null) {
            // Throws for any index outside 0 to count-1.
            throw new LabelNotFoundException();
        }
        return result;
    }

    public void set(int no, String label) {
        String labelLast = (String) labels.get(new Integer(no));
        if (labelLast == null) {
            throw new LabelNotFoundException();
        }
        else {
            if (labelLast.equals(label)) {
                // label has not changed
                return;
            }
            else {
                // label value changed
                store.setPropertyById(no, label);
                labels.put(new Integer(no), label);
            }
        }
    }

    public void load() {
        // create defaults if labels are not available
        if (store.getPropertyById(0) == null) {
            for (int i = 0; i < count; i++) {
                // With count 2, indexes 0 and 1 both get empty strings; "0" applies only from
                // index 2 up.
                String defaultValue = (i == 0 || i == 1) ? "" : "0";
                store.setPropertyById(i, defaultValue);
            }
        }
        // load labels to local cache
        labels.clear();
        for (int i = 0; i < count; i++) {
            String label = store.getPropertyById(i);
            if (label == null) {
                throw new LabelNotFoundException();
            }
            else {
                labels.put(new Integer(i), label);
            }
        }
    }
}
