/*
 * Shows a list of plain strings in a RecyclerView, one inflated row per entry, reading the list
 * afresh on each count and bind.
 */
package com.rentetia.qingliu.video.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentetia.qingliu.video.R;

import java.util.List;

/**
 * The live room's chat: one line per message text. The list is the caller's; it announces its
 * changes with notifyDataSetChanged.
 */
public class LiveChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so count and bind read whatever the list holds at that
     * moment.
     */
    private final List<String> messages;

    public LiveChatAdapter(List<String> messages) {
        this.messages = messages;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; inflating with
        // attachToRoot false lets the RecyclerView attach the row itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_component_item_chat, parent, false)) {
        };
    }

    /**
     * The row layout's root must be a TextView, since the whole item view is cast to one.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
