/*
 * Drives GameActivity and its AdmobAndroid under Robolectric and checks the ad flows through the
 * log lines and views they leave. Each test begins with start(), which creates and resumes the
 * activity and then drains the main looper, because AppLovinSdk.initializeSdk and every StandInAd
 * listener call are posted there rather than run inline. network() flips the connectivity that
 * StandInAd reads at the moment loadAd or showAd is called, so a change between a call and idle()
 * affects only later calls. Most assertions count or order ShadowLog messages by tag.
 */
package com.gartarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import eightball.tournaments.magiplay.billiard.city.pool.eightball.tournaments.R;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private ActivityController<GameActivity> controller;

    /** Starts GameActivity as Android does and lets the SDK's posted calls run. */
    private AdmobAndroid start() {
        // setup() runs create, start, resume and visible in order, so onCreate has built
        // AdmobAndroid and onResume has reached it before the first idle.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        // Without this, SDK initialization and the first loads stay queued, and every readiness
        // check would see nothing loaded.
        idle();
        return controller.get().m_admobAndroid;
    }

    private static void idle() {
        // Runs the queued main-looper tasks, including ones they post in turn, so a single call
        // settles a chain such as a failed load and its retries.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void network(NetworkInfo.State state) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Robolectric's default active network starts connected; a status change here is seen by
        // StandInAd.connected() on its next call, while already posted callbacks keep the value
        // read earlier.
        shadowOf(connectivity.getActiveNetworkInfo()).setConnectionStatus(state);
    }

    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static long count(String tag, String text) {
        return log(tag).stream().filter(msg -> msg.contains(text)).count();
    }

    /** Where the first log line that starts with text stands. */
    private static int line(String text) {
        // Searches all tags together, so indexes from different tags can be compared for order; a
        // missing line gives -1.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (int i = 0; i < logs.size(); i++) {
            if (logs.get(i).msg.startsWith(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Makes the calls on a thread of their own, as the game does, and waits for them. */
    private static void onGameThread(Runnable calls) throws InterruptedException {
        // The view changes these calls cause only appear after idle(), so the banner test checks
        // its results after joining and idling.
        Thread game = new Thread(calls);
        game.start();
        game.join();
    }

    private static long events(String name) {
        // GameActivity.setGameLogEvent logs "setGameLogEvent " plus the name under this tag, so
        // this counts game log events by name.
        return count("GameActivity", "setGameLogEvent " + name);
    }

    @Test
    public void startLoadsRewardedVideoAndBannerButNotInterstitial() {
        AdmobAndroid admob = start();
        assertTrue(admob.rewardVideoEnable());
        assertTrue(admob.canShowBanner());
        assertFalse(admob.interstitialEnable());
    }

    @Test
    public void interstitialLoadsOnceShowsAndLoadsTheNext() {
        AdmobAndroid admob = start();
        assertFalse(admob.interstitialEnable());
        // One load request logs one event; asking again while the ad is loaded must not log a
        // second.
        admob.loadADInterstitialStatic();
        assertEquals(1, events("load_AD_Interstitial"));
        idle();
        assertTrue(admob.interstitialEnable());
        admob.loadADInterstitialStatic();
        assertEquals(1, events("load_AD_Interstitial"));
        admob.showADInterstitial();
        idle();
        // Two successes: the first load plus the one the show starts after the ad closes.
        assertEquals(2, events("Interstitial_Load_Success"));
        admob.showADInterstitial();
        idle();
        assertEquals(2, admob.getCountInterstitialDisplay());
        assertTrue(admob.interstitialEnable());
        // StandInAd marks the ad used in showAd even when the offline display fails, so after
        // reconnecting the interstitialEnable call is expected to bring a new load.
        network(NetworkInfo.State.DISCONNECTED);
        admob.showADInterstitial();
        idle();
        network(NetworkInfo.State.CONNECTED);
        admob.interstitialEnable();
        idle();
        assertTrue(admob.interstitialEnable());
    }

    @Test
    public void rewardedVideoPaysOnceAfterItClosed() {
        AdmobAndroid admob = start();
        // The show reads the network while still connected, so the video plays and rewards; the
        // reload after it closes runs disconnected and fails.
        admob.showADRewardVideo();
        network(NetworkInfo.State.DISCONNECTED);
        idle();
        assertEquals(1, count("GameJNI", "reward"));
        assertTrue(line("game: video reward received") > line("video onAdHidden"));
        assertTrue(line("video onAdHidden") > line("video: onUserRewarded"));
        assertTrue(events("Video_Load_Failure") > 0);
        long loads = events("load_ADReward_Video");
        // With no ready video after the failed reload, this show gives no reward, only a new load
        // request.
        admob.showADRewardVideo();
        idle();
        assertEquals(1, count("GameJNI", "reward"));
        assertTrue(events("load_ADReward_Video") > loads);
    }

    @Test
    public void bannerShowsOnceAtTheBottomAndHideLoadsANewOne() throws InterruptedException {
        AdmobAndroid admob = start();
        GameActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        admob.showBanner();
        admob.showBanner();
        assertEquals(1, content.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.banner_height), params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
        // Hiding removes the view at once, without idle, and the next idle loads a replacement
        // banner, giving the second onAdLoaded.
        admob.hideBanner();
        assertEquals(0, content.getChildCount());
        idle();
        assertTrue(admob.canShowBanner());
        assertEquals(2, count("AppLovinMaxSdk", "banner: onAdLoaded"));
        onGameThread(() -> { admob.showBanner(); admob.showBanner(); });
        idle();
        assertEquals(1, content.getChildCount());
        onGameThread(() -> { admob.hideBanner(); admob.hideBanner(); });
        idle();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void shownAdsRevenueReachesAdjust() {
        AdmobAndroid admob = start();
        admob.interstitialEnable();
        idle();
        admob.showADInterstitial();
        admob.showADRewardVideo();
        idle();
        // One trackAdRevenue line per paid ad, built by AdjustAdRevenue.toString; MaxAd reports
        // 0.002 and network AppLovin, and the interstitial's line is expected first.
        List<String> sent = log("Adjust");
        assertEquals(2, sent.size());
        assertTrue(sent.get(0).contains("source=applovin_max_sdk, revenue=0.002 USD, network=AppLovin, unit=YOUR_INTERSTITIAL_AD_UNIT_ID"));
        assertTrue(sent.get(1).contains("source=applovin_max_sdk, revenue=0.002 USD, network=AppLovin, unit=YOUR_REWARDED_AD_UNIT_ID"));
    }

    @Test
    public void failedLoadsAreRetriedFourTimesAndALoadRenewsTheBudget() {
        network(NetworkInfo.State.DISCONNECTED);
        AdmobAndroid admob = start();
        admob.interstitialEnable();
        idle();
        // Five failures per format: the first load plus four retries, then no more.
        assertEquals(5, events("Interstitial_Load_Failed"));
        assertEquals(5, events("Video_Load_Failure"));
        assertEquals(5, count("AppLovinMaxSdk", "banner: onAdLoadFailed"));
        admob.showADInterstitial();
        admob.showADRewardVideo();
        admob.showBanner();
        idle();
        assertEquals(0, events("Start_Show_AD_Interstitial") + events("show_ADReward_Video") + count("GameJNI", "reward"));
        assertEquals(0, ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildCount());

        network(NetworkInfo.State.CONNECTED);
        // A successful load renews the retry budget: the reload that hiding starts offline fails
        // five more times, ten in all.
        admob.loadBanner();
        idle();
        admob.showBanner();
        network(NetworkInfo.State.DISCONNECTED);
        admob.hideBanner();
        idle();
        assertEquals(10, count("AppLovinMaxSdk", "banner: onAdLoadFailed"));
    }

    @Test
    public void destroyReleasesAllThreeAdsAndLaterCallsCreateNewOnes() {
        AdmobAndroid admob = start();
        controller.pause().stop().destroy();
        assertEquals(1, count("AppLovinMaxSdk", "SDK onResume"));
        assertEquals(1, count("AppLovinMaxSdk", "SDK onPause"));
        // StandInAd logs destroy once per ad and MaxAdView forwards its own, so three lines mean
        // the interstitial, rewarded ad and banner were each destroyed.
        assertEquals(3, count("AppLovinSdk", "destroy"));
        admob.showADRewardVideo();
        idle();
        assertEquals(2, count("AppLovinMaxSdk", "video: createRewardedAd"));
        assertTrue(admob.rewardVideoEnable());
    }
}
