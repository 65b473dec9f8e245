/*
 * Lets applyShift post the owner's requestParentLayout to the UI thread after repositioning the
 * panel.
 */
package app.cache2;

public class LayoutRequestRunnable implements Runnable {

    public final KeyboardShiftController owner;

    public LayoutRequestRunnable(KeyboardShiftController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.requestParentLayout();
    }

}
