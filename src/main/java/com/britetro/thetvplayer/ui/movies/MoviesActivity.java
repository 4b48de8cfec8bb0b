/*
 * Shows a category list beside a movie grid with a search box, and opens a movie's details on
 * click. onCreate starts MoviesViewModel's cache check and builds the adapters. The view model
 * then publishes categories, which showCategories puts into the list, and it calls
 * onCategorySelected, which picks the first real category and loads its movies. Category clicks
 * load favorites for the FAVORITE entry and the category's movies otherwise, and search submits
 * query the view model; all of these feed the view model's movie LiveData that fills the grid.
 */
package com.britetro.thetvplayer.ui.movies;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;

import com.britetro.thetvplayer.R;
import com.britetro.thetvplayer.adapter.MovieAdapter;
import com.britetro.thetvplayer.adapter.VodCatAdapter;
import com.britetro.thetvplayer.ui.movie_info.MovieInfoActivity;
import com.britetro.thetvplayer.utils.GridLayoutManager;

import binding.MoviesBinding;
import app.util.ScreenUtils;

import model.Category;
import model.Movie;

import app.viewmodel.ViewModelFactory;

import base.BaseActivity;

import java.util.List;

public class MoviesActivity extends BaseActivity<MoviesBinding, MoviesViewModel> implements MoviesNavigator, MovieAdapter.OnMovieClickListener {

    /**
     * Set by MoviesInjector before createViewModel reads it.
     */
    ViewModelFactory viewModelFactory;

    MoviesViewModel viewModel;
    /**
     * Category whose movies were last requested; an empty search submit reloads it.
     */
    private Category selectedCategory;
    private VodCatAdapter categoryAdapter;
    private MovieAdapter movieAdapter;

    MoviesBinding binding;


    @Override
    public MoviesViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MoviesViewModel.class);
        return viewModel;
    }

    @Override
    public void onCategorySelected() {
        // Position 0 is the FAVORITE entry, so start with the first real category
        binding.categoryList.setSelection(1);
        selectedCategory = categoryAdapter.getItem(1);
        if (selectedCategory.getCategoryName().equals("FAVORITE")) {
            viewModel.loadFavorites();
        } else
            viewModel.fetchMoviesByCategory(selectedCategory.getCategoryId());

        // The view model calls this each time it publishes categories, and showMovies then feeds
        // the grid from the movies LiveData.
        viewModel.getMovies().observe(this, this::showMovies);
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movies;
    }

    private void showMovies(List<Movie> movies) {
        movieAdapter.setData(movies);
    }

    @Override
    public void onMovieClick(View view, int position) {
        Movie movie = movieAdapter.getItem(position);
        Intent intent = new Intent(this, MovieInfoActivity.class);
        // MovieInfoActivity reads this under the same "id" key and requests nothing if it is
        // missing.
        intent.putExtra("id", movie.getId());

        // The poster view inside the clicked item, together with the shared transition name, lets
        // the details screen animate from it.
        View transitionView = view.findViewById(R.id.iv_poster);
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(
                        this,
                        transitionView,
                        getString(R.string.transition_poster));
        startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // The navigator must be set before any load finishes, because the view model calls
        // onCategorySelected on it.
        viewModel.setNavigator(this);

        // Starts the asynchronous chain that ends with categories being published and
        // onCategorySelected being called.
        viewModel.refreshIfExpired();
        setupRecyclerViews();
    }

    private void setupRecyclerViews() {
        setupSearchView();
        categoryAdapter = new VodCatAdapter(this);
        binding.categoryList.setAdapter(categoryAdapter);

        // The column count comes from ScreenUtils for the current screen.
        int span_count = ScreenUtils.getGridColumnCount(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, span_count, 1, false);
        binding.movieList.setLayoutManager(layoutManager);
        binding.movieList.setHasFixedSize(true);

        movieAdapter = new MovieAdapter(this, this);
        binding.movieList.setAdapter(movieAdapter);
        observeMovies();
    }

    private void observeMovies() {
        // Each published category list replaces the adapter data and installs a fresh click
        // listener.
        viewModel.getCategories().observe(this, this::showCategories);

    }

    private void showCategories(List<Category> categories) {
        categoryAdapter.setData(categories);

        binding.categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedCategory = categoryAdapter.getItem(position);
                if (selectedCategory.getCategoryName().equals("FAVORITE")) {
                    viewModel.loadFavorites();
                } else
                    viewModel.fetchMoviesByCategory(selectedCategory.getCategoryId());

                // The click path observes with onMoviesLoaded, which also scrolls the grid back to
                // the top.
                viewModel.getMovies().observe(MoviesActivity.this, this::onMoviesLoaded);
            }

            private void onMoviesLoaded(List<Movie> movies) {
                movieAdapter.setData(movies);
                // Scrolls only for a non-null, non-empty list; the adapter receives the value
                // either way.
                if (movies != null) {
                    if (movies.size() > 0) {
                        binding.movieList.smoothScrollToPosition(0);
                    }
                }
            }

        });
    }

    private void setupSearchView() {
        // Reaches into SearchView's own text field and icons by their ids to recolor the text and
        // swap the drawables.
        EditText searchEditText = binding.searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));
        // A click on the field explicitly requests the soft keyboard.
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });

        final ImageView searchClose = binding.searchView.findViewById(R.id.search_close_btn);
        searchClose.setImageResource(R.drawable.ic_close_white_24dp);
        final ImageView searchButton = binding.searchView.findViewById(R.id.search_button);
        searchButton.setImageResource(R.drawable.ic_search_white);
        // Expanded but unfocused, so the field shows without the keyboard opening at start.
        binding.searchView.setIconified(false);
        binding.searchView.clearFocus();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // An empty submit restores the selected category's movies instead of searching.
                if (!query.isEmpty())
                    viewModel.searchMovies(query);
                else
                    viewModel.fetchMoviesByCategory(selectedCategory.getCategoryId());
                // Returning false lets SearchView also carry out its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does nothing; a search runs only on submit.
                return false;
            }
        });
    }

    private void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the call is guarded.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }

    }

}
