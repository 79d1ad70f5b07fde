/*
 * Holds two ad unit id strings as shared constants, one of them for interstitial ads.
 */
package com.quavanix.hindirecipe.helper;

public class Constant {

    public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    public static final String AD_UNIT_ID_INT = "YOUR_INTERSTITIAL_AD_UNIT_ID";
}
