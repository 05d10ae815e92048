/*
 * Describes a companion app by display name, icon URL and package name; BtsManager checks the
 * package for installation and attaches this object to a Bts.
 */
package com.priberio.btn_call_video.entity;

import java.io.Serializable;

public class MyApp implements Serializable {
    private String name,image,myPackage;

    public MyApp(String name, String image, String myPackage) {
        this.name = name;
        this.image = image;
        this.myPackage = myPackage;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getMyPackage() {
        return myPackage;
    }
}
