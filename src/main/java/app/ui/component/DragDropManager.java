/*
 * Reorders a panel's children by drag and drop. Each child, present now or added later, starts a
 * drag on long press with itself as the local state. onDrag moves a dropped child to the slot
 * nearest the drop point, then forwards the panel's action, if it is not empty, to the controller
 * for the scope.
 */
package app.ui.component;

import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

import app.core2.AppController;
import app.core3.InterfaceView;
import app.layout.component.FloatingPanel;

/**
 * Drag and drop inside a panel: a long press on a child starts dragging it, dropping it moves it
 * to the place in the panel where it was dropped, then the panel's drop action runs.
 */
public class DragDropManager implements View.OnDragListener {

    public final FloatingPanel panel;
    public final String action;
    public final InterfaceView scope;

    public DragDropManager(FloatingPanel panel, String action, InterfaceView scope) {
        this.panel = panel;
        this.action = action;
        this.scope = scope;
        for (int i = 0; i < panel.getChildCount(); i++) {
            makeDraggable(panel.getChildAt(i));
        }
        // A ViewGroup holds only one hierarchy listener, so this replaces any listener set before.
        panel.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                makeDraggable(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    public final void makeDraggable(View child) {
        child.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return v.startDragAndDrop(null, new View.DragShadowBuilder(v), v, 0);
            }
        });
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Only a drag of this panel's own child is accepted; returning false means no
                // further events of that drag except its end.
                return event.getLocalState() instanceof View && ((View) event.getLocalState()).getParent() == panel;
            case DragEvent.ACTION_DROP:
                View dragged = (View) event.getLocalState();
                // The default slot is the last one; instead, the first other child whose vertical
                // midpoint lies below the drop point gives the slot.
                int target = panel.getChildCount() - 1;
                int from = panel.indexOfChild(dragged);
                for (int i = 0; i < panel.getChildCount(); i++) {
                    View child = panel.getChildAt(i);
                    if (child == dragged) {
                        continue;
                    }
                    if (event.getY() < child.getTop() + child.getHeight() / 2f) {
                        // Indices after the dragged child drop by one once it is removed: with A,
                        // B, C, D, dragging B and dropping above C's midpoint gives i 2, target 1,
                        // so B stays in place.
                        target = (from >= 0 && i > from) ? i - 1 : i;
                        break;
                    }
                }
                panel.removeView(dragged);
                // In that example, a drop below every midpoint gives target 3; that is clamped to
                // the 3 children left, so the child goes to the end.
                panel.addView(dragged, Math.min(target, panel.getChildCount()));
                if (action != null && !action.equals("")) {
                    AppController.getInstance().forward(scope, action);
                }
                return true;
            default:
                return true;
        }
    }
}
