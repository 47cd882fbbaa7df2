/*
 * Stand-in for the ad SDK's MobileAds (play-services-ads, not served here): there is no ad network
 * to initialise.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
