/*
 * Wraps one keyword that MessageManager looks for, ignoring case, in user messages.
 */
package com.priberio.btn_call_video.entity;

public class KeyWord {
    private String key;

    public KeyWord(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
