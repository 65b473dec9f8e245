/*
 * When run, takes the owner picker's selected entry. If the picker has a pendingKey, it first
 * stores the entry's value under that key in the component's scope. It then expands placeholders
 * in the value and forwards the result through AppController.
 */
package app.layout.component;

import app.core2.AppController;
import app.core3.InterfaceView;
import app.resolve.PlaceholderExpander;
import app.settings2.SettingsStore;

public class ReportRunnable implements Runnable {
    public final PickerView owner;

    public ReportRunnable(PickerView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.pendingKey != null) {
            String key = owner.entries.get(owner.selectedIndex).value;
            SettingsStore.getInstance().putValue(owner.component.getScope(), owner.pendingKey, key);
        }
        InterfaceView scope = owner.component.getScope();
        PickerView p = owner;
        // The selected index is read again here, so it must still be valid for entries when the
        // task runs.
        String raw = p.entries.get(p.selectedIndex).value;
        String expanded = PlaceholderExpander.expandFull(scope, raw, null);
        AppController.getInstance().forward(owner.component.getScope(), expanded);
    }
}
