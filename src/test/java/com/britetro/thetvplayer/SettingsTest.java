package com.britetro.thetvplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import app.binding.ActivitySettingsBinding;
import app.binding.FragmentUserInfoBinding;
import app.binding.PasswordDialogBinding;
import app.player.PlayerSettingsFragment;
import app.settings.SettingsFragment;
import app.state.IntroViewModelStateImpl;
import app.userinfo.UserInfoFragment;

import com.britetro.thetvplayer.ui.home.HomeActivity;
import com.britetro.thetvplayer.ui.movie_info.MovieInfoActivity;
import com.britetro.thetvplayer.ui.settings.SettingsActivity;
import com.britetro.thetvplayer.ui.vod_exo.VodActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends TestSupport {
    private SettingsActivity settings;

    private SettingsActivity openSettings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login("123456", "", true)).getNextStartedActivity()).setup().get();
        home.getViewDataBinding().settingsMenu.performClick();
        return settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private <F> F show(View entry, Class<F> page) {
        entry.performClick();
        shadowOf(getMainLooper()).idle();
        return page.cast(settings.getSupportFragmentManager().findFragmentById(R.id.settings_container));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void settingsShowsAccountAndKeepsThePlayerChoice() {
        ActivitySettingsBinding b = openSettings().getViewDataBinding();
        FragmentUserInfoBinding info = show(b.userInfoEntry, UserInfoFragment.class).getViewDataBinding();
        assertEquals("123456 2027-12-31 Active", text(info.accountNameText) + " " + text(info.expiryText) + " " + text(info.statusText));

        show(b.playerEntry, PlayerSettingsFragment.class).getViewDataBinding().vodSpinner.setSelection(1);
        shadowOf(getMainLooper()).idle();
        show(b.settingsEntry, SettingsFragment.class);
        assertEquals(1, show(b.playerEntry, PlayerSettingsFragment.class).getViewDataBinding().vodSpinner.getSelectedItemPosition());
        // Movie info plays with the chosen VOD player (1: ExoPlayer)
        MovieInfoActivity movie = Robolectric.buildActivity(MovieInfoActivity.class, new Intent(settings, MovieInfoActivity.class).putExtra("id", "m1")).setup().get();
        waitFor(() -> movie.getViewDataBinding().trailerButton.getVisibility() == View.VISIBLE);
        movie.getViewDataBinding().playButton.performClick();
        assertEquals(VodActivity.class.getName(), shadowOf(movie).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordChangesOnlyWhenItsChecksPass() {
        PasswordDialogBinding p = show(openSettings().getViewDataBinding().settingsEntry, SettingsFragment.class).getViewDataBinding();
        String[][] tries = {{"", "one", "one"}, {"bad", "two", "two"}, {"one", "", ""}, {"one", "two", "tow"}, {"one", "two", "two"}};
        int[] messages = {R.string.password_changed, R.string.wrong_old_password, R.string.empty_password,
                R.string.passwords_not_match, R.string.password_changed};
        for (int i = 0; i < tries.length; i++) {
            p.oldPassword.setText(tries[i][0]);
            p.password.setText(tries[i][1]);
            p.confirmPassword.setText(tries[i][2]);
            p.confirmButton.performClick();
            assertEquals(settings.getString(messages[i]), ShadowToast.getTextOfLatestToast());
        }
        assertEquals("two", new IntroViewModelStateImpl(settings, "thetvplayer_prefs").getAppPassword());
    }

    @Test
    public void updateIsQueuedInTheDownloadManager() {
        // As on a device, the public Download folder lies in external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        PasswordDialogBinding p = show(openSettings().getViewDataBinding().settingsEntry, SettingsFragment.class).getViewDataBinding();
        DownloadManager downloads = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        p.actionButton.performClick();
        assertEquals(View.VISIBLE, p.loading.getVisibility());
        waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
        assertEquals(panel.baseUrl() + "files/update.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals(View.GONE, p.loading.getVisibility());
        assertEquals(1, panel.requestCount("app_update"));

        // Unreachable panel: loading ends, nothing more is queued
        panel.stop();
        p.actionButton.performClick();
        waitFor(() -> p.loading.getVisibility() == View.GONE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(settings.getString(R.string.update_failed), ShadowToast.getTextOfLatestToast());

        // The download completes: the file opens with both flags and the receiver is released
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        settings.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(request).getId()));
        shadowOf(getMainLooper()).idle();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, open.getFlags());
        assertTrue(shadowOf(settings.getApplication()).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).isEmpty());
    }
}
