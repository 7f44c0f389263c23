/*
 * Wraps AppLovin MAX mediation for one game activity, managing an interstitial, a rewarded video
 * and a bottom banner, and reporting interstitial and rewarded revenue to Adjust. init stores the
 * activity and starts SDK initialization, and the SDK callback creates all three ad objects: the
 * rewarded and banner ads start loading at once, and the interstitial waits for its first load
 * call. Each format keeps a load state, a retry counter and a load timestamp, and its load method
 * gates on these before posting the SDK call to the UI thread. Listener callbacks move the states,
 * retry failed loads and reload after an ad is closed. The game polls the enable methods, which
 * also trigger loads, and then calls the show methods.
 */
package com.gartarel;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AdSettings;

import eightball.tournaments.magiplay.billiard.city.pool.eightball.tournaments.R;

/**
 * Registered as the revenue listener of the interstitial and rewarded ads only; the banner never
 * gets one, so banner revenue does not reach onAdRevenuePaid.
 */
public class AdmobAndroid implements MaxAdRevenueListener {

    /**
     * Per-format load states. They are read by the load gates, the enable checks, showBanner and
     * canShowBanner, and written by the listeners.
     */
    private int State_LoadInterstitial_Static = State_Load_None;
    private int State_LoadRewardVideo = State_Load_None;
    private int State_LoadBanner = State_Load_None;
    /**
     * Counts interstitial onAdDisplayed callbacks for the life of this object. It is never reset
     * and is read only through getCountInterstitialDisplay.
     */
    private int Count_InterstitialDisplay = 0;

    private static final String TAG = "AppLovinMaxSdk";

    /**
     * Load states run None -> Ing -> Success or Failed. Hide, reward or onDestroy resets them to
     * None, so the next load call passes the gate.
     */
    private static final int State_Load_None = 0;
    private static final int State_Load_Ing = 1;
    private static final int State_Load_Success = 2;
    private static final int State_Load_Failed = 3;

    private static final String Interstitial_Ad_Unit_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String RewardVideo_Ad_Unit_ID = "YOUR_REWARDED_AD_UNIT_ID";
    private static final String Banner_Ad_Unit_ID = "YOUR_BANNER_AD_UNIT_ID";

    /**
     * Time in milliseconds after which a load stuck in Ing may start again. Example: a load starts
     * at t=0, so a call at t=10s returns early, while a call at t=31s resets the timestamp and
     * loads again.
     */
    private static final long m_LoadWaitTime = 30 * 1000;

    private AdmobAndroid  m_admobSDK = null;
    private GameActivity m_activity = null;
    private MaxInterstitialAd m_Interstitial = null;
    private MaxRewardedAd m_RewardedAd = null;
    private MaxAdView m_BannerAd = null;
    /**
     * Retry counters. Failures increment them, and a retry starts only while the count is below 5.
     * A load success resets them, and the interstitial counter is also reset on hide.
     */
    private int m_retryAttemptInterstitial = 0;
    private int m_retryAttemptRewardedAd = 0;
    private int m_retryAttemptBannerAd = 0;

    private long m_LoadInterstitialTime = 0;
    private long m_LoadRewardVideoTime = 0;
    private long m_LoadBannerTime = 0;
    /**
     * Set by onUserRewarded and read in the rewarded onAdHidden to decide whether the game is told
     * to grant the reward. It is cleared when a show starts and after each hide.
     */
    boolean m_bComplete = false;
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;
    /**
     * Becomes true only in the SDK init callback. While it is false, the create methods run
     * initAdSdk again instead of building ad objects.
     */
    private boolean m_bIsInitAdSdk = false;

