/*
 * Stand-in for the ad SDK's AdSize (play-services-ads, not served here): the banner size.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
