/*
 * Loads live categories and channels into two LiveData lists for the live screen, going to the
 * panel only when local storage holds no live list. loadLive first asks storage whether that list
 * is empty: if so it fetches categories, saves them, fetches channels, saves them, and then reads
 * the categories back from storage; otherwise it reads the stored categories straight away. Every
 * step subscribes on the io scheduler, delivers on the ui scheduler and is kept in the inherited
 * composite disposable. loadChannels runs on its own and fills the channel list for one category
 * id.
 */
package com.britetro.thetvplayer.ui.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.DataManager;
import app.model.LiveCategory;
import app.model.LiveStreamModel;
import app.util.SchedulerProvider;

import base.ActivationViewModel;

import java.util.List;

public class LiveViewModel extends ActivationViewModel<LiveNavigator> {

    /**
     * Set only through setValue in onCategoriesLoaded, which runs on the ui scheduler.
     */
    private final MutableLiveData<List<LiveCategory>> categories = new MutableLiveData<>();
    /**
     * Replaced as a whole by each loadChannels result; it is not merged with earlier lists.
     */
    private final MutableLiveData<List<LiveStreamModel>> channels = new MutableLiveData<>();

    public LiveViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public LiveData<List<LiveCategory>> getCategories() {
        return categories;
    }

    public LiveData<List<LiveStreamModel>> getChannels() {
        return channels;
    }

    /**
     * The loading flag set here is cleared only by onCategoriesLoaded or onLoadError, so any
     * failing step of the chain below still ends the loading state.
     */
    public void loadLive() {
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager().isLiveListEmpty()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onLiveListChecked, this::onLoadError));
    }

    private void onLiveListChecked(Boolean empty) throws Exception {
        if (empty) {
            fetchCategories();
        } else {
            loadCategories();
        }
    }

    private void fetchCategories() {
        getCompositeDisposable().add(getDataManager().fetchLiveCategories(getDataManager().getActionUrl("live_cat"))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onCategoriesFetched, this::onLoadError));
    }

    /**
     * Categories are saved before channels are requested, so the chain reaches loadCategories only
     * after both downloads succeed.
     */
    private void onCategoriesFetched(List<LiveCategory> categories) throws Exception {
        getDataManager().saveLiveCategories(categories);
        fetchChannels();
    }

    private void fetchChannels() {
        getCompositeDisposable().add(getDataManager().fetchLiveChannels(getDataManager().getActionUrl("live_streams"))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onChannelsFetched, this::onLoadError));
    }

    /**
     * Categories are read back from storage instead of reusing the fetched list, so the fresh path
     * and the stored path publish the same stored data.
     */
    private void onChannelsFetched(List<LiveStreamModel> channels) throws Exception {
        getDataManager().saveChannels(channels);
        loadCategories();
    }

    private void loadCategories() {
        getCompositeDisposable().add(getDataManager().getLiveCategories()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onCategoriesLoaded, this::onLoadError));
    }

    /**
     * Loading ends only after the list is published. An empty list clears loading but asks the
     * navigator for nothing.
     */
    private void onCategoriesLoaded(List<LiveCategory> categories) throws Exception {
        this.categories.setValue(categories);
        setIsLoading(false);
        if (!categories.isEmpty()) {
            getNavigator().selectFirstCategory();
        }
    }

    /**
     * The error itself is dropped: nothing is published, so observers keep their previous lists.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        setIsLoading(false);
    }

    /**
     * Does not set the loading flag when it starts, but a failure still goes through onLoadError,
     * which sets it to false.
     */
    public void loadChannels(String categoryId) {
        getCompositeDisposable().add(getDataManager().getLiveChannelsByCategory(categoryId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onChannelsLoaded, this::onLoadError));
    }

    private void onChannelsLoaded(List<LiveStreamModel> channels) throws Exception {
        this.channels.setValue(channels);
    }
}
