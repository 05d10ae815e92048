/*
 * Shows the entries from BtsManager in a vertical RecyclerView and acts as the adapter's click
 * listener, saving the chosen entry through SantaUtil or opening an install dialog. ButterKnife
 * must fill the list field after the layout is set and before the adapter is attached.
 */
package com.priberio.btn_call_video.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.entity.Bts;
import com.priberio.btn_call_video.manager.BtsManager;
import com.priberio.btn_call_video.util.SantaUtil;
import com.priberio.btn_call_video.view.adapter.BtsAdapter;
import com.priberio.btn_call_video.view.base.BaseActivity;
import com.priberio.btn_call_video.view.dialog.InstallAppDialog;

/**
 * Lists the stars to pick from. An installed entry is stored as the chosen one and the screen
 * returns RESULT_OK; an entry whose linked app is missing offers to install that app.
 */
public class SantaListActivity extends BaseActivity implements BtsAdapter.IClickItemListener {
    @BindView(R.id.rcSantaList)
    RecyclerView rcSantaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_santa_list);
        // Fills rcSantaList from the layout just set. Calling it before setContentView would find
        // no view, and skipping it leaves the field null when the adapter is attached below.
        ButterKnife.bind(this);

        BtsAdapter adapter = new BtsAdapter(this, BtsManager.with(this).getBtsList());
        adapter.setListener(this);
        rcSantaList.setLayoutManager(new LinearLayoutManager(this));
        rcSantaList.setAdapter(adapter);
    }

    @Override
    public void clickItem(Bts bts) {
        if (bts.isInstalled()) {
            SantaUtil.storeSanta(this, bts);
            setResult(RESULT_OK);
            finish();
            // The transition is overridden right after finish so that the fade applies to this
            // screen closing.
            animExitActivity();
        } else {
            InstallAppDialog dialog = new InstallAppDialog(bts.getMyApp());
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void clickMore(View view, Bts bts) {

    }
}