    private MaxAdListener maxAdListener = new MaxAdListener()
    {
        @Override
        public void onAdLoaded(final MaxAd ad) {
            // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
            Log.d(TAG, "interstitialAd: onInterstitialLoaded Success");
            // A Success state makes interstitialEnable report true once the SDK also reports the
            // ad ready, and makes the load gate ignore further load calls.
            State_LoadInterstitial_Static = State_Load_Success;
            m_retryAttemptInterstitial = 0;
            m_activity.setGameLogEvent("Interstitial_Load_Success");
        }

        @Override
        public void onAdDisplayed(final MaxAd ad) {
            Log.d(TAG, "interstitialAd: onAdDisplayed(已经显示过的广告) ad= "+ad);
            Count_InterstitialDisplay++;
        }

        @Override
        public void onAdHidden(final MaxAd ad) {
            Log.d(TAG, "interstitialAd: onAdHidden ad:"+ad);
            // The state goes back to None before the reload, because a Success state would make
            // loadADInterstitialStatic return without loading.
            State_LoadInterstitial_Static = State_Load_None;
            m_retryAttemptInterstitial = 0;
            loadADInterstitialStatic();
        }

        @Override
        public void onAdClicked(final MaxAd ad) {
            Log.d(TAG, "interstitialAd: onAdClicked ad:"+ad);
        }

        @Override
        public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            // Interstitial ad failed to load
            Log.d(TAG, "interstitialAd: onInterstitialFailed,error:"+error.getAdLoadFailureInfo());
            // The Failed state lets the immediate retry pass the gate. Example: the counter goes
            // 1, 2, 3, 4 with a retry each time, and the fifth failure makes it 5 and stops
            // retrying until a success or a hide resets it.
            State_LoadInterstitial_Static = State_Load_Failed;
            m_activity.setGameLogEvent("Interstitial_Load_Failed");
            m_retryAttemptInterstitial++;
            if (m_retryAttemptInterstitial<5) {
                loadADInterstitialStatic();
            }
        }

