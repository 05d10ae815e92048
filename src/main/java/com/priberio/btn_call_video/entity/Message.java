/*
 * One chat line. The (id, msg, type) constructor builds shown messages typed TYPE_USER or
 * TYPE_SANTA; the (msg, key) constructor builds canned responses that are chosen by their key.
 */
package com.priberio.btn_call_video.entity;

public class Message {
    private long id;
    private String msg;
    private String key;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public Message(long id, String msg, int type) {
        this.id = id;
        this.msg = msg;
        this.type = type;
    }

    public Message(String msg, String key) {
        this.msg = msg;
        this.key = key;
    }

    public long getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getKey() {
        return key;
    }
}
