/*
 * Draws a drawable, loaded once from a resource id in the constructor, just under each visible row
 * of a RecyclerView, like a separator or shadow strip. Because it is drawn in onDraw, it is
 * painted before the rows themselves, so any overlap with a row is hidden beneath it.
 */
package com.jalvanex.cricketaverages;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ShadowVerticalSpaceItemDecorator extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public ShadowVerticalSpaceItemDecorator(Context context, int drawableId) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * Example: a row with bottom 200, bottomMargin 8 and a drawable with intrinsic height 4 gets
     * bounds top 208 and bottom 212. Horizontally each strip spans from paddingLeft to width minus
     * paddingRight.
     */
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int left = recyclerView.getPaddingLeft();
        int width = recyclerView.getWidth();
        int paddingRight = recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        int index = 0;
        // getChildCount counts only the row views currently laid out, not the whole adapter, so
        // strips are drawn just for visible rows.
        while (true) {
            if (index >= childCount) {
                return;
            }
            View view = recyclerView.getChildAt(index);
            RecyclerView.LayoutParams layout = (RecyclerView.LayoutParams) view.getLayoutParams();
            int top = view.getBottom() + layout.bottomMargin;
            int bottom = this.divider.getIntrinsicHeight() + top;
            this.divider.setBounds(left, top, width - paddingRight, bottom);
            this.divider.draw(canvas);
            index++;
        }
    }
}
