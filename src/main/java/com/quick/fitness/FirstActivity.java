package com.quick.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Splash screen that plays the zoom animation and then moves on to the home screen.
 */
public class FirstActivity extends AppCompatActivity {
    ImageView img;
    TextView tvappnm1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // The fullscreen flag hides the status bar while the splash shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        img = (ImageView) findViewById(R.id.imgvw);
        tvappnm1 = (TextView) findViewById(R.id.tvappnm1);

        Animation myFadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
        img.startAnimation(myFadeInAnimation);
        final Intent next = new Intent(FirstActivity.this, HomeActivity.class);

        // Show the splash screen for three seconds, then open the home screen
        Thread timer = new Thread() {
            public void run() {
                try {
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // This is in finally, so the home screen still opens if the sleep is
                    // interrupted; finish removes the splash from the back stack. A splash left
                    // with back or replaced on rotation opens nothing.
                    if (!isFinishing() && !isDestroyed()) {
                        startActivity(next);
                        finish();
                    }
                }
            }
        };
        timer.start();
    }
}
