/*
 * Default bodies for the transformer listener callbacks, as static methods that take the listener
 * instance explicitly; both do nothing.
 */
package com.google.android.exoplayer2.transformer;

import com.android.tools.r8.annotations.SynthesizedClassV2;
import com.google.android.exoplayer2.MediaItem;

// $FF: synthetic class
@SynthesizedClassV2(kind = 8, versionHash = "b33e07cc0d03f9f0e6c4c883743d0373fd130388f5a551bfa15ea60a927a2ecb")
public final class Transformer$Listener$_CC {
    /**
     * Errors are silently dropped unless the listener overrides this callback.
     */
    public static void $default$onTransformationError(Transformer.Listener _this, MediaItem inputMediaItem, Exception exception) {
    }

    /**
     * Completion is ignored unless the listener overrides this callback.
     */
    public static void $default$onTransformationCompleted(Transformer.Listener _this, MediaItem inputMediaItem) {
    }
}
