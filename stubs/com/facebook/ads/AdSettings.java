/*
 * Stand-in for Facebook's Audience Network settings (an ad service, not rebuilt here): it takes the
 * data processing options and has nothing to apply them to.
 */
package com.facebook.ads;

public class AdSettings {

    public static void setDataProcessingOptions(String[] options) {
    }
}
