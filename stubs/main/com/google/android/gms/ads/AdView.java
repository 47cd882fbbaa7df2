/*
 * Stand-in for the ad SDK's banner view (play-services-ads, not served here). There is no ad
 * network, so every load fails: the listener hears onAdFailedToLoad once the current call returns,
 * since the app sets its listener after loadAd.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    // 3: no ad to be had.
                    adListener.onAdFailedToLoad(3);
                }
            }
        });
    }
}
