package com.quick.fitness;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shown for every fourth day of the plan, which has no training.
 */
public class RestDayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Rest Day: take a break and recover for the next training day.");
        setContentView(text);
    }
}
