package com.quick.fitness.adaptors;

import android.view.View;

/**
 * An exercise row is a day row without the ring, so DaysHolder finds its image and name and
 * forwards its clicks.
 */
class RecyclerViewHolder extends DaysHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
