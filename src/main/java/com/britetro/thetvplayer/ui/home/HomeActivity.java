/*
 * Home menu screen. It implements HomeNavigator so its view model can route menu clicks back to
 * it: each open method starts the live, movies, series or settings activity, and exit closes the
 * task's activities. After the base class binds the layout, onCreate shows the account expiration
 * date from the data manager in the title.
 */
package com.britetro.thetvplayer.ui.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.thetvplayer.R;
import com.britetro.thetvplayer.ui.live.LiveActivity;
import com.britetro.thetvplayer.ui.movies.MoviesActivity;
import com.britetro.thetvplayer.ui.series.SeriesActivity;
import com.britetro.thetvplayer.ui.settings.SettingsActivity;

import app.binding.HomeMenuBinding;
import app.viewmodel.ViewModelFactory;

import base.BaseActivity;

public class HomeActivity extends BaseActivity<HomeMenuBinding, HomeViewModel> implements HomeNavigator {

    /**
     * Filled in by HomeActivityInjector during AndroidInjection.inject, before createViewModel
     * reads it.
     */
    ViewModelFactory viewModelFactory;

    HomeViewModel viewModel;
    HomeMenuBinding binding;

    @Override
    public HomeViewModel createViewModel() {
        // ViewModelProviders returns the existing HomeViewModel across configuration changes, so
        // the factory builds one only the first time.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        // The id the base class passes to setVariable when it stores the view model in the
        // binding.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read only after super.onCreate, because that is where the base class creates the
        // binding; earlier it would be null.
        binding = getViewDataBinding();
        // Must happen before any click, because every HomeViewModel handler calls the navigator
        // directly.
        viewModel.setNavigator(this);

        binding.titleText.setText(viewModel.getDataManager().getExpirationDate());
    }

    @Override
    public void openLive() {
        startActivity(new Intent(this, LiveActivity.class));
    }

    @Override
    public void openMovies() {
        startActivity(new Intent(this, MoviesActivity.class));
    }

    @Override
    public void openSeries() {
        startActivity(new Intent(this, SeriesActivity.class));
    }

    @Override
    public void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void exitApp() {
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity.
        finishAffinity();
    }
}
