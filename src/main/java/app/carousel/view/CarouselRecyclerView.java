/*
 * A RecyclerView with a horizontal LinearLayoutManager that shows the carousel cards.
 * setCardsToShow stores the mode and, when it matches a string from a_3, attaches a
 * PagerSnapHelper that centres inner cards. setSpacing stores the spacing configuration and swaps
 * in a new SpacingDecoration, which reads that field back when it computes offsets.
 */
package app.carousel.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.carousel.CardsMode;
import app.carousel.SpacingConfig;

import b.r.a_2.a_3;

public class CarouselRecyclerView extends RecyclerView {
    public CardsMode cardsMode;
    /**
     * SpacingDecoration dereferences this field, so setSpacing must run before offsets are
     * computed.
     */
    public SpacingConfig spacing;

    public void setCardsToShow(CardsMode cardsToShow) {
        this.cardsMode = cardsToShow;
        int seed = a_3.a();
        if(
        a_3.b((seed * 2 % seed != 0 ? a_3.q("", 110, 36) : ""), 4).equalsIgnoreCase(cardsToShow.mode)){
            SnapHelper pager = getPagerSnapHelper();
            // Any existing fling listener is cleared first, because
            // SnapHelper.attachToRecyclerView throws IllegalStateException if one is already set.
            // Every matching call builds a new helper.
            setOnFlingListener(null);
            pager.attachToRecyclerView(this);
        }
    }

    public void setSpacing(SpacingConfig value) {
        this.spacing = value;
        RecyclerView.ItemDecoration decorations = new SpacingDecoration();
        // Only index 0 is removed, so repeated calls keep exactly one decoration as long as this
        // method is the only one that adds decorations.
        if(getItemDecorationCount() > 0){
            removeItemDecorationAt(0);
        }
        addItemDecoration(decorations);
    }

    private PagerSnapHelper getPagerSnapHelper() {
        return new PagerSnapHelper() {
            // Inner cards snap to the center; the first and last card keep the default snap
            @Override
            public int[] calculateDistanceToFinalSnap(@NonNull LayoutManager layoutManager, @NonNull View targetView) {
                LinearLayoutManager llm = (LinearLayoutManager)layoutManager;
                int pos = CarouselRecyclerView.this.getChildAdapterPosition(targetView);
                if((pos == 0) || (pos == llm.getItemCount() - 1)){
                    return super.calculateDistanceToFinalSnap(layoutManager, targetView);
                } else {
                    // The distance moves the card's centre to the list's centre. For example, with
                    // a list 1000 wide and a card at left 400 with width 400, the distance is 600
                    // - 500 = 100.
                    int distance = (targetView.getLeft() + targetView.getWidth() / 2) - (CarouselRecyclerView.this.getWidth() / 2);
                    return new int[] {distance, 0};
                }
            }
        };
    }

    /**
     * A horizontal layout that is not reversed, so position 0 is leftmost.
     */
    public CarouselRecyclerView(@NonNull Context context) {
        super(context);
        LinearLayoutManager llm = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        setLayoutManager(llm);
    }
}
