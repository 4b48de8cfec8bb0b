/*
 * Loads one series' details from the server and stores favorite or lock flags for a stream.
 * Details go out twice: into an ObservableField for data binding, and into LiveData that the
 * activity observes. A favorite change updates an existing record after reading it asynchronously,
 * or inserts a new record when none exists. onFavoriteClick and onTrailerClick only forward to the
 * navigator.
 */
package com.britetro.thetvplayer.ui.series_info;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.britetro.thetvplayer.R;

import base.ActivationViewModel;
import app.data.DataManager;
import app.model.SeriesFavorite;
import model.SeriesDetails;
import app.util.FavoriteType;
import app.util.SchedulerProvider;

public class SeriesInfoViewModel extends ActivationViewModel<SeriesInfoView> {

    private final ObservableField<SeriesDetails> seriesDetailsObservable = new ObservableField<>();
    private final MutableLiveData<SeriesDetails> seriesDetailsLiveData = new MutableLiveData<>();

    public SeriesInfoViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void setFavoriteOrLock(FavoriteType type, boolean value, String favoriteId, int streamType) {
        // An existing record is read and then changed, so its other flag keeps its value; only a
        // new record starts with both flags false.
        if (getDataManager().favoriteExists(favoriteId, streamType)) {
            getCompositeDisposable().add(
                    getDataManager().getFavorite(favoriteId, streamType)
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe(
                                    fav -> applyFavoriteOrLock(type, value, fav),
                                    SeriesInfoViewModel::ignoreFavoriteError
                            )
            );
        } else {
            // In a new record, the fields other than the id and stream type start at zero or
            // false, and only the flag named by type is then set.
            SeriesFavorite newFav = new SeriesFavorite(favoriteId, 0, false, false, streamType);

            switch (type) {
                case FAVORITE:
                    newFav.setFavorite(value);
                    break;
                case LOCK:
                    newFav.setLocked(value);
                    break;
                // Any type other than FAVORITE or LOCK inserts nothing.
                default:
                    return;
            }

            getDataManager().insertFavorite(newFav);
        }
    }

    private void applyFavoriteOrLock(FavoriteType type, boolean value, SeriesFavorite fav) throws Exception {
        switch (type) {
            case FAVORITE:
                fav.setFavorite(value);
                break;
            case LOCK:
                fav.setLocked(value);
                break;
            default:
                return;
        }

        getDataManager().updateFavorite(fav);
    }

    /**
     * A failed read is ignored, so the flag stays unchanged.
     */
    private static void ignoreFavoriteError(Throwable e) throws Exception {
    }

    public ObservableField<SeriesDetails> getSeriesDetailsObservable() {
        return seriesDetailsObservable;
    }

    public LiveData<SeriesDetails> getSeriesDetails() {
        return seriesDetailsLiveData;
    }

    public void loadSeriesDetails(String seriesId) {
        setIsLoading(true);

        // The request URL is built from the series_info action and this series id.
        getCompositeDisposable().add(
                getDataManager().fetchSeriesInfo(getDataManager().buildActionUrl("series_info", seriesId))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                this::onDetailsLoaded,
                                this::onDetailsError
                        )
        );
    }

    private void onDetailsLoaded(SeriesDetails details) throws Exception {
        if (details != null) {
            seriesDetailsObservable.set(details);
            // Null details leave both outputs untouched and only clear the loading flag.
            postSeriesDetails(details);
        }

        setIsLoading(false);
    }

    private void onDetailsError(Throwable e) throws Exception {
        setIsLoading(false);
        // On failure, the screen shows a short details-not-loaded toast.
        getNavigator().showMessage(R.string.details_not_loaded);
    }

    public void onFavoriteClick() {
        getNavigator().toggleFavorite();
    }

    public void onTrailerClick() {
        getNavigator().playTrailer();
    }

    public void postSeriesDetails(SeriesDetails details) {
        seriesDetailsLiveData.setValue(details);
    }
}
