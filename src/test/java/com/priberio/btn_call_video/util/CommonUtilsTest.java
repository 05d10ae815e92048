/*
 * Tests two CommonUtils helpers under Robolectric. getJsonFromFile must return asset text intact
 * when a multi-byte character straddles its read buffer, and getTimeDelay must switch units at the
 * expected boundaries.
 */
package com.priberio.btn_call_video.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void aCharacterAcrossTwoReadsIsKept() throws Exception {
        Context application = RuntimeEnvironment.getApplication();
        // "é" takes bytes 1023 and 1024, across the first 1024-byte read.
        String text = "[" + "x".repeat(1022) + "é]";
        // The text is packed in a zip under assets/, which AssetManager can open as an asset path
        // the way it opens an apk.
        File apk = new File(application.getCacheDir(), "assets.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/files/response.txt"));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // A fresh AssetManager is built through reflection because addAssetPath is hidden. The
        // wrapper context then hands only this one to the code under test.
        AssetManager assets = ReflectionHelpers.callConstructor(AssetManager.class);
        ReflectionHelpers.callInstanceMethod(assets, "addAssetPath", ClassParameter.from(String.class, apk.getPath()));
        Context context = new ContextWrapper(application) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
        assertEquals(text, CommonUtils.getJsonFromFile(context, "files/response.txt"));
    }

    @Test
    public void delaysOfADayOrMoreCountDaysAndMonths() {
        long hour = 3_600_000L;
        // Exactly 24 hours still reads in hours, while 25 hours reads as one day and 61 days as
        // two months, with the exact spacing of each string pinned.
        assertEquals("24 hours", CommonUtils.getTimeDelay(24 * hour));
        assertEquals("1 day", CommonUtils.getTimeDelay(25 * hour));
        assertEquals("3 days", CommonUtils.getTimeDelay(3 * 24 * hour));
        assertEquals("2months", CommonUtils.getTimeDelay(61 * 24 * hour));
    }
}
