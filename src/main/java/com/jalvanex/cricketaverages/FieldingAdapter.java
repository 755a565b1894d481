/*
 * Feeds a RecyclerView one row per Fielding in the list it was given. Each holder is built from
 * the supplied layout resource, and rows get alternating background colours by position.
 */
package com.jalvanex.cricketaverages;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class FieldingAdapter extends RecyclerView.Adapter<FieldingHolder> {

    private Context context;
    private int itemResource;
    /**
     * The list is kept by reference, not copied, so getItemCount and binding read its current
     * contents.
     */
    private final List<Fielding> fieldingList;

    public FieldingAdapter(Context context, int itemResource, List<Fielding> fieldingList){
        this.fieldingList = fieldingList;
        this.context = context;
        this.itemResource = itemResource;
    }

    @Override
    public FieldingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(itemResource, parent, false);
        return new FieldingHolder(context, row);

    }

    @Override
    public void onBindViewHolder(FieldingHolder holder, int position) {
        holder.bindFielding(fieldingList.get(position));

        // Odd positions get the blue-grey fill and even ones white, so rows 0, 2 and 4 are white
        // and rows 1 and 3 are tinted. Both branches set a colour because a recycled view keeps
        // its old background.
        if (position%2==1) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFA6B6CD"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }
    }

    @Override
    public int getItemCount() {
        return fieldingList.size();
    }
}
