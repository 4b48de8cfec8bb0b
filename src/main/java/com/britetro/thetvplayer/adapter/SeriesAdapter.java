/*
 * RecyclerView adapter for series that reuses the item_movie row layout to show each series' name.
 * Tapping a row calls the listener's openSeriesInfo with the view and its adapter position.
 * setItems copies the new series into an owned list, treats null as empty, and redraws all rows.
 * getItem maps a reported position back to a Series.
 */
package com.britetro.thetvplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.thetvplayer.R;

import java.util.ArrayList;
import java.util.List;

import entity.Series;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final OnSeriesClickListener listener;
    /**
     * setItems swaps the contents of this owned list; the list object itself never changes.
     */
    private final List<Series> items = new ArrayList<>();

    public interface OnSeriesClickListener {
        void openSeriesInfo(View v, int position);
    }

    public SeriesAdapter(Context context, OnSeriesClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setItems(List<Series> series) {
        items.clear();
        if (series != null) {
            items.addAll(series);
        }
        // Refreshes every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    public Series getItem(int position) {
        return items.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_movie, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            // getAdapterPosition is read when the tap happens. It is NO_POSITION (-1) if the row
            // has been removed or not yet laid out, so the listener should check the value before
            // using it as an index.
            itemView.setOnClickListener(v -> listener.openSeriesInfo(v, getAdapterPosition()));
        }
    }
}
