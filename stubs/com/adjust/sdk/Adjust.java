/*
 * Stand-in for the Adjust SDK (the ad attribution service, not rebuilt here): logs the ad revenue
 * event it would send.
 */
package com.adjust.sdk;

import android.util.Log;

public class Adjust {

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.d("Adjust", "trackAdRevenue " + adRevenue);
    }
}
