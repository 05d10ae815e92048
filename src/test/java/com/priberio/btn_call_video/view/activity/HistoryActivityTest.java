/*
 * Checks the history screen's two tabs, video calls and voice calls, built from records stored
 * through SantaUtil before the activity exists. setUp stores one video record and two voice
 * records, builds the activity and settles pending work. list, name and menu then reach rows
 * through each tab fragment's RecyclerView. rotate recreates the activity through the same
 * controller and replaces the activity field, so every helper looks up views and fragments in the
 * current instance. Voice playback is checked by reflection into the Mp3Dialog's player, and
 * ShadowMediaPlayer is given media info for the one voice file expected to play.
 */
package com.priberio.btn_call_video.view.activity;

import static com.priberio.btn_call_video.Screens.click;
import static com.priberio.btn_call_video.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.entity.Bts;
import com.priberio.btn_call_video.manager.Manager;
import com.priberio.btn_call_video.manager.MediaPlayerManager;
import com.priberio.btn_call_video.manager.RecordManager;
import com.priberio.btn_call_video.util.SantaUtil;
import com.priberio.btn_call_video.view.dialog.EditNameDialog;
import com.priberio.btn_call_video.view.dialog.Mp3Dialog;
import com.priberio.btn_call_video.view.fragment.HistoryVideoCallFragment;
import com.priberio.btn_call_video.view.fragment.HistoryVoiceCallFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /**
     * Each id is both the file name under RecordManager.BASE_FILE and the time passed to
     * Manager.getDate. The record with GONE_ID is the one expected to be reported as deleted.
     */
    private static final long VIDEO_ID = 1_700_000_000_000L, VOICE_ID = 1_700_100_000_000L, GONE_ID = 1_700_200_000_000L;

    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Kept so rotate can recreate the same activity from its saved state.
     */
    private ActivityController<HistoryActivity> controller;

    private HistoryActivity activity;

    /**
     * The id becomes the record's text id and file name. For example, call(VIDEO_ID, "bts 0",
     * ".mp4") gives the path BASE_FILE + "1700000000000.mp4".
     */
    private static Bts call(long id, String name, String extension) {
        return new Bts(id + "", "file:///android_asset/bts/Jimin.png", name, RecordManager.BASE_FILE + id + extension);
    }

    @Before
    public void setUp() {
        // GONE_ID is stored before VOICE_ID, and the tests expect the voice tab to show the later
        // stored record at position 0 and GONE_ID at position 1.
        SantaUtil.storeVideoCall(application, call(VIDEO_ID, "bts 0", ".mp4"));
        SantaUtil.storeVoiceCall(application, call(GONE_ID, "bts 0", ".mp3"));
        SantaUtil.storeVoiceCall(application, call(VOICE_ID, "bts 1", ".mp3"));
        // The records are stored first, so they are already there when the activity and its tab
        // fragments are created.
        controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        activity = controller.get();
        // Rows are looked up right after this, so pending fragment and layout work is settled
        // first.
        settle();
    }

    /** Rebuilds the screen, as a rotation does, with its open dialogs. */
    private void rotate() {
        // recreate destroys the activity and builds a new one, restoring fragments such as open
        // dialog fragments from saved state.
        controller.recreate();
        // The old instance is destroyed, so the field must point at the new one.
        activity = controller.get();
        settle();
    }

    /** The newest fragment of that type. */
    private <T extends Fragment> T fragment(Class<T> type) {
        // found is overwritten on each match, so the last matching fragment in getFragments order
        // is kept. With no match the test fails naming the type, not with a later
        // NullPointerException.
        T found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) found = type.cast(fragment);
        }
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }

    private boolean playsInTheDialog() {
        // Private fields are read by name, so renaming "manager" or "mediaPlayer" in the app
        // breaks this helper only at run time.
        MediaPlayerManager manager = ReflectionHelpers.getField(fragment(Mp3Dialog.class), "manager");
        MediaPlayer player = ReflectionHelpers.getField(manager, "mediaPlayer");
        return player.isPlaying();
    }

    private RecyclerView list(Class<? extends Fragment> tab) {
        // The tab fragment's root view is the RecyclerView itself.
        return (RecyclerView) fragment(tab).getView();
    }

    private String name(Class<? extends Fragment> tab, int position) {
        // Only laid-out rows have a view holder. A position that is not bound gives null here, and
        // the test fails with a NullPointerException.
        View row = list(tab).findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    /** Opens a voice row's more menu and picks the entry at position. */
    private void menu(int row, int position) {
        // Only voice rows are used here. Their more button must be visible before it is clicked.
        View more = list(HistoryVoiceCallFragment.class).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btnMore);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // Robolectric keeps the last PopupMenu shown, so the click must show the menu at once.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Checking the first title guards the positions the tests use: 0 renames, 1 shares, 2
        // deletes.
        assertEquals("Edit name", popup.getMenu().getItem(0).getTitle().toString());
        // The listener is called directly because the popup is not drawn for a real tap.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(position));
        settle();
    }

    @Test
    public void listsBothTabsWithDatesAndPlaysAVideoCall() {
        SmartTabLayout tabs = activity.findViewById(R.id.viewpagertab);
        assertEquals("Video Call", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("Voice Call", ((TextView) tabs.getTabAt(1)).getText().toString());
        // The voice tab lists VOICE_ID, stored last, at position 0.
        assertEquals("bts 1", name(HistoryVoiceCallFragment.class, 0));
        assertEquals("bts 0", name(HistoryVideoCallFragment.class, 0));
        View row = list(HistoryVideoCallFragment.class).findViewHolderForAdapterPosition(0).itemView;
        // The date text is Manager.getDate of the record id, so the id serves as the record's
        // time.
        assertEquals(Manager.getDate(VIDEO_ID), ((TextView) row.findViewById(R.id.date)).getText().toString());

        // Each tap starts one activity. Both intents are queued and read in order below.
        row.performClick();
        row.performClick();
        // A second tap opens the same file.
        String url = "file://" + RecordManager.BASE_FILE + VIDEO_ID + ".mp4";
        assertEquals(url, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(url, play.getStringExtra("url"));
        // Building the player from the second intent checks that the url reaches the VideoView as
        // its path.
        PlayMediaActivity player = Robolectric.buildActivity(PlayMediaActivity.class, play).setup().get();
        assertEquals(url, shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoPath());
    }

    @Test
    public void aVoiceCallPlaysInTheDialogOrTellsTheFileIsGone() {
        String url = "file://" + RecordManager.BASE_FILE + VOICE_ID + ".mp3";
        // Registers a 1000 ms duration with no preparation delay for this url. GONE_ID's file gets
        // no such entry.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(application, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        View row = list(HistoryVoiceCallFragment.class).findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        settle();
        assertTrue(playsInTheDialog());
        // A second tap plays the same file, and so does the dialog rebuilt by a rotation.
        row.performClick();
        settle();
        assertTrue(playsInTheDialog());
        // After the rebuild, the restored dialog's player must still report playing.
        rotate();
        assertTrue(playsInTheDialog());

        // Position 1 holds the GONE_ID record. Tapping it must show a toast instead of playing.
        list(HistoryVoiceCallFragment.class).findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertEquals("File is deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreMenuRenamesSharesAndDeletesAVoiceCall() {
        menu(0, 0);
        // Menu entry 0 opens the rename dialog as a fragment.
        EditNameDialog edit = fragment(EditNameDialog.class);
        // With the name field left empty, the change is refused with a toast.
        click(edit.getDialog().findViewById(R.id.btnChange));
        assertEquals("field is empty", ShadowToast.getTextOfLatestToast());
        // The dialog rebuilt by a rotation still renames the call and refreshes the list.
        rotate();
        edit = fragment(EditNameDialog.class);
        ((EditText) edit.getDialog().findViewById(R.id.edtName)).setText("Mom");
        click(edit.getDialog().findViewById(R.id.btnChange));
        // Settled so the list refresh lands before the row is read.
        settle();
        assertEquals("Mom", name(HistoryVoiceCallFragment.class, 0));
        // The rename is written to the stored voice records, and the stored video list is left
        // unchanged.
        assertEquals("Mom", SantaUtil.getListVoiceCall(application).get(0).getName());
        assertEquals("bts 0", SantaUtil.getListVideoCall(application).get(0).getName());

        // On a device the recordings lie under the external storage directory.
        ShadowEnvironment.setExternalStorageDirectory(new File(RecordManager.BASE_FILE).getParentFile().toPath());
        // Menu entry 1 shares the recording.
        menu(0, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        // The stream is a content Uri under the app's provider authority, not a file path. The
        // external storage directory set above makes the recording's path fall under it.
        assertEquals(Uri.parse("content://com.priberio.btn_call_video.provider/bts/" + VOICE_ID + ".mp3"), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Menu entry 2 deletes the record at position 0.
        menu(0, 2);
        assertEquals("deleted", ShadowToast.getTextOfLatestToast());
        // Only the GONE_ID record is left in the voice tab, and the video list keeps its single
        // record.
        assertEquals(1, list(HistoryVoiceCallFragment.class).getAdapter().getItemCount());
        assertEquals("bts 0", name(HistoryVoiceCallFragment.class, 0));
        assertEquals(1, SantaUtil.getListVideoCall(application).size());
    }
}
