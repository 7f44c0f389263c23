/*
 * Stand-in for Facebook's Audience Network settings (an ad service, not rebuilt here): keeps the
 * data processing options.
 */
package com.facebook.ads;

public class AdSettings {

    private static String[] dataProcessingOptions;

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }
}
