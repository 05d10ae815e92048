/*
 * Checks the four runtime permissions the app needs (camera, external storage write and read,
 * microphone) and requests the ones still missing. isCheckedPermissions must run before
 * requestPermission, because it fills the static list that requestPermission sends. The request
 * uses code 1 and needs a Context that is an Activity.
 */
package com.priberio.btn_call_video.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    private static List<String> listPermissionsNeeded;


    public static boolean isCheckedPermissions(Context context) {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        // Rebuilt on each check, so it holds only the permissions missing right now.
        listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(context, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            return false;
        }
        return true;
    }

    public static void requestPermission(Context context) {
        Activity activity = (Activity) context;
        ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
    }
}
