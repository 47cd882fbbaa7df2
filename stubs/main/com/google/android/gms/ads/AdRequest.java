/*
 * Stand-in for the ad SDK's AdRequest (play-services-ads, not served here): an empty request.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** The code a load reports when no ad is to be had. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
