/*
 * Plays one stream with ExoPlayer, showing the title from the "stream_name" extra and playing the
 * "stream_link" extra. The player is built in onStart and released in onStop, so it exists only
 * while the activity is started, and each return to the foreground builds a new player that starts
 * the item afresh. getPlayer therefore returns null between onStop and the next onStart.
 */
package com.britetro.thetvplayer.ui.vod_exo;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.thetvplayer.QuickPlayerApp;
import com.britetro.thetvplayer.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import app.binding.ActivityVodBinding;
import app.player.PlayerViewModel;
import app.viewmodel.ViewModelFactory;

import base.BaseActivity;

public class VodActivity extends BaseActivity<ActivityVodBinding, PlayerViewModel> {

    /**
     * Must be set before createViewModel is called, since the provider builds the view model with
     * it.
     */
    public ViewModelFactory viewModelFactory;

    PlayerViewModel viewModel;
    ActivityVodBinding binding;
    private SimpleExoPlayer player;
    private String streamLink;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vod;
    }

    @Override
    public PlayerViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PlayerViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        binding.titleText.setText(getIntent().getStringExtra("stream_name"));
        // Read once here and reused by every onStart, including after the activity comes back from
        // the background.
        streamLink = getIntent().getStringExtra("stream_link");
    }

    @Override
    protected void onStart() {
        super.onStart();
        QuickPlayerApp app = QuickPlayerApp.getInstance();
        // Renderers and data sources come from the application object, so every player built here
        // shares its network setup.
        player = new SimpleExoPlayer.Builder(this, app.buildRenderersFactory(false))
                .setMediaSourceFactory(new DefaultMediaSourceFactory(app.createDataSourceFactory()))
                .build();
        player.setMediaItem(MediaItem.fromUri(streamLink));
        player.prepare();
        // Playback begins as soon as preparation finishes, with no user action.
        player.setPlayWhenReady(true);
        binding.playerView.setPlayer(player);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The view lets go of the player before it is released, so it never holds a released
        // instance.
        binding.playerView.setPlayer(null);
        player.release();
        // Cleared so getPlayer reports no player until the next onStart.
        player = null;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }
}
