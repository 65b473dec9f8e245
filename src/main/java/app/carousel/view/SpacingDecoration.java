/*
 * Computes horizontal offsets for each card. The first card gets a left margin and the last card
 * gets a right margin, each 5% of the list width. Every card except the last gets a right gap
 * chosen by the spacing code. For example, with a width of 1000 and code "1", the first card's
 * left offset is 50 and each gap is 15.
 */
package app.carousel.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.carousel.SpacingConfig;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        double ms = 0.05;
        int marginStart = (int)(parent.getWidth() * ms);
        int marginEnd = (int)(parent.getWidth() * ms);
        // ms is reused here to hold the list width, which is then multiplied by the spacing
        // fraction.
        ms = (double)parent.getWidth();
        CarouselRecyclerView crv = (CarouselRecyclerView)parent;
        SpacingConfig spacing = crv.spacing;
        // Spacing between cards as a fraction of the list width
        double width;
        // Any code not listed, including "3", falls back to 0.025.
        if(spacing.value.equals("1"))
            width = 0.015;
        else if(spacing.value.equals("2"))
            width = 0.02;
        else if(spacing.value.equals("4"))
            width = 0.03;
        else if(spacing.value.equals("5"))
            width = 0.035;
        else
            width = 0.025;


        int spacingBetween = (int) (ms * width);
        if(pos == 0){
            outRect.left = marginStart;
        }
        // The last card gets the end margin. The check below gives every other card the spacing
        // gap on its right, so a single card ends up with 50 on both sides at width 1000.
        if(pos == parent.getAdapter().getItemCount()-1){
            outRect.right = marginEnd;
        }
        if(pos != parent.getAdapter().getItemCount()-1){
            outRect.right = spacingBetween;
        }
    }
}
