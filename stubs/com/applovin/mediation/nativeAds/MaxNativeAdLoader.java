/*
 * Stand-in for AppLovin MAX's native ad loader (an ad service, not rebuilt here): AdmobAndroid only
 * declares a field of this type.
 */
package com.applovin.mediation.nativeAds;

public class MaxNativeAdLoader {
}
