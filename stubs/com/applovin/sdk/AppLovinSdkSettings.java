/*
 * Stand-in for the AppLovin SDK's settings (an ad service, not rebuilt here).
 */
package com.applovin.sdk;

public class AppLovinSdkSettings {

    public void setVerboseLogging(boolean verboseLogging) {
    }
}
