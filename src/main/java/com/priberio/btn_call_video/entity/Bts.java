/*
 * Holds one callable character: an id, an image path, a display name and a media path kept in
 * audio, which BtsManager fills with an mp4 asset and MediaPlayerManager plays as video. It also
 * holds an optional companion app with a flag saying whether that app is installed. It is
 * Serializable, and so is MyApp, so a Bts can be serialized together with its app.
 */
package com.priberio.btn_call_video.entity;

import java.io.Serializable;

public class Bts implements Serializable {
    private String id;
    private String image;
    private String name;
    private String audio;
    /**
     * Defaults to true, so entries built with the four-argument constructor count as installed;
     * only the six-argument constructor sets it from a package check.
     */
    private boolean isInstalled=true;
    /**
     * Stays null for entries built with the four-argument constructor.
     */
    private MyApp myApp;
    public Bts() {
    }

    public Bts(String id, String image, String name, String audio) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.audio = audio;
    }

    public Bts(String id, String image, String name, String audio, boolean isInstalled, MyApp myApp) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.audio = audio;
        this.isInstalled = isInstalled;
        this.myApp = myApp;
    }

    public MyApp getMyApp() {
        return myApp;
    }

    public boolean isInstalled() {
        return isInstalled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAudio() {
        return audio;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
