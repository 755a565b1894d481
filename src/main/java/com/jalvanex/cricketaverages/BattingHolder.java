/*
 * Holds the six text views of one batting list row and fills them from a Batting object on each
 * bind; the row listens for its own clicks but a click does nothing.
 */
package com.jalvanex.cricketaverages;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BattingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView battingDate, battingHowOut, battingBatNumber, battingFours, battingSixes, battingRunsBat;
    private Batting batting;
    private Context context;

    public BattingHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // Views are looked up once per holder, so each rebind of a recycled row only sets text.
        battingDate = itemView.findViewById(R.id.tvDate);
        battingHowOut = itemView.findViewById(R.id.tvHowOut);
        battingBatNumber = itemView.findViewById(R.id.tvBatNum);
        battingFours = itemView.findViewById(R.id.tvFours);
        battingSixes = itemView.findViewById(R.id.tvSixes);
        battingRunsBat = itemView.findViewById(R.id.tvRunsBat);

        itemView.setOnClickListener(this);
    }

    public void bindBatting(Batting batting) {
        // Every view is overwritten on each bind, so a recycled row never shows the previous
        // match's values.
        this.batting = batting;
        battingDate.setText(batting.getDate());
        battingHowOut.setText(batting.getHowout());
        battingBatNumber.setText(batting.getBatnumber());
        // Counts go through String.valueOf because setText with an int would be read as a string
        // resource ID.
        battingFours.setText(String.valueOf(batting.getFours()));
        battingSixes.setText(String.valueOf(batting.getSixes()));
        battingRunsBat.setText(String.valueOf(batting.getRunsbat()));
    }

    @Override
    public void onClick(View v) {
    }
}
