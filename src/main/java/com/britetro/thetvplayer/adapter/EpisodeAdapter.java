/*
 * ListView adapter that shows one episode per row, as its title. It inflates a plain text row or
 * reuses a recycled one. The list starts empty and is replaced wholesale by setEpisodes, and row
 * positions index straight into it.
 */
package com.britetro.thetvplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britetro.thetvplayer.R;

import java.util.ArrayList;
import java.util.List;

import entity.Episode;

public class EpisodeAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Holds the caller's list by reference, not a copy, so later changes to that list show on the
     * next refresh.
     */
    private List<Episode> episodes = new ArrayList<>();

    public EpisodeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    // The caller refreshes the list after setting the episodes
    public void setEpisodes(List<Episode> episodes) {
        // Must not be null, because getCount calls size() on this list.
        this.episodes = episodes;
    }

    @Override
    public int getCount() {
        return episodes.size();
    }

    @Override
    public Episode getItem(int position) {
        return episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled row, which is reused and given the new title. The
        // row layout's root must be a TextView for the cast below to work.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_text, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getTitle());
        return convertView;
    }
}
