/*
 * Callback that reports a clicked view together with its integer position.
 */
package com.quick.fitness.interfaces;

import android.view.View;

public interface ItemClickListner {
    void onClick(View view, int position);
}
