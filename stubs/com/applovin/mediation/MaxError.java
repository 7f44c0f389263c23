/*
 * Stand-in for AppLovin MAX's error (an ad service, not rebuilt here).
 */
package com.applovin.mediation;

public class MaxError {

    private final String adLoadFailureInfo;

    public MaxError(String adLoadFailureInfo) {
        this.adLoadFailureInfo = adLoadFailureInfo;
    }

    public String getAdLoadFailureInfo() {
        return adLoadFailureInfo;
    }

    @Override
    public String toString() {
        return "MaxError{" + adLoadFailureInfo + "}";
    }
}
