/*
 * Backs a RecyclerView with a list of any objects and shows each one as a padded white TextView
 * holding its String.valueOf text. setData replaces the whole list, signals a full change and,
 * once setRecyclerView has supplied the list view, scrolls back to the top. onDestroy drops that
 * view reference, so later setData calls skip the scroll. getData returns the live backing list,
 * so edits made through it appear only after a notify call.
 */
package com.smart.system.weather.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather list: one plain text row per item.
 */
public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Owned by the adapter and never replaced, so a reference taken from getData stays valid
     * across setData calls.
     */
    private final List<Object> data = new ArrayList<>();
    /**
     * Null until setRecyclerView is called and again after onDestroy; setData checks it before
     * scrolling.
     */
    private RecyclerView recyclerView;

    public MyAdapter(Context context) {
        this.context = context;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public List<Object> getData() {
        return data;
    }

    public void setData(List<?> items) {
        data.clear();
        // items must not be null, because addAll would throw on it.
        data.addAll(items);
        notifyDataSetChanged();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Plain rows have nothing to resume, pause or release beyond the list they are in.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        recyclerView = null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // The sides get 16 dp and the top and bottom get half of that; if dp2px gives 32, the row
        // has 32 px side padding and 16 px vertical padding.
        int padding = UiUtils.dp2px(context, 16);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setTextColor(Color.WHITE);
        // The single-argument setTextSize reads its value in sp.
        row.setTextSize(16);
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(data.get(position)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
