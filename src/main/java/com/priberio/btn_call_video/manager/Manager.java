/*
 * Static helpers for logging under one debug tag and for formatting time: getTime turns a count of
 * seconds into mm:ss, and getDate turns epoch milliseconds into dd-MM-yyyy in the device zone.
 */
package com.priberio.btn_call_video.manager;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Manager {
    private static final String TAG = "logDebug";
    public static final int TIME_DEFAULT = 20;

    public static void logDebug(final String msg) {
        Log.d(TAG, msg);
    }

    public static String getTime(int time) {
        // Multiplies in int arithmetic. Example: 75 gives 75000 ms and formats as "01:15". There
        // is no hour field, so 3600 seconds shows as "00:00".
        Date date = new Date(time * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        // A duration, so no zone offset may shift its minutes.
        formatter.setTimeZone(TimeZone.getTimeZone("gmt"));
        return formatter.format(date);
    }

    public static String getDate(long milis) {
        Date date = new Date(milis);
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        return formatter.format(date);
    }
}
