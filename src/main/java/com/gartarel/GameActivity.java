package com.gartarel;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

/**
 * The game's activity, started by Android. It creates the one AdmobAndroid that the game reaches,
 * hands the lifecycle on to it, records the game log events it reports and passes rewards to the game.
 */
public class GameActivity extends Activity {

    private static final String TAG = "GameActivity";

    public AdmobAndroid m_admobAndroid = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_admobAndroid = new AdmobAndroid();
        m_admobAndroid.init(this, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        m_admobAndroid.onResume();
    }

    @Override
    protected void onPause() {
        m_admobAndroid.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        m_admobAndroid.onDestroy();
        super.onDestroy();
    }

    public void setGameLogEvent(String name) {
        Log.d(TAG, "setGameLogEvent " + name);
    }

    /**
     * The rewarded video paid out: the game grants its reward.
     */
    public void APIPlayVideoOkJNI() {
        GameJNI.playVideoOk();
    }
}
