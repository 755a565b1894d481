/*
 * Holds the six text views of one bowling list row and copies a Bowling object's date, overs,
 * balls, maidens, wickets and runs into them on each bind; the row listens for its own clicks
 * without acting on them.
 */
package com.jalvanex.cricketaverages;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BowlingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView bowlingDate, bowlingOvers, bowlingBalls, bowlingMaidens, bowlingWickets, bowlingRunsBall;
    private Bowling bowling;
    private Context context;

    public BowlingHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // The lookups happen once per holder, so rebinding a recycled row only sets text.
        bowlingDate = itemView.findViewById(R.id.tvDate);
        bowlingOvers = itemView.findViewById(R.id.tvOvers);
        bowlingBalls = itemView.findViewById(R.id.tvBalls);
        bowlingMaidens = itemView.findViewById(R.id.tvMaidens);
        bowlingWickets = itemView.findViewById(R.id.tvWickets);
        bowlingRunsBall = itemView.findViewById(R.id.tvRunsBall);

        itemView.setOnClickListener(this);
    }

    public void bindBowling(Bowling bowling) {
        this.bowling = bowling;
        // Fields are read directly rather than through getters and every view is rewritten on each
        // bind; values pass through String.valueOf, so an int shows as a number rather than being
        // taken as a resource ID.
        bowlingDate.setText(bowling.date);
        bowlingOvers.setText(String.valueOf(bowling.overs));
        bowlingBalls.setText(String.valueOf(bowling.balls));
        bowlingMaidens.setText(String.valueOf(bowling.maidens));
        bowlingWickets.setText(String.valueOf(bowling.wickets));
        bowlingRunsBall.setText(String.valueOf(bowling.runsball));
    }

    @Override
    public void onClick(View v) {
    }
}
