/*
 * Binds a list of Excercise days into rows. Each row shows its progress on a donut ring, except
 * every fourth row, which is a rest day and shows the image instead. A tap on a rest row opens
 * RestDayActivity. A tap on any other row hands that Excercise to the ExerciseClick callback
 * supplied by the caller.
 */
package com.quick.fitness.adaptors;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quick.fitness.R;
import com.quick.fitness.RestDayActivity;
import com.quick.fitness.interfaces.ExerciseClick;
import com.quick.fitness.interfaces.ItemClickListner;
import com.quick.fitness.models.Excercise;

import java.util.List;

public class DaysAdapter extends RecyclerView.Adapter<DaysHolder> {
    private List<Excercise> excerciseList;
    private Context context;
    ExerciseClick listner;
    /**
     * Static, so it is shared by every DaysAdapter instance. It holds the 1-based position of the
     * last row bound or tapped and is overwritten by each bind and tap.
     */
    public static int pos;

    public DaysAdapter(List<Excercise> excerciseList, Context context, ExerciseClick listner) {
        this.excerciseList = excerciseList;
        this.context = context;
        this.listner = listner;
    }



    @Override
    public DaysHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_days, parent, false);
        return new DaysHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DaysHolder holder, final int position) {
        holder.image.setBackgroundResource(excerciseList.get(position).getImage_id());
        holder.text.setText(excerciseList.get(position).getName());
        // The stored progress is scaled by ten for the ring, e.g. 3 becomes 30.
        int progress=excerciseList.get(position).getProgress()*10;
        // Converted to 1-based, so positions 3, 7 and 11 (days 4, 8 and 12) are rest days.
        pos=position+1;
        // every fourth day is a rest day
        if (pos%4==0){
            holder.donut_progress.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
        }else {
            // A recycled rest-day row comes back with its ring hidden and its image shown.
            holder.donut_progress.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            holder.donut_progress.setDonut_progress(String.valueOf(progress));
            Log.d("setprogress>>",""+progress);
        }

        // A new listener replaces the old one on every bind. Its position parameter is the one the
        // holder reports at tap time, not the position bound here.
        holder.setItemClickListner(new ItemClickListner() {
            @Override
            public void onClick(View view, int position) {
                pos=position+1;
                Log.d("restday>>",""+pos);
                if (pos%4==0){
                    Intent i = new Intent(context, RestDayActivity.class);
                    // Needed because context need not be an Activity, and starting an activity
                    // from a non-Activity context requires a new task.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }else {
                    Excercise excercise = excerciseList.get(position);
                    listner.callback(excercise);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return excerciseList.size();
    }

}
