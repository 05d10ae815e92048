/*
 * Base for fragments that list Bts entries. It receives the adapter's click callbacks, which are
 * empty here so subclasses can override them. showPopupMenu offers rename, share or delete for one
 * entry. Rename goes through EditNameDialog and delete through SantaUtil, and both end in
 * updateUI, an empty hook that subclasses override to refresh their view.
 */
package com.priberio.btn_call_video.view.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.entity.Bts;
import com.priberio.btn_call_video.util.SantaUtil;
import com.priberio.btn_call_video.view.adapter.BtsAdapter;
import com.priberio.btn_call_video.view.dialog.EditNameDialog;

import java.io.File;

import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.OptionMenuView;
import me.kareluo.ui.PopupMenuView;

public abstract class BaseFragment extends Fragment implements BtsAdapter.IClickItemListener, EditNameDialog.IEditListener {




    @Override
    public void clickItem(Bts bts) {

    }

    @Override
    public void clickMore(View view, final Bts bts) {

    }


    protected void showPopupMenu(View target, final Bts bts) {
        PopupMenuView menuView = new PopupMenuView(getContext(), R.menu.menu_santa, new MenuBuilder(getContext()));
        menuView.setOnMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {
            @Override
            public boolean onOptionMenuClick(int position, OptionMenu menu) {
                // Items are matched by position in menu_santa: 0 renames, 1 shares, and any other
                // position deletes, so reordering the menu resource changes the actions.
                if (position == 0) {
                    editName(bts);
                } else if (position == 1) {

                    share(bts);
                } else {
                    delete(bts);
                }
                // Returning true reports the click as handled.
                return true;
            }
        });
        menuView.show(target);
    }

    private void delete(Bts bts) {
        SantaUtil.deleteSanta(getContext(), bts);
        // Called after the deletion so the subclass can drop the removed entry from its display.
        updateUI();
    }


    private void share(Bts bts) {
        // A content Uri from the app's FileProvider, which the receiving app is allowed to read.
        Uri fileUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", new File(bts.getAudio()));
        Intent intentShareFile = new Intent();
        intentShareFile.setAction(Intent.ACTION_SEND);
        intentShareFile.putExtra(Intent.EXTRA_TEXT, "Text");
        intentShareFile.putExtra(Intent.EXTRA_STREAM, fileUri);
        intentShareFile.setType("video/*");
        // Without this grant, the app picked in the chooser could not open the content Uri.
        intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser asks the user to pick a target app every time.
        startActivity(Intent.createChooser(intentShareFile, "send"));

    }

    /**
     * Called by the rename dialog, also when it is rebuilt after rotation and reaches this
     * fragment through its target.
     */
    @Override
    public void onSuccess() {
        updateUI();
    }

    /**
     * Empty by default; runs after a delete and after a successful rename.
     */
    protected void updateUI() {

    };

    protected void editName(final Bts bts) {
        EditNameDialog dialog = new EditNameDialog(bts);
        // The listener serves this dialog instance, and the target fragment serves a dialog
        // rebuilt by the framework.
        dialog.setListener(this);
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), null);

    }
}
