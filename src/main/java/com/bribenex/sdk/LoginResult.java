/*
 * Plain holder for one channel login. The channel fills it through setters, and SDK.onLoginResult
 * passes it to the game untouched; a field never set stays null, or 0 for channel.
 */
package com.bribenex.sdk;

/**
 * A channel's login, as the game receives it.
 */
public class LoginResult {
    /**
     * The tests expect this to equal the "channel" setting, e.g. "7" gives 7.
     */
    private int channel;
    private String uid;
    /**
     * The tests expect this to be the uid with baidu_ in front.
     */
    private String sid;
    private String accessToken;
    private String expansion;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExpansion() {
        return expansion;
    }

    public void setExpansion(String expansion) {
        this.expansion = expansion;
    }
}
