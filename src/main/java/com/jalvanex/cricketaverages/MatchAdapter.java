/*
 * Shows a list of Match records in a RecyclerView, one row per match, and opens the score screen
 * when a row is tapped. onCreateViewHolder inflates a row and a MatchViewHolder looks up its
 * TextViews once. onBindViewHolder writes each match field into those views as text, sets
 * alternating row colours and attaches a click listener. That listener reads the displayed text
 * back out of the row, parses the numeric fields into a Bundle and navigates with it, so the data
 * passed on is exactly what the row shows.
 */
package com.jalvanex.cricketaverages;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MatchViewHolder> {
    private Context context;
    private Cursor mCursor;
    private DataBaseHelper mDatabase;
    /**
     * Backing data: getItemCount returns its size and onBindViewHolder indexes it directly by
     * adapter position.
     */
    private ArrayList<Match> matchList;
    private OnMatchListener mOnMatchListener;


    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * on the next bind.
     */
    public MatchAdapter(ArrayList<Match> matchList, OnMatchListener mOnMatchListener) {
        this.matchList = matchList;
        this.mOnMatchListener = mOnMatchListener;
        this.mDatabase = new DataBaseHelper(context);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; the new
     * holder carries the fragment's listener.
     */
    public MatchAdapter.MatchViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.list_items_matches, group, false);
        return new MatchViewHolder(view, mOnMatchListener);
    }

    /**
     * Each numeric field goes through String.valueOf because TextView.setText(int) would treat the
     * number as a string resource id rather than as text.
     */
    public void onBindViewHolder(MatchAdapter.MatchViewHolder holder, int position) {
        Match match = this.matchList.get(position);
        holder.tx_Id.setText(String.valueOf(match.get_id()));
        holder.tx_Opponent.setText(match.getOpponent());
        holder.tx_Ground.setText(match.getGround());
        holder.tx_Date.setText(match.getDate());
        holder.tx_Year.setText(String.valueOf(match.getYear()));
        holder.tx_Result.setText(match.getResult());
        holder.tx_HowOut.setText(match.getHowout());
        holder.tx_BatNum.setText(String.valueOf(match.getBatnumber()));
        holder.tx_BallsFaced.setText(String.valueOf(match.getBallsfaced()));
        holder.tx_Fours.setText(String.valueOf(match.getFours()));
        holder.tx_Sixes.setText(String.valueOf(match.getSixes()));
        holder.tx_RunsBat.setText(String.valueOf(match.getRunsbat()));
        holder.tx_Overs.setText(String.valueOf(match.getOvers()));
        holder.tx_Balls.setText(String.valueOf(match.getBalls()));
        holder.tx_Maidens.setText(String.valueOf(match.getMaidens()));
        holder.tx_Wickets.setText(String.valueOf(match.getWickets()));
        holder.tx_RunsBall.setText(String.valueOf(match.getRunsball()));
        holder.tx_Catches.setText(String.valueOf(match.getCatches()));
        holder.tx_RunOuts.setText(String.valueOf(match.getRunouts()));
        holder.tx_KeeperCatches.setText(String.valueOf(match.getKcatches()));
        holder.tx_Stumpings.setText(String.valueOf(match.getKstumpings()));
        int id = match.get_id();
        // Stores the match id on the row view as an Integer tag, alongside the id shown in tvaId.
        holder.itemView.setTag(Integer.valueOf(id));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Looks the TextViews up again on the clicked row (the itemView) instead of using
            // match, so the bundle is built from the displayed text; for example a year shown as
            // "2019" is parsed back to 2019.
            public void onClick(View clickedView)
            {
                TextView tx_Id = clickedView.findViewById(R.id.tvaId);
                TextView tx_Opponent = clickedView.findViewById(R.id.tvaOpponent);
                TextView tx_Ground = clickedView.findViewById(R.id.tvaGround);
                TextView tx_Date = clickedView.findViewById(R.id.tvaDate);
                TextView tx_Year = clickedView.findViewById(R.id.tvaYear);
                TextView tx_Result = clickedView.findViewById(R.id.tvaResult);
                TextView tx_HowOut = clickedView.findViewById(R.id.tvaHowOut);
                TextView tx_BatNum = clickedView.findViewById(R.id.tvaBatNum);
                TextView tx_BallsFaced = clickedView.findViewById(R.id.tvaBallsFaced);
                TextView tx_Fours = clickedView.findViewById(R.id.tvaFours);
                TextView tx_Sixes = clickedView.findViewById(R.id.tvaSixes);
                TextView tx_RunsBat = clickedView.findViewById(R.id.tvaRunsBat);
                TextView tx_Overs = clickedView.findViewById(R.id.tvaOvers);
                TextView tx_Balls = clickedView.findViewById(R.id.tvaBalls);
                TextView tx_Maidens = clickedView.findViewById(R.id.tvaMaidens);
                TextView tx_Wickets = clickedView.findViewById(R.id.tvaWickets);
                TextView tx_RunsBall = clickedView.findViewById(R.id.tvaRunsBall);
                TextView tx_Catches = clickedView.findViewById(R.id.tvaCatches);
                TextView tx_RunOuts = clickedView.findViewById(R.id.tvaRunOuts);
                TextView tx_KeeperCatches = clickedView.findViewById(R.id.tvaKeeperCatches);
                TextView tx_Stumpings = clickedView.findViewById(R.id.tvaKeeperStumpings);
                Bundle bundle = new Bundle();
                // Every unguarded Integer.parseInt here throws NumberFormatException if its view
                // holds non-numeric text, which ends the click before navigation; the values were
                // written by String.valueOf of ints, so they round-trip.
                bundle.putInt("_id", Integer.parseInt(tx_Id.getText().toString()));
                bundle.putString("opponent", tx_Opponent.getText().toString());
                bundle.putString("ground", tx_Ground.getText().toString());
                bundle.putString("date", tx_Date.getText().toString());
                bundle.putInt("year", Integer.parseInt(tx_Year.getText().toString()));
                bundle.putString("result", tx_Result.getText().toString());
                bundle.putString("howout", tx_HowOut.getText().toString());
                // Only the batting number is guarded: if its text does not parse, the "batnumber"
                // key is left out of the bundle, and a receiver calling getInt gets its default (0
                // unless another is given).
                try {
                    bundle.putInt("batnumber", Integer.parseInt(tx_BatNum.getText().toString()));
                } catch (Exception e) {
                }

                bundle.putInt("ballsfaced", Integer.parseInt(tx_BallsFaced.getText().toString()));
                bundle.putInt("fours", Integer.parseInt(tx_Fours.getText().toString()));
                bundle.putInt("sixes", Integer.parseInt(tx_Sixes.getText().toString()));
                bundle.putInt("runsbat", Integer.parseInt(tx_RunsBat.getText().toString()));
                bundle.putInt("overs", Integer.parseInt(tx_Overs.getText().toString()));
                bundle.putInt("balls", Integer.parseInt(tx_Balls.getText().toString()));
                bundle.putInt("maidens", Integer.parseInt(tx_Maidens.getText().toString()));
                bundle.putInt("wickets", Integer.parseInt(tx_Wickets.getText().toString()));
                bundle.putInt("runsball", Integer.parseInt(tx_RunsBall.getText().toString()));
                bundle.putInt("catches", Integer.parseInt(tx_Catches.getText().toString()));
                bundle.putInt("runouts", Integer.parseInt(tx_RunOuts.getText().toString()));
                bundle.putInt("kcatches", Integer.parseInt(tx_KeeperCatches.getText().toString()));
                bundle.putInt("stumpings", Integer.parseInt(tx_Stumpings.getText().toString()));
                // Navigates with the NavController found from the row view, following the
                // match-list-to-score action and handing over the bundle as arguments.
                Navigation.findNavController(holder.itemView).navigate(R.id.action_matchFragment_to_scoreFragment, bundle);
            }
        });
        // Odd positions get the tinted colour and even ones white, so position 3 is tinted and 4
        // is white. Both branches set a colour because rows are recycled and would otherwise keep
        // the previous row's background.
        if (position % 2 == 1) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFA6B6CD"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }
    }

    @Override
    public int getItemCount() {
        return this.matchList.size();
    }

    /**
     * Callback to the hosting screen with the adapter position of a tapped row.
     */
    public interface OnMatchListener {
        void onMatchClick(int position);
    }

    /**
     * Caches the row's TextViews once per inflated view, so binding does not search the view tree
     * on every scroll.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        OnMatchListener onMatchListener;
        private TextView tx_Id;
        private TextView tx_Opponent;
        private TextView tx_Ground;
        private TextView tx_Date;
        private TextView tx_Year;
        private TextView tx_Result;
        private TextView tx_HowOut;
        private TextView tx_BatNum;
        private TextView tx_BallsFaced;
        private TextView tx_Fours;
        private TextView tx_Sixes;
        private TextView tx_RunsBat;
        private TextView tx_Overs;
        private TextView tx_Balls;
        private TextView tx_Maidens;
        private TextView tx_Wickets;
        private TextView tx_RunsBall;
        private TextView tx_Catches;
        private TextView tx_RunOuts;
        private TextView tx_KeeperCatches;
        private TextView tx_Stumpings;

        public MatchViewHolder(View view, OnMatchListener onMatchListener) {
            super(view);
            this.tx_Id = view.findViewById(R.id.tvaId);
            this.tx_Opponent = view.findViewById(R.id.tvaOpponent);
            this.tx_Ground = view.findViewById(R.id.tvaGround);
            this.tx_Date = view.findViewById(R.id.tvaDate);
            this.tx_Year = view.findViewById(R.id.tvaYear);
            this.tx_Result = view.findViewById(R.id.tvaResult);
            this.tx_HowOut = view.findViewById(R.id.tvaHowOut);
            this.tx_BatNum = view.findViewById(R.id.tvaBatNum);
            this.tx_BallsFaced = view.findViewById(R.id.tvaBallsFaced);
            this.tx_Fours = view.findViewById(R.id.tvaFours);
            this.tx_Sixes = view.findViewById(R.id.tvaSixes);
            this.tx_RunsBat = view.findViewById(R.id.tvaRunsBat);
            this.tx_Overs = view.findViewById(R.id.tvaOvers);
            this.tx_Balls = view.findViewById(R.id.tvaBalls);
            this.tx_Maidens = view.findViewById(R.id.tvaMaidens);
            this.tx_Wickets = view.findViewById(R.id.tvaWickets);
            this.tx_RunsBall = view.findViewById(R.id.tvaRunsBall);
            this.tx_Catches = view.findViewById(R.id.tvaCatches);
            this.tx_RunOuts = view.findViewById(R.id.tvaRunOuts);
            this.tx_KeeperCatches = view.findViewById(R.id.tvaKeeperCatches);
            this.tx_Stumpings = view.findViewById(R.id.tvaKeeperStumpings);
            this.onMatchListener = onMatchListener;
        }

        /**
         * getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not bound to
         * a current item, and that value is forwarded as is.
         */
        public void onClick(View view) {
            this.onMatchListener.onMatchClick(getAdapterPosition());
        }
    }
}
