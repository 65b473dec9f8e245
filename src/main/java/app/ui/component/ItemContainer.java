/*
 * A composite component whose view is a LinearLayout and whose children list backs getChild and
 * getChildCount. clearAll tears everything down: it destroys each child component, recursing into
 * nested ItemContainers, then destroys components bound to the layout's views, and finally empties
 * both the layout and the list.
 */
package app.ui.component;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.cache2.ViewTags;
import app.core3.InterfaceView;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualArea;

public class ItemContainer extends CompositeComponent {
    public LinearLayout container;
    /**
     * Indices used by getChild map straight onto this list, so an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public ArrayList<BaseComponent> children = new ArrayList<>();
    public ConfigurationVisualArea configArea;

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void init(InterfaceView p_currentView) {
        super.init(p_currentView);
    }

    @Override
    public BaseComponent getChild(int i) {
        return children.get(i);
    }

    @Override
    public int getChildCount() {
        return children.size();
    }
    public String description;
    public String name2;
    public String title;
    public int width;
    public int height;

    // Destroys every component bound to the view or to any of its descendants
    public final void clearViewTree(View view) {
        // Descendants are visited before the view itself, so inner components are destroyed before
        // the outer ones.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i != viewGroup.getChildCount(); i++)
                clearViewTree(viewGroup.getChildAt(i));
        }
        BaseComponent a_bc = ViewTags.getBoundItem(view);
        if (a_bc != null) {
            a_bc.onDestroy();
        }

    }

    public void clearAll(){
        for (BaseComponent a_bc : children) {
            a_bc.onDestroy();
            if(a_bc instanceof ItemContainer){
                ((ItemContainer)a_bc).clearAll();
            }
        }
        // This must run before removeAllViews, because once the views are detached their bound
        // components can no longer be reached through the tree. It needs container to be non-null.
        clearViewTree(container);
        container.removeAllViews();
        children.clear();
    }
}
