/*
 * Stand-in for AppLovin MAX's revenue listener (an ad service, not rebuilt here).
 */
package com.applovin.mediation;

public interface MaxAdRevenueListener {

    void onAdRevenuePaid(MaxAd ad);
}
