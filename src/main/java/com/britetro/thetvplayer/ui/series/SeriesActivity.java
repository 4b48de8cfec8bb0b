/*
 * Shows series in two panes, a category list and a poster grid, with a search box above them. On
 * creation it registers itself as the view model's navigator and asks the view model to refresh
 * stale data. The view model later publishes categories and calls selectFirstCategory back, which
 * loads the series for the entry at index 1. Clicking a category loads favorites when its name is
 * FAVORITE, or series by category id otherwise. Both paths deliver through the view model's shared
 * series LiveData. Submitting a query searches, and tapping a poster opens the detail screen with
 * a shared poster transition.
 */
package com.britetro.thetvplayer.ui.series;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;

import com.britetro.thetvplayer.R;
import com.britetro.thetvplayer.adapter.SeriesAdapter;
import com.britetro.thetvplayer.adapter.SeriesCatAdapter;
import com.britetro.thetvplayer.ui.series_info.SeriesInfoActivity;
import com.britetro.thetvplayer.utils.GridLayoutManager;

import base.BaseActivity;
import app.binding.ActivitySeriesBinding;
import entity.Series;
import app.model.SeriesCategory;
import app.viewmodel.ViewModelFactory;
import app.util.ScreenUtils;

import java.util.List;

public class SeriesActivity extends BaseActivity<ActivitySeriesBinding, SeriesViewModel>
        implements SeriesView, SeriesAdapter.OnSeriesClickListener {

    /**
     * Written from outside by SeriesActivityInjector; it must be in place before createViewModel
     * runs, because the provider builds the view model with it.
     */
    ViewModelFactory viewModelFactory;

    ActivitySeriesBinding binding;
    /**
     * Assigned only in createViewModel, so that method must have run before onCreate reaches
     * setNavigator.
     */
    SeriesViewModel viewModel;
    private SeriesCatAdapter categoryAdapter;
    private SeriesAdapter seriesAdapter;
    /**
     * Category last chosen by a click or by selectFirstCategory; an empty search submission
     * reloads this category's series.
     */
    private SeriesCategory activeCategory;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_series;
    }

    @Override
    public SeriesViewModel createViewModel() {
        // ViewModelProviders returns the same instance for this activity's scope across
        // configuration changes, and uses the factory only when none exists yet.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = getViewDataBinding();
        // Registered before any loading starts, because the view model calls selectFirstCategory
        // on this activity when categories arrive.
        viewModel.setNavigator(this);

        // Marks cached data outdated once the stored deadline has passed, then starts the update
        // chain that ends in publishing categories.
        viewModel.refreshIfExpired();

        initViews();
    }

    private void initViews() {
        setupSearchView();

        categoryAdapter = new SeriesCatAdapter(this);
        binding.categoryList.setAdapter(categoryAdapter);

        int columnCount = ScreenUtils.getGridColumnCount(this);
        GridLayoutManager glm = new GridLayoutManager(this, columnCount, 1, false);
        binding.seriesList.setLayoutManager(glm);
        // Item changes do not resize the grid itself, so the RecyclerView can skip re-measuring
        // it.
        binding.seriesList.setHasFixedSize(true);

        seriesAdapter = new SeriesAdapter(this, this);
        binding.seriesList.setAdapter(seriesAdapter);

        // Categories are observed last, so both adapters exist before the first list arrives.
        observeCategories();
    }

    private void setupSearchView() {
        // Reaches into the SearchView's internal child views by id to restyle its text field and
        // icons.
        EditText searchEditText = binding.searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));
        searchEditText.setOnClickListener(v -> showKeyboard(v));

        ImageView searchCloseIcon = binding.searchView.findViewById(R.id.search_close_btn);
        searchCloseIcon.setImageResource(R.drawable.ic_close_white_24dp);

        ImageView searchIcon = binding.searchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search_white);

        // Expanding the view and then clearing focus keeps the field open without raising the
        // keyboard when the screen opens.
        binding.searchView.setIconified(false);
        binding.searchView.clearFocus();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Typing alone never triggers a search; only a submit does.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // A non-empty query searches all series, while an empty submission restores the
                // active category's list instead.
                if (!query.isEmpty()) {
                    viewModel.searchSeries(query);
                } else {
                    viewModel.loadSeriesByCategory(activeCategory.getCategoryId());
                }
                return false;
            }
        });
    }

    private void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and in that case the keyboard request is skipped.
        if (imm != null) {
            imm.showSoftInput(v, 0);
        }
    }

    private void observeCategories() {
        // The observer is bound to this activity's lifecycle, so it receives no updates after the
        // activity is destroyed.
        viewModel.getCategories().observe(this, categories -> showCategories(categories));
    }

    private void showCategories(List<SeriesCategory> categories) {
        // The click listener is set again each time categories are published.
        categoryAdapter.setCategories(categories);

        binding.categoryList.setOnItemClickListener((parent, view, position, id) -> {
            activeCategory = categoryAdapter.getCategory(position);

            // The favorites entry is recognised by its name, matching the FAVORITE entry that the
            // view model inserts at index 0 when it fetches categories.
            if (activeCategory.getCategoryName().equals("FAVORITE")) {
                viewModel.loadFavorites();
            } else {
                viewModel.loadSeriesByCategory(activeCategory.getCategoryId());
            }

            // Results from either load arrive through the same series LiveData, and this observer
            // also scrolls the grid back to the top.
            viewModel.getSeries().observe(SeriesActivity.this, series -> updateSeries(series));
        });
    }

    private void updateSeries(List<Series> series) {
        seriesAdapter.setItems(series);
        // Scrolling is skipped for null or empty results, where there is no position 0.
        if (series != null && series.size() > 0) {
            binding.seriesList.smoothScrollToPosition(0);
        }
    }

    /**
     * Used for the automatic first selection; unlike updateSeries, it does not scroll.
     */
    private void showSeries(List<Series> series) {
        seriesAdapter.setItems(series);
    }

    @Override
    public void selectFirstCategory() {
        // index 0 holds the favorites entry
        binding.categoryList.setSelection(1);
        // Index 1 is the first entry after favorites, so the adapter needs at least two categories
        // here.
        activeCategory = categoryAdapter.getCategory(1);

        if (activeCategory.getCategoryName().equals("FAVORITE")) {
            viewModel.loadFavorites();
        } else {
            viewModel.loadSeriesByCategory(activeCategory.getCategoryId());
        }

        viewModel.getSeries().observe(this, series -> showSeries(series));
    }

    @Override
    public void openSeriesInfo(View v, int position) {
        // position comes from the adapter's click callback, so it indexes the adapter's current
        // items.
        Series selected = seriesAdapter.getItem(position);
        Intent intent = new Intent(this, SeriesInfoActivity.class);
        // The detail screen reads this value under the key id and loads details with it.
        intent.putExtra("id", selected.getSeriesId());

        // The poster view inside the clicked item is the shared element, paired on the destination
        // screen by the transition_poster name.
        ActivityOptions opts = ActivityOptions.makeSceneTransitionAnimation(
                this,
                v.findViewById(R.id.iv_poster),
                getString(R.string.transition_poster)
        );

        startActivity(intent, opts.toBundle());
    }
}
