/*
 * Stand-in for AppLovin MAX's interstitial ad (an ad service, not rebuilt here); StandInAd does the work.
 */
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxInterstitialAd extends StandInAd {

    public MaxInterstitialAd(String adUnitId, Context context) {
        super(adUnitId, context);
    }
}
