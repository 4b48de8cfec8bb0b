/*
 * RecyclerView adapter for movies. Each row is an item_movie view showing the movie's name, and a
 * tap reports the tapped view and its adapter position to the listener supplied at construction.
 * setData copies the given movies into an owned list and redraws everything. getItem lets the
 * listener turn the reported position back into a Movie.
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

import model.Movie;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final OnMovieClickListener listener;
    /**
     * Owned list: setData replaces its contents, while the list object itself never changes.
     */
    private final List<Movie> movies = new ArrayList<>();

    public interface OnMovieClickListener {
        void onMovieClick(View view, int position);
    }

    public MovieAdapter(Context context, OnMovieClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setData(List<Movie> data) {
        movies.clear();
        // A null argument leaves the list empty instead of failing.
        if (data != null) {
            movies.addAll(data);
        }
        // Redraws every row, with no per-item change animation.
        notifyDataSetChanged();
    }

    public Movie getItem(int position) {
        return movies.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_movie, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(movies.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            // The position is read at click time, not at bind time, so it follows moves. It is
            // RecyclerView.NO_POSITION (-1) while the row is being removed or before layout.
            itemView.setOnClickListener(v -> listener.onMovieClick(v, getAdapterPosition()));
        }
    }
}
