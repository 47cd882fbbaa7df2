package com.quick.fitness.adaptors;

import android.view.View;

/**
 * A diet day row is a day row with only its name, so DaysHolder finds the text and forwards its
 * clicks.
 */
class DietplanHolder extends DaysHolder {

    public DietplanHolder(View itemView) {
        super(itemView);
    }
}
