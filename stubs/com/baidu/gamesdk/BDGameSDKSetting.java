/*
 * Setters only store values, which BDGameSDK.init reads straight from the package-private fields.
 */
package com.baidu.gamesdk;

/**
 * Stand-in for Baidu's game SDK settings, which no registry serves.
 */
public class BDGameSDKSetting {
    int appID;
    String appKey;
    Domain domain;
    Orientation orientation;

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDomain(Domain domain) {
        this.domain = domain;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public enum Domain {
        DEBUG,
        RELEASE
    }

    public enum Orientation {
        LANDSCAPE,
        PORTRAIT
    }
}
