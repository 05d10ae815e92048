/*
 * Lists Bts entries in a RecyclerView using one custom_item_bts row each, with the entry's name,
 * an image loaded through Picasso, and a lock icon shown only when the entry is not installed. Row
 * taps go to the IClickItemListener set through setListener. After setIsHistory(true), rows also
 * show a more button, which reports to the same listener, and a date derived from the entry's id.
 * updateList swaps the backing list and redraws every row.
 */
package com.priberio.btn_call_video.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.entity.Bts;
import com.priberio.btn_call_video.manager.Manager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BtsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference as passed in; a null list shows as zero rows.
     */
    private List<Bts> btsList;
    private Context context;
    /**
     * The row click handlers call this directly, so it must be set before any row is tapped.
     */
    private IClickItemListener listener;

    /**
     * Read only while binding, so a change shows on rows bound afterwards, for example after
     * updateList.
     */
    private boolean isHistory;

    public void setListener(IClickItemListener listener) {
        this.listener = listener;
    }

    public interface IClickItemListener {
        void clickItem(Bts bts);

        void clickMore(View view, Bts bts);
    }

    public BtsAdapter(Context context, List<Bts> btsList) {
        this.context = context;
        this.btsList = btsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_item_bts, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderSource, int position) {
        if (holderSource instanceof MyHolder) {
            final MyHolder holder = (MyHolder) holderSource;
            // Final so the anonymous click listeners below capture the entry of this binding, not
            // a later position.
            final Bts bts = btsList.get(position);
            holder.tvName.setText(bts.getName());
            Picasso.with(context).load(bts.getImage()).fit().into(holder.avatar);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.clickItem(bts);
                }
            });
            if (isHistory) {
                holder.btnMore.setVisibility(View.VISIBLE);
                // The id is parsed as a decimal long before it goes to Manager.getDate, so an id
                // such as "abc" throws NumberFormatException here.
                holder.date.setText(Manager.getDate(Long.parseLong(bts.getId())));
                holder.btnMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.clickMore(v, bts);
                    }
                });

            }

            if (bts.isInstalled()) {
                holder.btnLocked.setVisibility(View.GONE);
            } else {
                holder.btnLocked.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows instead of failing.
        return btsList == null ? 0 : btsList.size();
    }

    public void setIsHistory(boolean isHistory) {
        this.isHistory = isHistory;
    }


    /**
     * Only the reference is replaced; notifyDataSetChanged makes RecyclerView rebind every visible
     * row from the new list.
     */
    public void updateList(List<Bts> list) {
        this.btsList = list;
        notifyDataSetChanged();

    }


    public class MyHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatar;
        private TextView tvName;
        private TextView date;
        private ImageView btnMore;
        private ImageView btnLocked;


        public MyHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding a recycled row needs no further
            // lookups.
            avatar = itemView.findViewById(R.id.avatar);
            tvName = itemView.findViewById(R.id.title);
            date = itemView.findViewById(R.id.date);
            btnMore = itemView.findViewById(R.id.btnMore);
            btnLocked = itemView.findViewById(R.id.btnLocked);

        }

    }
}
