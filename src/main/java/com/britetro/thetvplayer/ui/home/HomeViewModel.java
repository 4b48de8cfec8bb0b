/*
 * Home menu view model with no state of its own. Each click handler forwards straight to the
 * navigator, which the activity must set first, or the call throws NullPointerException.
 */
package com.britetro.thetvplayer.ui.home;

import app.data.DataManager;
import app.util.SchedulerProvider;

import base.ActivationViewModel;

public class HomeViewModel extends ActivationViewModel<HomeNavigator> {

    public HomeViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void onLiveClick() {
        getNavigator().openLive();
    }

    public void onMoviesClick() {
        getNavigator().openMovies();
    }

    public void onSeriesClick() {
        getNavigator().openSeries();
    }

    public void onSettingsClick() {
        getNavigator().openSettings();
    }

    public void onExitClick() {
        getNavigator().exitApp();
    }
}
