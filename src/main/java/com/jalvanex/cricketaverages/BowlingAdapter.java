/*
 * Supplies Bowling rows to a RecyclerView: each row is inflated from the constructor's layout
 * resource into a BowlingHolder, bound from the list by position, and given a striped background.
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

public class BowlingAdapter extends RecyclerView.Adapter<BowlingHolder> {
    private int itemResource;
    private Context context;
    private final List<Bowling> bowlingList;

    public BowlingAdapter(Context context, int itemResource, List<Bowling> bowlingList) {
        this.bowlingList = bowlingList;
        this.context = context;
        this.itemResource = itemResource;
    }

    @NonNull
    @Override
    public BowlingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row correct layout params and
        // leaves attachment to RecyclerView.
        final View view = LayoutInflater.from(parent.getContext()).inflate(itemResource, parent, false);
        return new BowlingHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull BowlingHolder holder, int position) {
        holder.bindBowling(bowlingList.get(position));
        // Even positions are white and odd ones tinted; setting a color in both cases stops a
        // recycled row from keeping the stripe of its last position.
        if (position % 2 == 1) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFA6B6CD"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }
    }

    @Override
    public int getItemCount() {
        return bowlingList.size();
    }
}
