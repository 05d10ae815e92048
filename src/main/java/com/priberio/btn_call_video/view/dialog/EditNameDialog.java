/*
 * Asks for a new name for one Bts entry. When the change button is clicked, it renames the entry
 * through SantaUtil, reports to its IEditListener and closes. The entry is stored in the fragment
 * arguments under "bts", and ButterKnife binds the views after onCreateDialog inflates the layout.
 */
package com.priberio.btn_call_video.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.entity.Bts;
import com.priberio.btn_call_video.util.SantaUtil;

public class EditNameDialog extends AppCompatDialogFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.btnChange)
    TextView btnChange;
    /**
     * Overwritten in onCreateDialog with the value read back from the arguments.
     */
    private Bts bts;

    public void setListener(IEditListener listener) {
        this.listener = listener;
    }

    private IEditListener listener;

    public interface IEditListener {
        void onSuccess();
    }

    /**
     * The framework recreates the fragment through this no-argument constructor and restores its
     * arguments afterwards.
     */
    public EditNameDialog() {
    }

    public EditNameDialog(Bts bts) {
        this.bts = bts;
        // Kept in the arguments too, so a dialog rebuilt after rotation still has it.
        setArguments(new Bundle());
        getArguments().putSerializable("bts", bts);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        bts = (Bts) getArguments().getSerializable("bts");
        // A dialog rebuilt after rotation has lost its listener and reports to its target instead.
        if (listener == null) listener = (IEditListener) getTargetFragment();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_edit_name, null);
        builder.setView(view);
        // Must follow inflation: the fields bound here, such as edtName, are read later by
        // onViewClicked.
        ButterKnife.bind(this, view);
        return builder.create();
    }


    @OnClick(R.id.btnChange)
    public void onViewClicked() {
        // Empty input shows a toast and keeps the dialog open; text made only of spaces is not
        // empty and passes.
        if (edtName.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "field is empty", Toast.LENGTH_SHORT).show();
            return;
        }
        SantaUtil.renameSanta(getContext(), bts, edtName.getText().toString());

        // The listener runs before dismiss so the caller can refresh while the dialog closes.
        listener.onSuccess();
        dismiss();


    }
}
