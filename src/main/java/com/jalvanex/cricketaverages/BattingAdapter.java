/*
 * Supplies Batting rows to a RecyclerView: each row view is inflated from the constructor's layout
 * resource, wrapped in a BattingHolder, filled from the list by position, and given a striped
 * background.
 */
package com.jalvanex.cricketaverages;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class BattingAdapter extends RecyclerView.Adapter<BattingHolder> {
    private int itemResource;
    private Context context;
    private final List<Batting> battingList;

    public BattingAdapter(Context context, int itemResource, List<Batting> battingList) {
        this.battingList = battingList;
        this.context = context;
        this.itemResource = itemResource;
    }

    @NonNull
    @Override
    public BattingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent sets the row's layout params, but attachToRoot is false because RecyclerView
        // attaches the view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(itemResource, parent, false);
        return new BattingHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull BattingHolder holder, int position) {
        holder.bindBatting(battingList.get(position));
        // Rows alternate by index, white at 0, 2, 4 and tinted at 1, 3, 5; both branches set a
        // color so a recycled row never keeps an old stripe.
        if (position % 2 == 1) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFA6B6CD"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }
    }

    @Override
    public int getItemCount() {
        return battingList.size();
    }
}
