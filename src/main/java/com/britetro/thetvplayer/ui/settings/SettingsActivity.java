/*
 * Settings screen whose three entries each swap a new fragment into one container: user info,
 * player settings and general settings. The user info fragment is shown only on first creation,
 * because after a recreation the fragment manager restores whichever fragment was showing. The
 * fragment injector and view model factory are package-private fields filled by
 * SettingsActivityInjector, and the factory must be set before createViewModel runs.
 */
package com.britetro.thetvplayer.ui.settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.britetro.thetvplayer.R;

import app.binding.ActivitySettingsBinding;
import app.player.PlayerSettingsFragment;
import app.settings.SettingsFragment;
import app.userinfo.UserInfoFragment;
import app.viewmodel.ViewModelFactory;

import base.ActivationViewModel;
import base.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding, ActivationViewModel> implements HasAndroidInjector {

    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ViewModelFactory viewModelFactory;

    ActivitySettingsBinding binding;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public ActivationViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(ActivationViewModel.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public AndroidInjector<Object> androidInjector() {
        // The raw cast lets the fragment-typed injector be returned where an injector of Object is
        // declared, so fragments attached here are injected by it.
        return (AndroidInjector) fragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();

        binding.userInfoEntry.setOnClickListener(v -> showFragment(new UserInfoFragment()));
        binding.playerEntry.setOnClickListener(v -> showFragment(new PlayerSettingsFragment()));
        binding.settingsEntry.setOnClickListener(v -> showFragment(new SettingsFragment()));

        // With a saved state the restored fragment already sits in the container, so adding
        // another here would replace it.
        if (savedInstanceState == null) {
            showFragment(new UserInfoFragment());
        }
    }

    /**
     * replace drops whatever fragment the container holds, and with no back stack entry Back
     * leaves the activity instead of returning to the previous entry.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(binding.container.getId(), fragment)
                .commit();
    }
}
