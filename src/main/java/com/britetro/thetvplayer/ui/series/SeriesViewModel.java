/*
 * Keeps series and categories for the series screen in step with the server and local storage, and
 * publishes them through two LiveData fields. refreshIfExpired or forceRefresh marks the cached
 * lists outdated and starts a chain. First, checkSeriesUpdate fetches and saves the series list if
 * it is needed. Then checkCategoryUpdate either fetches categories, adding a favorites entry at
 * index 0 and saving them, or reads the saved ones. Either category path publishes the list and
 * calls the navigator's selectFirstCategory, which requests favorites, category series or search
 * results into the shared series LiveData. Work runs on the io scheduler, results are handled on
 * the ui scheduler, and each subscription joins the composite disposable.
 */
package com.britetro.thetvplayer.ui.series;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.ActivationViewModel;
import app.data.DataManager;
import entity.Series;
import app.model.SeriesCategory;
import app.util.SchedulerProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SeriesViewModel extends ActivationViewModel<SeriesView> {

    /**
     * Single output for category lists, favorites and search results; whichever load finishes last
     * sets the grid's contents.
     */
    private final MutableLiveData<List<Series>> seriesLiveData = new MutableLiveData<>();
    /**
     * Set from both the fetched and the saved category paths.
     */
    private final MutableLiveData<List<SeriesCategory>> categoriesLiveData = new MutableLiveData<>();

    public SeriesViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void refreshIfExpired() {
        Date now = new Date();
        // Stored deadline in epoch milliseconds; once the current time passes it, cached series
        // data counts as stale.
        long latestUpdateTime = getDataManager().getSeriesExpiryTime();

        if (now.getTime() > latestUpdateTime) {
            // next refresh in 15 minutes
            getDataManager().setSeriesExpiryTime(now.getTime() + 900000L);
            getDataManager().markSeriesListOutdated();
            getDataManager().markSeriesCategoriesOutdated();
        }

        // Runs whether or not the deadline passed, because this chain is also what delivers
        // categories to the screen.
        checkSeriesUpdate();
    }

    public LiveData<List<SeriesCategory>> getCategories() {
        return categoriesLiveData;
    }

    public LiveData<List<Series>> getSeries() {
        return seriesLiveData;
    }

    private void fetchCategories() {
        // Loading stays on from here until one of the category callbacks clears it.
        setIsLoading(true);
        // The endpoint URL comes from the data manager under the series_cat action.
        getCompositeDisposable().add(
                getDataManager().fetchSeriesCategories(getDataManager().getActionUrl("series_cat"))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                this::onCategoriesWithFavoriteLoaded,
                                this::onCategoriesWithFavoriteError
                        )
        );
    }

    /**
     * The list must be mutable, since the favorites entry is inserted at index 0; the entry is
     * added before saving, so the saved copy carries it too.
     */
    private void onCategoriesWithFavoriteLoaded(List<SeriesCategory> categories) throws Exception {
        if (categories != null) {
            categories.add(0, new SeriesCategory("-1", "FAVORITE", "0",
                    Boolean.FALSE, 0, "0", "0"));

            getDataManager().saveSeriesCategories(categories);
            categoriesLiveData.setValue(categories);
            // setValue on the main thread delivers to active observers at once, so the category
            // adapter is filled before selectFirstCategory reads from it.
            getNavigator().selectFirstCategory();
        }

        // A null result skips publishing and only clears the loading flag.
        setIsLoading(false);
    }

    private void onCategoriesWithFavoriteError(Throwable e) throws Exception {
        // An error only clears the loading flag; no categories are published.
        setIsLoading(false);
    }

    private void fetchSeriesList() {
        setIsLoading(true);
        getCompositeDisposable().add(
                getDataManager().fetchSeriesList(getDataManager().getActionUrl("series_list"))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                this::onSeriesListLoaded,
                                this::onSeriesListError
                        )
        );
    }

    /**
     * A saved list moves straight on to the category check and leaves loading on for it; only a
     * null list stops here and clears the flag.
     */
    private void onSeriesListLoaded(List<Series> series) throws Exception {
        if (series != null) {
            getDataManager().saveSeriesList(series);
            checkCategoryUpdate();
            return;
        }

        setIsLoading(false);
    }

    private void onSeriesListError(Throwable e) throws Exception {
        // A failed series fetch ends the chain, so categories are not checked either.
        setIsLoading(false);
    }

    public void searchSeries(String query) {
        getCompositeDisposable().add(
                getDataManager().searchSeries(query)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                this::onSearchResult,
                                SeriesViewModel::ignoreSearchError
                        )
        );
    }

    private void onSearchResult(List<Series> series) throws Exception {
        // Null results are ignored rather than clearing the grid.
        if (series != null) {
            seriesLiveData.setValue(series);
        }
    }

    /**
     * Failures are dropped, so a failed search leaves the previous grid in place.
     */
    private static void ignoreSearchError(Throwable e) throws Exception {
    }

    public void loadFavorites() {
        getCompositeDisposable().add(
                getDataManager().getFavoriteSeries()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                this::onFavoritesLoaded,
                                this::onFavoritesError
                        )
        );
    }

    private void onFavoritesLoaded(List<Series> favorites) throws Exception {
        if (favorites != null) {
            seriesLiveData.setValue(favorites);
        }

        setIsLoading(false);
    }

    private void onFavoritesError(Throwable e) throws Exception {
        // Unlike search, a failed favorites load clears the grid with an empty list.
        seriesLiveData.setValue(new ArrayList<>());
        setIsLoading(false);
    }

    public void loadSeriesByCategory(final String categoryId) {
        getCompositeDisposable().add(
                getDataManager().getSeriesByCategory(categoryId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                this::onSeriesByCategoryLoaded,
                                this::onSeriesByCategoryError
                        )
        );
    }

    private void onSeriesByCategoryLoaded(List<Series> series) throws Exception {
        if (series != null) {
            seriesLiveData.setValue(series);
        }

        setIsLoading(false);
    }

    private void onSeriesByCategoryError(Throwable e) throws Exception {
        // Clearing on error keeps a previous category's series from staying on screen.
        seriesLiveData.setValue(new ArrayList<>());
        setIsLoading(false);
    }

    /**
     * Reads categories stored by an earlier fetch instead of calling the server.
     */
    private void loadCachedCategories() {
        getCompositeDisposable().add(
                getDataManager().getSavedSeriesCategories()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                this::onCategoriesLoaded,
                                this::onCategoriesError
                        )
        );
    }

    /**
     * Uses the same publish and first-selection steps as the fetched path, but inserts no
     * favorites entry.
     */
    private void onCategoriesLoaded(List<SeriesCategory> categories) throws Exception {
        if (categories != null) {
            categoriesLiveData.setValue(categories);
            getNavigator().selectFirstCategory();
        }

        setIsLoading(false);
    }

    private void onCategoriesError(Throwable e) throws Exception {
        setIsLoading(false);
    }

    /**
     * Unlike refreshIfExpired, this marks everything outdated regardless of the stored deadline,
     * and moves that deadline 15 minutes ahead.
     */
    public void forceRefresh() {
        Date now = new Date();
        getDataManager().setSeriesExpiryTime(now.getTime() + 900000L);

        getDataManager().markSeriesListOutdated();
        getDataManager().markSeriesCategoriesOutdated();

        checkSeriesUpdate();
    }

    /**
     * Entry to the second half of the chain; it turns loading on, and the branches below end in
     * callbacks that clear it.
     */
    public void checkCategoryUpdate() {
        setIsLoading(true);

        getCompositeDisposable().add(
                getDataManager().isSeriesCategoriesUpdateNeeded()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                this::onCategoryUpdateCheck,
                                this::onCategoryUpdateError
                        )
        );
    }

    private void onCategoryUpdateCheck(Boolean needsRefresh) throws Exception {
        // true fetches categories from the server; false reads the saved ones.
        if (needsRefresh) {
            fetchCategories();
        } else {
            loadCachedCategories();
        }
    }

    private void onCategoryUpdateError(Throwable e) throws Exception {
        setIsLoading(false);
    }

    public void checkSeriesUpdate() {
        // First link of the chain; it does not set loading itself, because fetchSeriesList does
        // that when a fetch is needed.
        getCompositeDisposable().add(
                getDataManager().isSeriesListUpdateNeeded()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                this::onSeriesUpdateCheck,
                                SeriesViewModel::ignoreSeriesUpdateError
                        )
        );
    }

    /**
     * An outdated list is fetched first, and the category check follows from its success;
     * otherwise the category check runs at once.
     */
    private void onSeriesUpdateCheck(Boolean needsRefresh) throws Exception {
        if (needsRefresh) {
            fetchSeriesList();
        } else {
            checkCategoryUpdate();
        }
    }

    /**
     * A failed check is dropped silently and ends the chain, so no categories are loaded.
     */
    private static void ignoreSeriesUpdateError(Throwable e) throws Exception {
    }
}
