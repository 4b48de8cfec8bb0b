/*
 * ListView adapter showing seasons by name, one text row each, over a list fixed at construction.
 * Rows are recycled, and each row's id is its position.
 */
package com.britetro.thetvplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britetro.thetvplayer.R;

import java.util.List;

import entity.Season;

public class SeasonAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * The caller's list is kept by reference and never replaced. It must not be null, since
     * getCount reads its size.
     */
    private final List<Season> seasons;

    public SeasonAdapter(Context context, List<Season> seasons) {
        inflater = LayoutInflater.from(context);
        this.seasons = seasons;
    }

    @Override
    public int getCount() {
        return seasons.size();
    }

    @Override
    public Season getItem(int position) {
        return seasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates item_text only when there is no recycled row. The row's root is then cast to
        // TextView to show the season name.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_text, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getName());
        return convertView;
    }
}
