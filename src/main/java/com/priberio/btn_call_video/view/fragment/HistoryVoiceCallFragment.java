/*
 * Lists the stored voice-call entries from SantaUtil in a vertical RecyclerView, with the adapter
 * in history mode and this fragment handling its row and more-button taps. A row tap plays the
 * entry in an Mp3Dialog, and the more button opens the inherited popup menu. updateUI reloads the
 * voice-call list into the existing adapter.
 */
package com.priberio.btn_call_video.view.fragment;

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
import com.priberio.btn_call_video.view.adapter.BtsAdapter;
import com.priberio.btn_call_video.view.base.BaseFragment;
import com.priberio.btn_call_video.view.dialog.Mp3Dialog;

public class HistoryVoiceCallFragment extends BaseFragment {

    @BindView(R.id.rcSantaList)
    RecyclerView rcSantaList;

    private BtsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_history_voice_call, container, false);
        initView(rootView);

        return rootView;
    }

    private void initView(View rootView) {
        // Binding must come before rcSantaList is used, because the field is null until then.
        ButterKnife.bind(this, rootView);
        adapter = new BtsAdapter(getContext(), SantaUtil.getListVoiceCall(getContext()));
        // Row taps come back to clickItem and more-button taps to clickMore.
        adapter.setListener(this);
        adapter.setIsHistory(true);
        // The layout manager is set before the adapter so that the rows can be laid out.
        rcSantaList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcSantaList.setAdapter(adapter);
    }


    @Override
    public void clickItem(Bts bts) {
        // The dialog gets a copy with the prefixed path, so the listed item keeps its plain path.
        Mp3Dialog mp3Dialog = new Mp3Dialog(new Bts(bts.getId(), bts.getImage(), bts.getName(), "file://" + bts.getAudio()));
        // The dialog is shown without a tag, so it cannot later be looked up by tag in the
        // fragment manager.
        mp3Dialog.show(getFragmentManager(), null);
    }

    @Override
    public void clickMore(final View view, final Bts bts) {
       showPopupMenu(view, bts);
    }

    @Override
    protected void updateUI() {
        // This only works after initView, because that is the only place adapter is assigned.
        adapter.updateList(SantaUtil.getListVoiceCall(getContext()));
    }
}
