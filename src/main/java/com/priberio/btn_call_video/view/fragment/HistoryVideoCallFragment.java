/*
 * Shows the stored video-call entries from SantaUtil in a vertical RecyclerView, with the adapter
 * in history mode and this fragment as its listener. Tapping an entry opens PlayMediaActivity on
 * the entry's file, and the more button opens the inherited popup menu. updateUI re-reads the same
 * list, so the screen can be refreshed after the stored entries change.
 */
package com.priberio.btn_call_video.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.entity.Bts;
import com.priberio.btn_call_video.util.SantaUtil;
import com.priberio.btn_call_video.view.activity.PlayMediaActivity;
import com.priberio.btn_call_video.view.adapter.BtsAdapter;
import com.priberio.btn_call_video.view.base.BaseFragment;

public class HistoryVideoCallFragment extends BaseFragment {

    @BindView(R.id.rcSantaList)
    RecyclerView rcSantaList;

    private BtsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_history_video_call, container, false);
        initView(rootView);

        return rootView;
    }

    private void initView(View rootView) {
        // Binding has to come first, because rcSantaList stays null until it runs and is used a
        // few lines below.
        ButterKnife.bind(this, rootView);
        adapter = new BtsAdapter(getContext(), SantaUtil.getListVideoCall(getContext()));
        // The adapter reports taps back here, to clickItem for a row and to clickMore for its more
        // button.
        adapter.setListener(this);
        adapter.setIsHistory(true);
        // A RecyclerView shows nothing without a layout manager, so one is set before the adapter.
        rcSantaList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcSantaList.setAdapter(adapter);
    }

    @Override
    public void clickItem(Bts bts) {
        Intent intent = new Intent(getContext(), PlayMediaActivity.class);
        intent.putExtra("url", "file://" + bts.getAudio());
        startActivity(intent);
    }

    @Override
    public void clickMore(final View view, final Bts bts) {
       showPopupMenu(view, bts);
    }

    @Override
    protected void updateUI() {
        // This needs initView to have run first, since adapter is only assigned there.
        adapter.updateList(SantaUtil.getListVideoCall(getContext()));
    }
}
