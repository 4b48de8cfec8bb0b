package com.britetro.thetvplayer.ui.series;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o_2;

import base.ActivationViewModel;
import data.DataManager;
import entity.Series;
import entity.SeriesCategory;
import app.util.SchedulerProvider;

import java.util.Date;
import java.util.List;

public class SeriesViewModel extends ActivationViewModel<SeriesView> {

    private final o_2<List<Series>> seriesLiveData = new o_2<>();
    private final o_2<List<SeriesCategory>> categoriesLiveData = new o_2<>();

    public SeriesViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void refreshIfExpired() {
        Date now = new Date();
        long latestUpdateTime = getDataManager().getSeriesExpiryTime();

        if (now.getTime() > latestUpdateTime) {
            // next refresh in 15 minutes
            getDataManager().setSeriesExpiryTime(now.getTime() + 900000L);
            getDataManager().markSeriesListOutdated();
            getDataManager().markSeriesCategoriesOutdated();
        }

        checkSeriesUpdate();
    }

    public LiveData<List<SeriesCategory>> getCategories() {
        return categoriesLiveData;
    }

    public LiveData<List<Series>> getSeries() {
        return seriesLiveData;
    }

    private void fetchCategories() {
        setIsLoading(true);
        getCompositeDisposable().a(
                getDataManager().fetchSeriesCategories(getDataManager().getActionUrl("series_cat"))
                        .i(getSchedulerProvider().io())
                        .f(getSchedulerProvider().ui())
                        .g(
                                this::onCategoriesWithFavoriteLoaded,
                                this::onCategoriesWithFavoriteError
                        )
        );
    }

    private void onCategoriesWithFavoriteLoaded(List<SeriesCategory> categories) throws Exception {
        if (categories != null) {
            categories.add(0, new SeriesCategory("-1", "FAVORITE", "0",
                    Boolean.FALSE, 0, "0", "0"));

            getDataManager().saveSeriesCategories(categories);
            categoriesLiveData.k(categories);
            getNavigator().selectFirstCategory();
        }

        setIsLoading(false);
    }

    private void onCategoriesWithFavoriteError(Throwable e) throws Exception {
        setIsLoading(false);
    }

    private void fetchSeriesList() {
        setIsLoading(true);
        getCompositeDisposable().a(
                getDataManager().fetchSeriesList(getDataManager().getActionUrl("series_list"))
                        .i(getSchedulerProvider().io())
                        .f(getSchedulerProvider().ui())
                        .g(
                                this::onSeriesListLoaded,
                                this::onSeriesListError
                        )
        );
    }

    private void onSeriesListLoaded(List<Series> series) throws Exception {
        if (series != null) {
            getDataManager().saveSeriesList(series);
            checkCategoryUpdate();
        }

        setIsLoading(false);
    }

    private void onSeriesListError(Throwable e) throws Exception {
        setIsLoading(false);
    }

    public void searchSeries(String query) {
        getCompositeDisposable().a(
                getDataManager().searchSeries(query)
                        .i(getSchedulerProvider().io())
                        .f(getSchedulerProvider().ui())
                        .g(
                                this::onSearchResult,
                                SeriesViewModel::ignoreSearchError
                        )
        );
    }

    private void onSearchResult(List<Series> series) throws Exception {
        if (series != null) {
            seriesLiveData.k(series);
        }
    }

    private static void ignoreSearchError(Throwable e) throws Exception {
    }

    public void loadFavorites() {
        getCompositeDisposable().a(
                getDataManager().getFavoriteSeries()
                        .i(getSchedulerProvider().io())
                        .f(getSchedulerProvider().ui())
                        .g(
                                this::onFavoritesLoaded,
                                this::onFavoritesError
                        )
        );
    }

    private void onFavoritesLoaded(List<Series> favorites) throws Exception {
        if (favorites != null) {
            seriesLiveData.k(favorites);
        }

        setIsLoading(false);
    }

    private void onFavoritesError(Throwable e) throws Exception {
        setIsLoading(false);
    }

    public void loadSeriesByCategory(final String categoryId) {
        getCompositeDisposable().a(
                getDataManager().getSeriesByCategory(categoryId)
                        .i(getSchedulerProvider().io())
                        .f(getSchedulerProvider().ui())
                        .g(
                                this::onSeriesByCategoryLoaded,
                                this::onSeriesByCategoryError
                        )
        );
    }

    private void onSeriesByCategoryLoaded(List<Series> series) throws Exception {
        if (series != null) {
            seriesLiveData.k(series);
        }

        setIsLoading(false);
    }

    private void onSeriesByCategoryError(Throwable e) throws Exception {
        setIsLoading(false);
    }

    private void loadCachedCategories() {
        getCompositeDisposable().a(
                getDataManager().getSavedSeriesCategories()
                        .i(getSchedulerProvider().io())
                        .f(getSchedulerProvider().ui())
                        .g(
                                this::onCategoriesLoaded,
                                this::onCategoriesError
                        )
        );
    }

    private void onCategoriesLoaded(List<SeriesCategory> categories) throws Exception {
        if (categories != null) {
            categoriesLiveData.k(categories);
            getNavigator().selectFirstCategory();
        }

        setIsLoading(false);
    }

    private void onCategoriesError(Throwable e) throws Exception {
        setIsLoading(false);
    }

    public void forceRefresh() {
        Date now = new Date();
        getDataManager().setSeriesExpiryTime(now.getTime() + 900000L);

        getDataManager().markSeriesListOutdated();
        getDataManager().markSeriesCategoriesOutdated();

        checkSeriesUpdate();
    }

    public void checkCategoryUpdate() {
        setIsLoading(true);

        getCompositeDisposable().a(
                getDataManager().isSeriesCategoriesUpdateNeeded()
                        .j(getSchedulerProvider().io())
                        .d(getSchedulerProvider().ui())
                        .g(
                                this::onCategoryUpdateCheck,
                                this::onCategoryUpdateError
                        )
        );
    }

    private void onCategoryUpdateCheck(Boolean needsRefresh) throws Exception {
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
        getCompositeDisposable().a(
                getDataManager().isSeriesListUpdateNeeded()
                        .j(getSchedulerProvider().io())
                        .d(getSchedulerProvider().ui())
                        .g(
                                this::onSeriesUpdateCheck,
                                SeriesViewModel::ignoreSeriesUpdateError
                        )
        );
    }

    private void onSeriesUpdateCheck(Boolean needsRefresh) throws Exception {
        if (needsRefresh) {
            fetchSeriesList();
        } else {
            checkCategoryUpdate();
        }
    }

    private static void ignoreSeriesUpdateError(Throwable e) throws Exception {
    }
}
