/*
 * Holds the views of one day row and forwards a tap anywhere on the row to the ItemClickListner
 * the adapter last set, together with the row's current adapter position.
 */
package com.quick.fitness.adaptors;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.quick.fitness.R;
import com.quick.fitness.interfaces.ItemClickListner;

import pl.droidsonroids.gif.GifTextView;

class DaysHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public GifTextView image;
    public TextView text;
     DonutProgress donut_progress;

    private ItemClickListner itemClickListner;

    public DaysHolder(View itemView) {
        super(itemView);
        image = (GifTextView) itemView.findViewById(R.id.ex_img);
        text = (TextView) itemView.findViewById(R.id.ex_name);
        donut_progress = (DonutProgress)itemView.findViewById(R.id.donut_progress);



        // The holder is its own click listener, so the adapter must set an ItemClickListner during
        // binding before any tap; onClick calls it without a null check.
        itemView.setOnClickListener(this);
    }

    public void setItemClickListner(ItemClickListner itemClickListner) {

        this.itemClickListner = itemClickListner;
    }


    @Override
    public void onClick(View view) {

        // getAdapterPosition can return RecyclerView.NO_POSITION while the row is being removed.
        this.itemClickListner.onClick(view, getAdapterPosition());

    }
}
