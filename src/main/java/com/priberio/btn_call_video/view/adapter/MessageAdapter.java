/*
 * Binds a list of Message objects to a RecyclerView, and getItemViewType returns each message's
 * own type so onCreateViewHolder can pick the row layout. Every row's text comes from getMsg and
 * goes into the view with id msg. setMessageList replaces the list and redraws all rows.
 */
package com.priberio.btn_call_video.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.entity.Message;
import com.priberio.btn_call_video.manager.MessageManager;

import java.util.List;

/**
 * Shows chat messages. Each Message's type selects the row layout: TYPE_SANTA uses
 * custom_message_santa and any other value uses custom_message_user.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference as passed in; a null list gives zero rows.
     */
    private List<Message> messageList;
    private Context context;
    private boolean isHistory;


    public MessageAdapter(Context context, List<Message> messageList) {
        this.context = context;
        this.messageList = messageList;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value from getItemViewType, that is, the message's own type number.
        if (viewType == MessageManager.TYPE_SANTA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_message_santa, parent, false);
            return new SantaHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_message_user, parent, false);
            // Both branches build a SantaHolder and differ only in layout, so each layout needs a
            // TextView with id msg.
            return new SantaHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderSource, int position) {
        if (holderSource instanceof SantaHolder) {
            SantaHolder holder = (SantaHolder) holderSource;
            holder.msg.setText(messageList.get(position).getMsg());
        } else {
            UserHolder holder = (UserHolder) holderSource;
            holder.msg.setText(messageList.get(position).getMsg());
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The type number is used directly as the view type, so RecyclerView reuses a row only for
        // another message of the same type.
        return messageList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return messageList == null ? 0 : messageList.size();
    }



    /**
     * Replaces the reference and asks RecyclerView to rebind every visible row.
     */
    public void setMessageList(List<Message> messageList) {
        this.messageList = messageList;
        notifyDataSetChanged();

    }


    public class SantaHolder extends RecyclerView.ViewHolder {
        private TextView msg;

        public SantaHolder(View itemView) {
            super(itemView);
            msg = itemView.findViewById(R.id.msg);
        }

    }

    public class UserHolder extends RecyclerView.ViewHolder {
        private TextView msg;

        public UserHolder(View itemView) {
            super(itemView);
            msg = itemView.findViewById(R.id.msg);
        }

    }
}
