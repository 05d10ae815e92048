/*
 * Shows one MyApp's icon and name with cancel and install buttons. Install closes the dialog and
 * opens the app's store page. It tries a market: link first and, if starting that throws, the
 * https page instead, then AdmodManager.increaseClick counts the click. The MyApp is stored in the
 * fragment arguments under "myApp" and reloaded in onCreateDialog, where ButterKnife binds the
 * views before they are filled.
 */
package com.priberio.btn_call_video.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.entity.MyApp;
import com.priberio.btn_call_video.manager.AdmodManager;
import com.priberio.btn_call_video.manager.Manager;

public class InstallAppDialog extends AppCompatDialogFragment {


    /**
     * Overwritten in onCreateDialog with the value read back from the arguments.
     */
    private MyApp myApp;


    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.nameApp)
    TextView nameApp;
    @BindView(R.id.btnInstall)
    TextView btnInstall;

    @BindView(R.id.btnCancle)
    TextView btnCancle;

    /**
     * The framework recreates the fragment through this no-argument constructor and restores its
     * arguments afterwards.
     */
    public InstallAppDialog() {
    }

    public InstallAppDialog(MyApp myApp) {
        this.myApp = myApp;
        // Kept in the arguments too, so a dialog rebuilt after rotation still has it.
        setArguments(new Bundle());
        getArguments().putSerializable("myApp", myApp);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        myApp = (MyApp) getArguments().getSerializable("myApp");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_install, null);
        builder.setView(view);
        ButterKnife.bind(this, view);
        // fit() scales the image to the avatar's measured size, so the load waits until the view
        // has been laid out.
        Picasso.with(getContext()).load(myApp.getImage()).fit().into(avatar);
        nameApp.setText(myApp.getName());
        return builder.create();
    }


    @Override
    public void onPause() {
        super.onPause();
        Manager.logDebug("onStop");
     }

    @OnClick({R.id.btnCancle,R.id.btnInstall})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the clicked view's id picks the branch.
        switch (view.getId()) {
            case R.id.btnCancle:
                dismiss();
                break;
            case R.id.btnInstall:
                dismiss();
                goToStore(myApp.getMyPackage());
                break;
        }
    }

    private void goToStore(String pack) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+pack)));
        }catch (Exception ex)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+pack)));
        }
        // Counted whichever link opened; if the web fallback also throws, the exception leaves
        // this method and the count is skipped.
        AdmodManager.increaseClick();
    }
}
