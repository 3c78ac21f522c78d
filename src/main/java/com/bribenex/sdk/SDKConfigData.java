/*
 * Looks up the game's channel settings by key; the map passed in is kept, not copied, so later
 * changes to it show through.
 */
package com.bribenex.sdk;

import java.util.Map;

/**
 * The channel's settings, as the game gives them.
 */
public class SDKConfigData {
    private final Map<String, String> configs;

    public SDKConfigData(Map<String, String> configs) {
        this.configs = configs;
    }

    public String getString(String key) {
        return configs.get(key);
    }

    /**
     * 0 when the key is missing.
     */
    public int getInt(String key) {
        String value = configs.get(key);
        // A value that is present but empty or non-numeric, such as "", throws
        // NumberFormatException.
        return value == null ? 0 : Integer.parseInt(value);
    }
}
