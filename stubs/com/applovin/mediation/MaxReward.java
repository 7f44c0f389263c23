/*
 * Stand-in for AppLovin MAX's reward (an ad service, not rebuilt here): AdmobAndroid reads none of it.
 */
package com.applovin.mediation;

public class MaxReward {
}
