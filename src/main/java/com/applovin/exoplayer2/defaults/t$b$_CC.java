/*
 * Default body for the provider's of method, as a static function taking the provider explicitly.
 */
package com.applovin.exoplayer2.defaults;

import com.android.tools.r8.annotations.SynthesizedClassV2;

// $FF: synthetic class
@SynthesizedClassV2(kind = 8, versionHash = "b33e07cc0d03f9f0e6c4c883743d0373fd130388f5a551bfa15ea60a927a2ecb")
public final class t$b$_CC {
    public static i_2 $default$of(t.b_2 provider) {
        // Delegates to ox on the same provider and returns its result unchanged.
        return provider.ox();
    }
}
