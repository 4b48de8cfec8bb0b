/*
 * ListView adapter for movie categories. It shows each category's name in a text row, backed by a
 * list that starts empty and is replaced by setData, which also triggers a redraw.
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

import model.Category;

public class VodCatAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Holds whatever list setData was given, by reference. It must not be null, because getCount
     * reads its size.
     */
    private List<Category> categories = new ArrayList<>();

    public VodCatAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<Category> categories) {
        this.categories = categories;
        // Tells the attached list view to rebuild its rows from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Category getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a null convertView leads to inflation; a recycled row is relabelled in place,
            // and ids are positions.
            convertView = inflater.inflate(R.layout.item_text, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getCategoryName());
        return convertView;
    }
}
