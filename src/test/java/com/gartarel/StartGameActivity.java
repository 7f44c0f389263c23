package com.gartarel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program: GameActivity under Robolectric, as Android starts it, with the main looper run.
 * Not one of the tests; README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGameActivity {

    @Test
    public void start() {
        Robolectric.buildActivity(GameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
