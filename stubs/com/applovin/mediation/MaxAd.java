/*
 * Stand-in for AppLovin MAX's ad (an ad service, not rebuilt here): an ad that the stand-in itself
 * fills, paid at its own price, with no placement since AdmobAndroid gives none.
 */
package com.applovin.mediation;

public class MaxAd {

    private static final double REVENUE_USD = 0.002;

    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public double getRevenue() {
        return REVENUE_USD;
    }

    public String getPlacement() {
        return null;
    }

    @Override
    public String toString() {
        return "MaxAd{adUnitId=" + adUnitId + "}";
    }
}
