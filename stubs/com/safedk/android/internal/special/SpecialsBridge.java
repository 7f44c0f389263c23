/*
 * Stand-in for SafeDK's bridge (AppLovin's ad tooling, not served): destroys the banner view.
 */
package com.safedk.android.internal.special;

import com.applovin.mediation.ads.MaxAdView;

public class SpecialsBridge {

    public static void maxAdViewDestroy(MaxAdView adView) {
        adView.destroy();
    }
}
