/*
 * Shows the dialog_video layout and plays the audio file of one Bts from the moment the dialog is
 * built, stopping when the fragment pauses. The Bts is stored in the arguments under "bts" and
 * reloaded in onCreateDialog before its audio path goes to MediaPlayerManager.
 */
package com.priberio.btn_call_video.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;

import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.entity.Bts;
import com.priberio.btn_call_video.manager.Manager;
import com.priberio.btn_call_video.manager.MediaPlayerManager;

public class Mp3Dialog extends AppCompatDialogFragment {

    private Bts bts;


    /**
     * Created anew in every onCreateDialog, so a dialog rebuilt after rotation starts playback
     * again.
     */
    private MediaPlayerManager manager;

    public Mp3Dialog() {
    }

    public Mp3Dialog(Bts bts) {
        this.bts = bts;
        // Kept in the arguments too, so a dialog rebuilt after rotation still has it.
        setArguments(new Bundle());
        getArguments().putSerializable("bts", bts);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        bts = (Bts) getArguments().getSerializable("bts");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_video, null);
        builder.setView(view);
        ButterKnife.bind(this, view);
        manager = new MediaPlayerManager();
        manager.playMp3(getContext(),bts.getAudio());
        return builder.create();
    }

    @Override
    public void onPause() {
        super.onPause();
        Manager.logDebug("onStop");
        // Stopping on pause silences the audio when the screen is left or rotated.
        manager.stopRingtone();

    }

}
