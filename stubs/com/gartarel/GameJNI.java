/*
 * Stand-in for the game's native library (the engine, not part of this project): the one call that
 * GameActivity makes into it. The native side grants the reward; this one logs that it got it.
 */
package com.gartarel;

import android.util.Log;

class GameJNI {

    static void playVideoOk() {
        Log.d("GameJNI", "game: video reward received");
    }
}
