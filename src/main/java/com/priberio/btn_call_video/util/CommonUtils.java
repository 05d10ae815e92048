/*
 * Static helpers for the app's screens: toasts and debug logging, view animations, starting
 * activities with an optional "item" extra, share, mail and store intents, coarse duration text,
 * reading an asset into a string and playing a raw sound. No state is kept between calls, so they
 * can be made in any order. getTimeDelay hands its time fields to resultTime, and MessageUtil
 * parses the text that getJsonFromFile returns.
 */
package com.priberio.btn_call_video.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CommonUtils {

    private static final String _EMAIL = "email";

    private static final String _SUBJECT = "email";
    private static final String PUBLISH_NAME = "Sample Studio";
    private static final String TAG_LOG = "logCat";

    public static void showToast(Context context, String msgToast) {
        Toast toast = Toast.makeText(context, msgToast, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Appending "" turns a null message into the text "null", so Log.d never receives null.
     */
    public static void logCat(String msg) {
        Log.d(TAG_LOG, msg + "");
    }


    /**
     * Attaches the listener so the caller can react to the animation's events, such as its end;
     * the overload below starts the same animation without one.
     */
    public static void loadAnimation(Context context, View v, int anim, Animation.AnimationListener listener) {
        Animation animationBottom = AnimationUtils.loadAnimation(context, anim);
        v.startAnimation(animationBottom);
        animationBottom.setAnimationListener(listener);
    }


    public static void loadAnimation(Context context, View v, int anim) {
        Animation animationBottom = AnimationUtils.loadAnimation(context, anim);
        v.startAnimation(animationBottom);

    }

    public static Intent getIntent(Context context, Class<?> clazz) {
        return new Intent(context, clazz);
    }

    public static void showPolicy(Context context, Class<?> clazz) {
        openNewScreen(context, clazz);

    }

    public static void openNewScreen(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    /**
     * The value travels under the key "item", and the receiving activity must read it as a string;
     * the boolean overload below reuses the same key.
     */
    public static void openNewScreen(Context context, Class<?> clazz, String item) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    public static void openNewScreen(Context context, Class<?> clazz, boolean item) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    public static void shareApp(Context context) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id=" + context.getPackageName().trim();
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, _SUBJECT);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(sharingIntent, "Share to"));
    }

    public static void support(Context context) {
        Intent mail = new Intent(Intent.ACTION_VIEW);
        mail.setData(Uri.parse("mailto:?SUBJECT=" + _SUBJECT + "&body=" + "" + "&to=" + _EMAIL));
        context.startActivity(Intent.createChooser(mail, "Send mail..."));
    }

    public static void rateApp(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse(
                                    "https://play.google.com/store/apps/details?id="
                                            + context.getPackageName())));
        }
    }

    public static void moreApp(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:" + PUBLISH_NAME)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse(
                                    "http://play.google.com/store/apps/developer?id="
                                            + PUBLISH_NAME)));
        }
    }

    /**
     * Minute and second come from a GMT "HH:mm:ss" rendering, which matches the duration's own
     * fields because GMT adds no offset. Example: 90061000 ms renders "01:01:01", hour becomes 25,
     * and resultTime yields "1 day"; 45000 ms gives "45 seconds".
     */
    public static String getTimeDelay(long timeSendMessage) {
        Date date1 = new Date(timeSendMessage);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("gmt"));
        String data = simpleDateFormat.format(date1);
        String[] arr = data.split(":");

        // Whole hours, not the clock's hour field, which wraps at 24.
        int hour = (int) (timeSendMessage / 3600000);
        int minute = Integer.parseInt(arr[1]);
        int second = Integer.parseInt(arr[2]);
        return resultTime(hour, minute, second);
    }

    /**
     * Reports only the largest nonzero unit: seconds when hour and minute are 0, minutes when only
     * hour is 0, and from one hour up minutes and seconds are dropped.
     */
    private static String resultTime(int hour, int minute, int second) {

        if (hour == 0 && minute == 0) {
            return second + " seconds";
        }
        if (hour == 0 && minute != 0) {
            return minute + " munites";
        }

        // The braceless if means an hour of exactly 1 skips the whole block and returns "1 hour";
        // hours 2 to 24 print as hours.
        if (hour != 1)
            if (hour <= 24) {
                return hour + " hours";
            } else {
                // Integer division floors to whole days: hours 25 to 47 give 1 day, and 720 hours
                // give 30 days.
                int remainFormDay = hour / 24;
                // Months appear only past 30 days, again floored: 31 days gives 1, 60 days gives
                // 2.
                if (remainFormDay > 30) {
                    int remainMonth = remainFormDay / 30;
                    if (remainMonth == 1) {
                        return remainMonth + "month";
                    } else {
                        return remainMonth + "months";
                    }
                } else if (remainFormDay == 1) {
                    return remainFormDay + " day";
                } else {
                    return remainFormDay + " days";
                }
            }

        return "1 hour";
    }


    public static String formatTime(long time) {
        Date date1 = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("gmt"));
        return simpleDateFormat.format(date1);
    }

    public static String getJsonFromFile(Context context, String filePath) {
        // Bytes are joined before decoding, so a character split across two reads stays whole.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {

            InputStream is = context.getAssets().open(filePath);

            byte[] buffer = new byte[1024];
            int size = is.read(buffer);
            // read returns -1 at end of stream, which ends the loop; each chunk is appended with
            // only its filled length.
            while (size > 0) {
                bytes.write(buffer, 0, size);
                size = is.read(buffer);
            }

            is.close(); // cong viec voi stream xong be dong ngay

        } catch (Exception e) {
            // Any failure, such as a missing asset, is only logged; the bytes read so far are
            // still returned, which is an empty string if the open failed.
            CommonUtils.logCat(e.toString());
            e.printStackTrace();
        }
        return bytes.toString();

    }

    public static void playSimpleSound(Context context, int id, MediaPlayer.OnCompletionListener completionListener) {
        MediaPlayer mp = MediaPlayer.create(context, id);
        mp.start();
        mp.setOnCompletionListener(completionListener);
    }
}
