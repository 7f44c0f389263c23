/*
 * Stand-in for what AppLovin MAX's ad formats share (an ad service, not rebuilt here). The stand-in
 * fills and shows an ad itself when the device has a connected network and fails otherwise. Every
 * listener call is posted to the main thread, and a destroyed ad calls none.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

class StandInAd {

    private final String adUnitId;
    private final Context context;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready = false;
    private boolean destroyed = false;

    StandInAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context.getApplicationContext();
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        boolean connected = connected();
        post(() -> {
            ready = connected;
            if (connected) {
                listener.onAdLoaded(new MaxAd(adUnitId));
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError("no network connection"));
            }
        });
    }

    /**
     * Plays the ad to its end (AdmobAndroid shows only a ready one): a rewarded ad rewards the user.
     * Without a network the display fails. Either way the ad is used up.
     */
    public void showAd() {
        MaxAd ad = new MaxAd(adUnitId);
        boolean connected = connected();
        ready = false;
        post(() -> {
            if (!connected) {
                listener.onAdDisplayFailed(ad, new MaxError("no network connection"));
                return;
            }
            listener.onAdDisplayed(ad);
            if (listener instanceof MaxRewardedAdListener) {
                MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
                rewardedListener.onRewardedVideoStarted(ad);
                rewardedListener.onRewardedVideoCompleted(ad);
                rewardedListener.onUserRewarded(ad, new MaxReward());
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            listener.onAdHidden(ad);
        });
    }

    public void destroy() {
        Log.d("AppLovinSdk", "destroy " + adUnitId);
        destroyed = true;
        ready = false;
    }

    private boolean connected() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private void post(Runnable call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                call.run();
            }
        });
    }
}
