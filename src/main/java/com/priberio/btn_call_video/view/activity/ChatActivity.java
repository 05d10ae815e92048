/*
 * Chat screen that lists Message objects held by a MessageManager and appends messages the user
 * types. The activity registers itself as the manager's listener. updateUI puts a new list in the
 * adapter, scrolls to the end and hides the typing indicator, while inputing shows that indicator.
 * On start, more than 50 stored messages makes it clear them instead of showing them. onPause asks
 * the manager to store the messages.
 */
package com.priberio.btn_call_video.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.entity.Message;
import com.priberio.btn_call_video.manager.MessageManager;
import com.priberio.btn_call_video.view.adapter.MessageAdapter;
import com.priberio.btn_call_video.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity implements MessageManager.ICallbackListener {

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.rcChat)
    RecyclerView rcChat;
    @BindView(R.id.edtMsg)
    EditText edtMsg;
    @BindView(R.id.btnSend)
    TextView btnSend;
    @BindView(R.id.chat_layout)
    RelativeLayout chatLayout;
    @BindView(R.id.inputing)
    LinearLayout inputing;


    /**
     * Created with the initial empty list; later lists reach it through setMessageList.
     */
    private MessageAdapter messageAdapter;
    /**
     * Created in initView and registered with this activity as its callback, so updateUI and
     * inputing are driven by the manager.
     */
    private MessageManager manager;

    /**
     * The field is replaced in initView by the manager's list.
     */
    private List<Message> messageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);

        messageAdapter = new MessageAdapter(this, messageList);
        //init list
        manager = new MessageManager(this);
        manager.setListener(this);

        // xây dụng recycle view
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcChat.setLayoutManager(layoutManager);
        rcChat.setAdapter(messageAdapter);

        //load data
        messageList = manager.getMessageList();

        //xoa tin nhắn nếu vượt qua
        if (messageList.size() > 50) {
            manager.clearMsg(this);
            return;
        }


        // nếu có data
        messageAdapter.setMessageList(messageList);
        // Scrolls to position size, one past the last index, so the newest message comes into
        // view.
        rcChat.smoothScrollToPosition(messageList.size());


    }

    @OnClick({R.id.btnBack, R.id.btnSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnSend:
                excuteSend();
                break;
        }
    }

    private void excuteSend() {
        // Trimming means input of only spaces is treated as empty and nothing is sent.
        String msg = edtMsg.getText().toString().trim();
        if (msg.isEmpty())
            return;

        //tạo đối tượng message mới
        Message message = new Message(System.currentTimeMillis(), msg, MessageManager.TYPE_USER);
        manager.addMessage(message);

        // The box is cleared only after the message has been handed to the manager.
        edtMsg.setText("");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // BaseActivity's exit animation runs after the default back handling.
        animExitActivity();

    }

    @Override
    public void updateUI(List<Message> messageList) {
        messageAdapter.setMessageList(messageList);
        // Scrolls past the last item and hides the typing indicator once a new list arrives.
        rcChat.smoothScrollToPosition(messageList.size());
        inputing.setVisibility(View.GONE);

    }

    @Override
    public void inputing() {
        inputing.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The messages are stored on every pause, so leaving the screen keeps the conversation.
        manager.storeMessage(this);
    }
}
