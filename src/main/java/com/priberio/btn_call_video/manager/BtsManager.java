/*
 * Builds the list of characters the app can call. with stores the Context in a static field and
 * builds a fresh instance on each call, so the installed flags reflect the moment of the call. The
 * constructor adds three entries backed by local assets. Only when a Context has been stored does
 * it add two more, each linked to a companion app whose installed flag comes from the
 * PackageManager.
 */
package com.priberio.btn_call_video.manager;

import android.content.Context;
import android.content.pm.PackageManager;

import com.priberio.btn_call_video.entity.Bts;
import com.priberio.btn_call_video.entity.MyApp;

import java.util.ArrayList;
import java.util.List;

public class BtsManager {
    private static BtsManager instance;
    private List<Bts> btsList;
    /**
     * Prefix for URIs that point into the APK's assets folder; both the images and the videos are
     * read from there.
     */
    private static final String BASE_ASSETS = "file:///android_asset/";
    private static Context mContext;
    private static final String PACKAGE_APP1 = "com.emojimaker.faceavatar", PACKAGE_APP2 = "com.safeme.familylocation";
    private static final String IMAGE_APP1 = "https://lh3.googleusercontent.com/66gHqMWnM2yijzPe9-46bRt27uH89BTcbjkohxJbQto4JHRhAZBn6nXV3ShilhV3jw=s180", IMAGE_APP2 = "https://lh3.googleusercontent.com/2pmX9XDL4BT8IgxfuxGmo1M7g4JgnyFSOH7moNgSH12n59y-z9AAVo4sgnCMoGsGPkY=s180";

    /**
     * Reads the static mContext, so a direct call without with still gets all five entries if some
     * earlier with call stored a Context.
     */
    public BtsManager() {
        initSantaList();
    }

    private void initSantaList() {
        btsList = new ArrayList<>();
        // Ids are the current time in milliseconds, so entries built within the same millisecond
        // get the same id.
        btsList.add(new Bts(System.currentTimeMillis() + "", BASE_ASSETS + "bts/G-Dragon.png", "G-Dragon", BASE_ASSETS + "video/dragon.mp4"));
        btsList.add(new Bts(System.currentTimeMillis() + "", BASE_ASSETS + "bts/Jimin.png", "Jimin", BASE_ASSETS + "video/jimin.mp4"));
        btsList.add(new Bts(System.currentTimeMillis() + "", BASE_ASSETS + "bts/Jungkook.png", "Jungkook", BASE_ASSETS + "video/jungkook.mp4"));
        // Without a Context the PackageManager cannot be reached, so the list ends at three
        // entries.
        if (mContext == null) return;
        boolean check = isAppInstalled(mContext, PACKAGE_APP1);
        MyApp myApp = new MyApp("Smoji - Creator Face Avatar", IMAGE_APP1, PACKAGE_APP1);
        btsList.add(new Bts(System.currentTimeMillis() + "", BASE_ASSETS + "bts/Kim Nam Joon.png", "Kim Nam Joon", BASE_ASSETS + "video/leedonghun.mp4", check, myApp));
        check = isAppInstalled(mContext, PACKAGE_APP2);
        myApp = new MyApp("SafeMe - Family Locator & Friends", IMAGE_APP2, PACKAGE_APP2);
        btsList.add(new Bts(System.currentTimeMillis() + "", BASE_ASSETS + "bts/park junhee.png", "park junhee", BASE_ASSETS + "video/parkjunhee.mp4", check, myApp));
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed; that
     * exception becomes false.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Replaces the static instance on every call rather than reusing it.
     */
    public static BtsManager with(Context context) {
        mContext = context;
        instance = new BtsManager();
        return instance;
    }

    public List<Bts> getBtsList() {
        return btsList;
    }
}