        @Override
        public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            Log.d(TAG, "interstitialAd onAdDisplayFailed error:" + error.getAdLoadFailureInfo());
            // Display failures draw on the same retry budget as load failures.
            State_LoadInterstitial_Static = State_Load_Failed;
            m_retryAttemptInterstitial++;
            if (m_retryAttemptInterstitial < 5) {
                loadADInterstitialStatic();
            }
        }

    };

    /**
     * Listener for the rewarded ad. A reward reaches the game only through onAdHidden, after
     * onUserRewarded has set m_bComplete.
     */
    private MaxRewardedAdListener maxRewardedAdListener = new MaxRewardedAdListener()
    {

        @Override
        public void onAdLoaded(final MaxAd maxAd)
        {
            State_LoadRewardVideo = State_Load_Success;
            m_retryAttemptRewardedAd = 0;
            Log.d(TAG, "video onRewardedVideoLoad Success");
            m_activity.setGameLogEvent("Video_Load_LoadSuccess");
        }

        @Override
        public void onAdDisplayed(final MaxAd maxAd)
        {
            Log.d(TAG, "video onAdDisplayed ad=:" + maxAd);
            // Uses one step of the retry budget for each display. While the state is still
            // Success, the load call returns through its Success branch without loading.
            m_retryAttemptRewardedAd++;
            if (m_retryAttemptRewardedAd<5){
                loadADRewardVideo();
            }
        }

        @Override
        public void onAdHidden(final MaxAd maxAd)
        {
            Log.d(TAG, "video onAdHidden ad=:" + maxAd);
            // The state is reset before the reload at the end, so the gate lets that load through.
            State_LoadRewardVideo = State_Load_None;
            // The game is notified only if onUserRewarded fired during this showing. Clearing the
            // flag afterwards keeps a later close without a reward from granting one.
            if (m_bComplete)
            {
                m_activity.APIPlayVideoOkJNI();
            }
            m_bComplete = false;
            loadADRewardVideo();
        }

        @Override
        public void onAdClicked(final MaxAd ad) {
            Log.d(TAG, "video onAdClicked ad=:" + ad);
        }

        @Override
        public void onAdLoadFailed(final String adUnitId, final MaxError maxError)
        {
            // Rewarded Video failed to load
            Log.e(TAG, "video: onRewardedVideoLoadFailure id:"+adUnitId+",error:"+maxError.getAdLoadFailureInfo());
            m_activity.setGameLogEvent("Video_Load_Failure");
            // Same budget as the interstitial: at most 4 immediate retries, with the counter reset
            // only by onAdLoaded here.
            State_LoadRewardVideo = State_Load_Failed;
            m_retryAttemptRewardedAd++;
            if (m_retryAttemptRewardedAd<5){
                loadADRewardVideo();
            }
        }

        @Override
        public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError)
        {
            Log.d(TAG, "video: onAdDisplayFailed error:"+maxError.getAdLoadFailureInfo());
            State_LoadRewardVideo = State_Load_Failed;
            m_retryAttemptRewardedAd++;
            if (m_retryAttemptRewardedAd<5)
            {
                loadADRewardVideo();
            }
        }

        @Override
        public void onRewardedVideoStarted(final MaxAd maxAd)
        {
            Log.d(TAG, "video: onRewardedVideoStarted");
        }

        @Override
        public void onRewardedVideoCompleted(final MaxAd maxAd)
        {
            Log.d(TAG, "video: onRewardedVideoCompleted");
            // Completion and reward both reset the state, so any load request made before the hide
            // is not blocked by the Success gate.
            State_LoadRewardVideo = State_Load_None;
        }

        @Override
        public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward)
        {
            // Recorded here but acted on only in onAdHidden, once the ad has closed.
            m_bComplete = true;
            Log.d(TAG, "video: onUserRewarded Success");
            State_LoadRewardVideo = State_Load_None;
        }
    };

    MaxAdViewAdListener m_Bannerlistener = new MaxAdViewAdListener(){
        @Override
        public void onAdLoaded(final MaxAd ad) {
            Log.d(TAG, "banner: onAdLoaded" );
            // Only this callback sets the banner to Success, which is what showBanner and
            // canShowBanner check.
            State_LoadBanner = State_Load_Success;
            m_retryAttemptBannerAd = 0;
        }
        @Override
        public void onAdDisplayed(final MaxAd ad) {
            Log.d(TAG, "banner: onAdDisplayed" );
        }
        @Override
        public void onAdHidden(final MaxAd ad) {
            Log.d(TAG, "banner: onAdHidden" );
        }
        @Override
        public void onAdClicked(final MaxAd ad) {
            Log.d(TAG, "banner: onAdHidden" );
        }
        @Override
        public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            Log.d(TAG, "banner: onAdLoadFailed adUnitId = " + adUnitId + " error = " + error);
            State_LoadBanner = State_Load_Failed;
            // Banner failures share a budget of 4 immediate retries. It resets on load success.
            m_retryAttemptBannerAd++;
            if (m_retryAttemptBannerAd < 5) {
                loadBanner();
            }
        }
        @Override
        public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            Log.d(TAG, "banner: onAdDisplayFailed" );
            // Display failures share the banner retry budget with load failures.
            State_LoadBanner = State_Load_Failed;
            m_retryAttemptBannerAd++;
            if (m_retryAttemptBannerAd < 5) {
                loadBanner();
            }
        }
        @Override
        public void onAdExpanded(final MaxAd ad) {
            Log.d(TAG, "banner: onAdExpanded" );
        }
        @Override
        public void onAdCollapsed(final MaxAd ad) {
            Log.d(TAG, "banner: onAdCollapsed" );
        }
    };

    /**
     * Must run before any other method, because every path dereferences m_activity. The flag is
     * reset, so the SDK callback decides readiness again.
     */
    public void init(GameActivity activity, boolean bDebug)
    {
        m_admobSDK = this;
        m_activity = activity;
        m_bIsInitAdSdk = false;
        Log.d(TAG, "init");
            initAdSdk();
    }
    private void initAdSdk() {
        try{
            Log.d(TAG, "ApplovinMAX SDK initAdSdk");
            // Mediation provider and verbose logging are set before initializeSdk so they apply to
            // this initialization.
            AppLovinSdk.getInstance(m_activity).setMediationProvider("max");
            AppLovinSdk.getInstance( m_activity ).getSettings().setVerboseLogging( true );
            AppLovinSdk.initializeSdk(m_activity, new AppLovinSdk.SdkInitializationListener() {
                @Override public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
                {
                    Log.d(TAG, "ApplovinMAX SDK success");
                    // The flag is set before the create calls because each of them falls back to
                    // initAdSdk while it is false.
                    m_bIsInitAdSdk = true;
                    // Every init callback builds new interstitial, rewarded and banner objects and
                    // replaces whatever those fields held.
                    createInterstitialAd();
                    createRewardedAd();
                    createBannerAd();
                }
            } );
            // Passes an empty options array to the Meta Audience Network adapter settings.
            AdSettings.setDataProcessingOptions(new String[] {});
        } catch (Exception e) {
            // Only logs. m_bIsInitAdSdk stays false, so a later create call starts initialization
            // again.
            Log.e(TAG, "ADSDK Init:", e);
        }
    }
    /**
     * Lifecycle hooks that only log; the SDK objects are not paused or resumed here.
     */
    public void onResume()
    {
        Log.d(TAG, "SDK onResume");
    }
    public void onPause()
    {
        Log.d(TAG, "SDK onPause");
    }
    /**
     * Releases all three ad objects. Nulling them, with their states back to None, means later load
     * or show calls create new ones rather than reuse destroyed ones.
     */
    public void onDestroy()
    {
        Log.d(TAG, "SDK onDestroy");
        if (m_Interstitial != null)
        {
            m_Interstitial.destroy();
            m_Interstitial = null;
            State_LoadInterstitial_Static = State_Load_None;
        }
        if (m_BannerAd != null)
        {
            m_BannerAd.destroy();
            m_BannerAd = null;
            State_LoadBanner = State_Load_None;
        }
        if(m_RewardedAd != null){
            m_RewardedAd.destroy();
            m_RewardedAd = null;
            State_LoadRewardVideo = State_Load_None;
        }
    }

    /**
     * Builds the interstitial and attaches both listeners but does not load it. The first load
     * comes from loadADInterstitialStatic, interstitialEnable or showADInterstitial.
     */
    void createInterstitialAd()
    {

        Log.d(TAG, "ApplovinMAX createInterstitialAd");
        if (!m_bIsInitAdSdk){
            initAdSdk();
        }else{
            m_Interstitial = new MaxInterstitialAd(Interstitial_Ad_Unit_ID, m_activity );
            m_Interstitial.setListener( maxAdListener );
            m_Interstitial.setRevenueListener(this);
        }
    }

    void createRewardedAd()
    {
        Log.d(TAG, "video: createRewardedAd");
        if (!m_bIsInitAdSdk){
            initAdSdk();
        }else{
            // The SDK hands out one rewarded instance per ad unit. The null check guards the
            // listener setup and the load.
            m_RewardedAd = MaxRewardedAd.getInstance(RewardVideo_Ad_Unit_ID,  m_activity);
            if (m_RewardedAd != null)
            {
                m_RewardedAd.setListener( maxRewardedAdListener );
                m_RewardedAd.setRevenueListener(this);
                // No load of the new ad is in flight, so the gate must not hold this one back.
                State_LoadRewardVideo = State_Load_None;
                loadADRewardVideo();
            }
        }
    }

    /**
     * Gate: Success does nothing, Ing younger than 30 seconds returns, and any other case stamps
     * the time, sets Ing and posts the load to the UI thread.
     */
    public void loadADInterstitialStatic()
    {
        Log.d(TAG, "loadADInterstitialStatic State_LoadInterstitial_Static = "+State_LoadInterstitial_Static + " State_Load_Ing = " + State_Load_Ing);
        // A loaded ad is never reloaded. The state leaves Success only through onAdHidden, a
        // display failure or onDestroy.
        if (State_LoadInterstitial_Static == State_Load_Success){
        }else{
            long currentTime = System.currentTimeMillis();
            // Example: a load started 12 seconds ago in Ing returns here, and after 30 seconds the
            // same call restarts the load.
            if (State_LoadInterstitial_Static == State_Load_Ing && currentTime - m_LoadInterstitialTime < m_LoadWaitTime){
                Log.d(TAG, "loadADInterstitialStatic time < 30");
                return;
            }
            m_LoadInterstitialTime = currentTime;
            State_LoadInterstitial_Static = State_Load_Ing;
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        if(m_Interstitial != null){
                            m_activity.setGameLogEvent("load_AD_Interstitial");
                            Log.d(TAG, "loadADInterstitialStatic");
                            m_Interstitial.loadAd();
                        }else{
                            // createInterstitialAd does not load, so the state stays Ing and
                            // further calls are held back until the 30-second window passes.
                            createInterstitialAd();
                        }
                    }catch (Exception e) {
                        Log.e(TAG, "loadADInterstitialStatic",e);
                    }
                }
            });
        }
    }

    /**
     * Before SDK init this only restarts initialization, through createInterstitialAd, and shows
     * nothing.
     */
    public void showADInterstitial()
    {
        Log.d(TAG, "ApplovinMAX showADInterstitial m_bIsInitAdSdk= "+m_bIsInitAdSdk);
        if (!m_bIsInitAdSdk){
            createInterstitialAd();
        }else{
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        Log.d(TAG, "ApplovinMAX showADInterstitial:m_Interstitial:" + m_Interstitial);
                        Log.d(TAG, "ApplovinMAX showADInterstitial:m_Interstitial.isReady:" + (m_Interstitial != null && m_Interstitial.isReady()));
                        // Shows only when the SDK itself reports the ad ready. Otherwise it asks
                        // for a load, or for creation when no object exists, and logs that nothing
                        // was shown.
                        if (m_Interstitial != null && m_Interstitial.isReady())
                        {
                            m_activity.setGameLogEvent("Start_Show_AD_Interstitial");
                            Log.d(TAG, "ApplovinMAX showADInterstitial is ok");
                            m_Interstitial.showAd();
                        } else {
                            if (m_Interstitial == null)
                            {
                                createInterstitialAd();
                            }else{
                                loadADInterstitialStatic();
                            }
                            Log.d(TAG, "ApplovinMAX showADInterstitial:The interstitial wasn't loaded yet.");
                            m_activity.setGameLogEvent("The_interstitial_wasn_t_loaded_yet.");
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "ApplovinMAX showADInterstitial err:",e);
                    }
                }
            });
        }
    }

    /**
     * Same gate as loadADInterstitialStatic, using the rewarded state and its own timestamp.
     */
    public void loadADRewardVideo()
    {
        Log.d(TAG, "loadADRewardVideo State_LoadRewardVideo = "+State_LoadRewardVideo + " State_Load_Ing = "  + State_Load_Ing);
        if (State_LoadRewardVideo == State_Load_Success){
        }else{
            long currentTime = System.currentTimeMillis();
            if (State_LoadRewardVideo == State_Load_Ing && currentTime - m_LoadRewardVideoTime < m_LoadWaitTime){
                Log.d(TAG, "loadADRewardVideo time < 30");
                return;
            }
            m_LoadRewardVideoTime = currentTime;
            State_LoadRewardVideo = State_Load_Ing;
            m_activity.runOnUiThread(() -> {
                Log.d(TAG, "loadADRewardVideo");
                try{
                    if(m_RewardedAd!=null) {
                        m_RewardedAd.loadAd();
                    }else{
                        // Creation through createRewardedAd also starts a load when the SDK is
                        // ready, so this branch still loads.
                        createRewardedAd();
                    }
                    m_activity.setGameLogEvent("load_ADReward_Video");
                } catch (Exception e) {
                    Log.e(TAG, "loadADRewardVideo", e);
                }
            });
        }
    }

    /**
     * Polled by the game. Each false result also requests a load, and the load gate keeps repeated
     * polls from starting parallel loads.
     */
    public boolean rewardVideoEnable()
    {
        if (State_LoadRewardVideo == State_Load_Success){
            Log.d(TAG, "State_LoadRewardVideo == State_Load_Success");
            // Success alone is not enough; the SDK must also report the ad ready, or a new load is
            // requested.
            if (m_RewardedAd != null && m_RewardedAd.isReady()){
                return true;
            }else{
                loadADRewardVideo();
                return false;
            }
        }else{
            loadADRewardVideo();
            Log.d(TAG, "video: rewardVideoEnable false");
            return false;
        }
    }

    /**
     * Same pattern as rewardVideoEnable: true only when the state is Success and the SDK reports
     * the ad ready, and otherwise a load is requested.
     */
    public boolean interstitialEnable()
    {
        if (State_LoadInterstitial_Static == State_Load_Success){
            if (m_Interstitial != null && m_Interstitial.isReady()){
                Log.d(TAG, "interstitialEnable true");
                return true;
            }else{
                loadADInterstitialStatic();
                Log.d(TAG, "interstitialEnable false");
                return false;
            }
        }else{
            loadADInterstitialStatic();
            Log.d(TAG, "interstitialEnable false");
            return false;
        }
    }

    /**
     * Runs on the UI thread. It does not check SDK init; a missing ad object goes through
     * createRewardedAd, which restarts init if needed.
     */
    public void showADRewardVideo()
    {
        Log.d(TAG, "ApplovinMAX showADRewardVideo");
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    // Cleared before showing so that a reward flag left from an earlier showing
                    // cannot grant a reward for this one.
                    m_bComplete = false;
                    if(m_RewardedAd != null && m_RewardedAd.isReady()){
                        Log.d(TAG, "video: showVideo ok:" );
                        m_RewardedAd.showAd();
                        m_activity.setGameLogEvent("show_ADReward_Video");
                    }else if(m_RewardedAd == null) {
                        createRewardedAd();
                    }else{
                        loadADRewardVideo();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "showADRewardVideo:", e);
                }
            }
        });
    }

    public int getCountInterstitialDisplay()
    {
        return Count_InterstitialDisplay;
    }
    /**
     * Creates the banner view and loads it at once, without setting the Ing state. The view is not
     * attached here; showBanner adds it to the layout.
     */
    void createBannerAd()
    {
        Log.d(TAG, "banner: createBannerAd");
        if (!m_bIsInitAdSdk){
            initAdSdk();
        }else{
            m_BannerAd = new MaxAdView(Banner_Ad_Unit_ID, m_activity );
            m_BannerAd.setListener( m_Bannerlistener );
            m_BannerAd.loadAd();
        }
    }

    /**
     * Same gate as the other load methods. A null banner goes through createBannerAd, which builds
     * and loads a new view.
     */
    public void loadBanner()
    {
        Log.d(TAG, "banner: loadBanner State_LoadBanner = "+State_LoadBanner + " State_Load_Ing = "  + State_Load_Ing);
        if (State_LoadBanner == State_Load_Success) {
        } else {
            long currentTime = System.currentTimeMillis();
            if (State_LoadBanner == State_Load_Ing && currentTime - m_LoadBannerTime < m_LoadWaitTime) {
                Log.d(TAG, "banner: loadBanner time < 30");
                return;
            }
            m_LoadBannerTime = currentTime;
            State_LoadBanner = State_Load_Ing;
            m_activity.runOnUiThread(() -> {
                Log.d(TAG, "banner: loadBanner");
                try {
                    if (m_BannerAd != null) {
                        m_BannerAd.loadAd();
                    } else {
                        createBannerAd();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "banner: loadBanner", e);
                }
            });
        }
    }
    private ViewGroup rootView = null;
    private boolean m_bIsShowBanner = false;
    /**
     * Attaches the banner only when it exists, has loaded and is not already shown.
     */
    public void showBanner() {
        Log.d(TAG, "banner: showBanner m_bIsShowBanner = "+m_bIsShowBanner );
        if (m_BannerAd != null && (State_LoadBanner == State_Load_Success) && !m_bIsShowBanner) {
            // Set on the calling thread, so a second call before the UI post runs is dropped.
            m_bIsShowBanner = true;
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Full width, with the height taken from the banner_height dimension resource
                    // in pixels, anchored to the bottom.
                    int heightPx = m_activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
                    Log.d(TAG, "banner: createBannerAd width = "+ ViewGroup.LayoutParams.MATCH_PARENT +" heightPx = " +heightPx);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            heightPx);
                    layoutParams.gravity = Gravity.BOTTOM;
                    m_BannerAd.setLayoutParams(layoutParams);
                    // The activity's content frame is a FrameLayout, so the FrameLayout gravity
                    // above takes effect.
                    rootView = m_activity.findViewById(android.R.id.content);
                    rootView.addView(m_BannerAd);
                    Log.d(TAG, "banner: showBanner");
                    // Auto refresh runs only while the banner is attached; hideBanner stops it.
                    m_BannerAd.startAutoRefresh();
                    m_activity.setGameLogEvent("ad_banner_show");
                }
            });
        }
    }

    /**
     * Hiding destroys the banner instead of only making it invisible. The view must already have
     * been attached, since rootView is set only by showBanner.
     */
    public void hideBanner() {
        if (m_BannerAd != null) {
            if(rootView != null) {
                if (m_bIsShowBanner && (State_LoadBanner == State_Load_Success) ){
                    // Cleared on the calling thread, so a second call before the UI post runs is
                    // dropped.
                    m_bIsShowBanner = false;
                    m_activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            m_BannerAd.setVisibility(View.GONE);
                            m_BannerAd.stopAutoRefresh();
                            rootView.removeView(m_BannerAd);
                            m_BannerAd.removeAllViews();
                            // After destroy the field is nulled and the state set to None, in that
                            // order before loadBanner. This makes the gate pass and the null field
                            // sends it to createBannerAd, so a new banner loads for the next
                            // showBanner.
                            m_BannerAd.destroy();
                            m_BannerAd = null;
                            rootView = null;
                            State_LoadBanner = State_Load_None;
                            loadBanner();
                            Log.d(TAG, "banner: hideBanner end");
                        }
                    });
                }
            }
        }
    }

    /**
     * Reports only the load state. It does not check whether the banner is already on screen.
     */
    public boolean canShowBanner() {
        return  (State_LoadBanner == State_Load_Success);
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Forwards each paid impression to Adjust with the MAX revenue in USD and the network, ad
        // unit and placement taken from the ad.
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");
        adRevenue.setRevenue(ad.getRevenue(), "USD");
        adRevenue.setAdRevenueNetwork(ad.getNetworkName());
        adRevenue.setAdRevenueUnit(ad.getAdUnitId());
        adRevenue.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(adRevenue);

        Log.d(TAG, "ApplovinMAX onAdRevenuePaid currency:" + ad.getRevenue());
        Log.d(TAG, "ApplovinMAX onAdRevenuePaid adjustAdRevenue:" + adRevenue );
    }

    /**
     * Empty hooks with no effect on the ad objects.
     */
    public void resume() {
    }

    public void stop() {
    }
}
