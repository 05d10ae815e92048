/*
 * Drives the star list screen under Robolectric. open builds the activity and settles it so rows
 * exist, and row returns a laid-out row by adapter position. The fifth entry is locked: tapping it
 * shows InstallAppDialog, found as the first fragment of the support fragment manager, whose
 * install button opens a store page for another app. Picking an unlocked entry stores it through
 * SantaUtil, sets RESULT_OK and finishes. With no store app, install falls back to a web address.
 */
package com.priberio.btn_call_video.view.activity;

import static com.priberio.btn_call_video.Screens.click;
import static com.priberio.btn_call_video.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.util.SantaUtil;
import com.priberio.btn_call_video.view.dialog.InstallAppDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SantaListActivityTest {

    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Kept so the dialog test can recreate the activity.
     */
    private ActivityController<SantaListActivity> controller;

    private SantaListActivity activity;

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.rcSantaList);
        // Only bound rows have a view holder; an unbound position gives null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void open() {
        controller = Robolectric.buildActivity(SantaListActivity.class).setup();
        activity = controller.get();
        settle();
    }

    /** Taps the locked last entry and returns the install dialog it opens. */
    private Dialog openInstallDialog() {
        // Index 4 is the last of the five entries, the only one locked in these tests.
        row(4).performClick();
        settle();
        return installDialog();
    }

    private Dialog installDialog() {
        // The dialog fragment must be the first fragment. Any fragment added before it would make
        // this cast fail.
        InstallAppDialog fragment = (InstallAppDialog) activity.getSupportFragmentManager().getFragments().get(0);
        return fragment.getDialog();
    }

    private static void tap(Dialog dialog, int id) {
        // Settled so dismissal and any started activity are recorded before the checks.
        click(dialog.findViewById(id));
        settle();
    }

    @Test
    public void listsTheStarsAndAnInstalledOneIsPicked() {
        // Registered with the shadow package manager before open, so the screen sees it from its
        // first build.
        PackageInfo linked = new PackageInfo();
        linked.packageName = "com.emojimaker.faceavatar";
        shadowOf(application.getPackageManager()).installPackage(linked);
        open();

        String[] names = {"G-Dragon", "Jimin", "Jungkook", "Kim Nam Joon", "park junhee"};
        // Titles are checked in list order, and only the last entry shows the lock.
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(i).findViewById(R.id.title)).getText().toString());
            assertEquals(i == 4 ? View.VISIBLE : View.GONE, row(i).findViewById(R.id.btnLocked).getVisibility());
        }

        // Tapping an unlocked row stores the choice, sets the result and finishes, with no dialog.
        row(3).performClick();
        assertEquals("Kim Nam Joon", SantaUtil.loadSanta(application).getName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLockedStarOffersItsAppInTheStore() {
        open();
        Dialog dialog = openInstallDialog();
        assertEquals("SafeMe - Family Locator & Friends", ((TextView) dialog.findViewById(R.id.nameApp)).getText().toString());
        // Cancel only closes the dialog: nothing is started and the screen stays open.
        tap(dialog, R.id.btnCancle);
        assertTrue(!dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());

        openInstallDialog();
        // The dialog rebuilt by a rotation still offers the same app.
        controller.recreate();
        activity = controller.get();
        settle();
        // The recreate restores a new dialog, so it is looked up again instead of reusing the old
        // reference.
        dialog = installDialog();
        assertEquals("SafeMe - Family Locator & Friends", ((TextView) dialog.findViewById(R.id.nameApp)).getText().toString());
        tap(dialog, R.id.btnInstall);
        assertTrue(!dialog.isShowing());
        // Without activity checking, the market Uri is recorded as started.
        assertEquals(Uri.parse("market://details?id=com.safeme.familylocation"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void withoutAStoreAppInstallOpensTheWebPage() {
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.safeme.familylocation");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web Uri gets a handler.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With activity checking on, starting an intent that nothing handles throws
        // ActivityNotFoundException. Here that is the market intent, and the screen must then fall
        // back to the web address.
        shadowOf(application).checkActivities(true);
        open();

        tap(openInstallDialog(), R.id.btnInstall);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }
}
