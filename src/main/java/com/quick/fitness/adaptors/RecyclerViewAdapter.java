/*
 * Shows exercises as rows of an image and a name, and hands the tapped Excercise to the
 * ExerciseClick callback given by the caller. Unlike DaysAdapter, no row becomes a rest day and no
 * progress ring is filled.
 */
package com.quick.fitness.adaptors;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quick.fitness.R;
import com.quick.fitness.interfaces.ExerciseClick;
import com.quick.fitness.interfaces.ItemClickListner;
import com.quick.fitness.models.Excercise;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private List<Excercise> excerciseList;
    private Context context;
    /**
     * Called on every tap without a null check, so the caller must supply one.
     */
    ExerciseClick listner;

    public RecyclerViewAdapter(List<Excercise> excerciseList, Context context, ExerciseClick listner) {
        this.excerciseList = excerciseList;
        this.context = context;
        this.listner = listner;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_excercise, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        holder.image.setBackgroundResource(excerciseList.get(position).getImage_id());
        holder.text.setText(excerciseList.get(position).getName());

        // A fresh listener is set on each bind. It reads excerciseList at the position reported at
        // tap time, so the list must still hold that index.
        holder.setItemClickListner(new ItemClickListner() {
            @Override
            public void onClick(View view, int position) {
                Excercise excercise = excerciseList.get(position);
                listner.callback(excercise);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the list's current size, so changes to the list show only after the adapter is
        // notified.
        return excerciseList.size();
    }

}
