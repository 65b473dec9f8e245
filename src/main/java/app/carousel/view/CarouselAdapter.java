/*
 * Adapter that gives each configured component its own view type, equal to its position, so a
 * holder is only ever reused for the same component. onCreateViewHolder builds a LinearLayout
 * sized to widthRatio of the parent's width, shows a gradient placeholder, and starts a
 * LoadCardTask for it. The task builds the card's cursor and panel on a background thread, then
 * posts a UI-thread step that clears the placeholder and adds the panel's view. onViewRecycled
 * empties the container, and onBindViewHolder reloads a container that is both empty and without a
 * background.
 */
package app.carousel.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge4.PageRenderer;
import app.carousel.CardSelectorView;
import app.core.cursor.ItemCursor;
import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.ui.component.BaseComponent;

import b.r.a_2.a_3;

import java.util.HashMap;
import java.util.List;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentContainer;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPanel;

public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CardViewHolder> {
    public List<ConfigurationVisualComponent> components;
    public CardSelectorView owner;
    /**
     * A single gradient drawable instance is shared by every placeholder container.
     */
    public GradientDrawable backgroundGradient;
    /**
     * Each card's width as a fraction of the parent's measured width. For example, 0.9 with a 1000
     * px parent gives a 900 px card.
     */
    public double widthRatio;
    /**
     * Holds the view type passed to the most recent onCreateViewHolder call.
     */
    public int viewType = 0;

    public PageRenderer session;

    public class LoadCardTask extends AsyncTask<ViewGroup, Void, Void>
    {
        public int type;

        public LoadCardTask(int type) {
            this.type = type;
        }

        /**
         * Every component is cast to ConfigurationVisualComponentContainer, and the cast fails for
         * any other type. The attributes are copied into a map, and the panel view is created here
         * on the background thread. Only the addView step is posted to the UI thread.
         */
        @Override
        public Void doInBackground(ViewGroup[] view) {
            ViewGroup container = view[0];
            ConfigurationVisualComponentContainer comp = (ConfigurationVisualComponentContainer) components.get(type);
            ItemCursor scope = createComponent(comp);

            HashMap<String, String> attributes = new HashMap<>();
            for (String attribute : comp.getAttributesKeys()){
                attributes.put(attribute, comp.getAttribute(attribute));
            }
            ConfigurationVisualComponentVTPanel v_panel = ConfigurationVisualComponentVTPanel.buildComponent(comp.getComponentsList(), attributes);
            BaseComponent panel = session.createComponentView(owner.scope, v_panel, scope, null);
            owner.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clearing the background leaves it null. onBindViewHolder uses a null
                    // background to tell that a card has already loaded.
                    container.setBackgroundResource(0);
                    container.addView(panel.getView());
                }
            });
            return null;
        }
        /**
         * If one attribute is missing, owner.context is used. Otherwise two integer attributes
         * give a property and a count. The cursor over owner.scope is reset to index -1 and
         * advanced count + 1 times, for example 3 times for a count of 2. Integer.parseInt throws
         * NumberFormatException if either attribute is absent or not numeric.
         */
        public final ItemCursor createComponent(ConfigurationVisualComponentContainer component) {
            ItemCursor result;
            int seed = a_3.r();
            if(component.getAttribute(
                    a_3.s(2, (seed * 4 % seed == 0 ? "" : a_3.o("", 84)))) == null){
                result = owner.context;
            } else {
                int propertySeed = a_3.r();
                int property = Integer.parseInt(component.getAttribute(a_3.s(4, (propertySeed * 3 % propertySeed == 0 ? "" : a_3.g("", 91, 113)))));
                int countSeed = a_3.r();
                int count = Integer.parseInt(component.getAttribute(a_3.s(3, (countSeed * 4 % countSeed != 0 ? a_3.u(44, "") : ""))));
                ItemCursor scope = new ItemCursor(owner.scope, property);
                scope.index = -1;
                for (int i = 0; i <= count; ++i){
                    scope.moveNext();

                }
                result = scope;
            }
            return result;
        }
    }

    @Override
    public void onViewRecycled(@NonNull CardViewHolder holder) {
        holder.container.removeAllViews();
    }

    /**
     * The current activity must be a ConfigurationActivity, or the cast fails. The two colors are
     * parsed with Color.parseColor, which throws IllegalArgumentException for a bad color string.
     * The gradient runs top to bottom with square corners.
     */
    public CarouselAdapter(List<ConfigurationVisualComponent> components, CardSelectorView owner, double cardsToShow){
        this.components = components;
        this.owner = owner;
        widthRatio = cardsToShow;
        session = ((ConfigurationActivity)AppController.getInstance().getActivity()).viewController;
        int startSeed = a_3.r();
        int startColor = Color.parseColor(
                a_3.s(3, (startSeed * 5 % startSeed != 0 ? a_3.b("", 86) : "")));
        int endSeed = a_3.r();
        int endColor = Color.parseColor(a_3.s(5, (endSeed * 4 % endSeed == 0 ? "" : a_3.i(57, 47, ""))));
        backgroundGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
        backgroundGradient.setCornerRadius(0f);
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.viewType = viewType;
        LinearLayout container = new LinearLayout(parent.getContext());
        container.setBackgroundDrawable(backgroundGradient);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The width is read from the parent's measured width. If the parent has not been measured
        // yet, this gives 0.
        params.width = (int)(parent.getMeasuredWidth() * widthRatio);
        container.setLayoutParams(params);
        CardViewHolder holder = new CardViewHolder(container);
        // Loading starts as soon as the holder is created. Because view types equal positions,
        // viewType is also the component index.
        new LoadCardTask(this.viewType).execute(container);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means a holder built for one component is never
        // bound to another one.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        // a card loaded (background cleared) and then emptied by onViewRecycled is loaded again
        if (holder.container.getChildCount() == 0 && holder.container.getBackground() == null) {
            // Restoring the gradient makes the background non-null again. A further bind before
            // the task finishes therefore does not start a second load.
            holder.container.setBackgroundDrawable(backgroundGradient);
            new LoadCardTask(position).execute(holder.container);
        }
    }

    @Override
    public int getItemCount() {
        return components.size();
    }

    /**
     * The container is the item view itself, and it receives the loaded panel's view.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public CardViewHolder(View itemView) {
            super(itemView);
            container = (ViewGroup)itemView;
        }
    }
}
