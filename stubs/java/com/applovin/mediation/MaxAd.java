// Stand-in for an AppLovin MAX ad, as handed to the listeners: the ad unit and its format.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final String format;

    public MaxAd(String adUnitId, String format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    @Override
    public String toString() {
        return format + " " + adUnitId;
    }
}
