/*
 * Gets the lifecycle calls SDK hands on; every body is empty, so a subclass overrides only the
 * calls it needs.
 */
package com.bribenex.sdk;

/**
 * The game's Activity lifecycle, handed on to a channel; each method does nothing until overridden.
 */
public class ActivityCallbackAdapter {

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
