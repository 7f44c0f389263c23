/*
 * Stand-in for AppLovin MAX's rewarded ad (an ad service, not rebuilt here); StandInAd does the work.
 */
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxRewardedAd extends StandInAd {

    private MaxRewardedAd(String adUnitId, Context context) {
        super(adUnitId, context);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        return new MaxRewardedAd(adUnitId, context);
    }
}
