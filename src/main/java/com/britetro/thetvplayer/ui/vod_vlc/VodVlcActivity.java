/*
 * Plays one stream with libVLC instead of ExoPlayer, reading the same "stream_name" and
 * "stream_link" extras. onStart creates a LibVLC instance with a network caching option, builds a
 * media player from it, attaches it to the video layout, sets the media and starts playback;
 * onStop undoes this in reverse order. Both objects exist only while the activity is started, and
 * getMediaPlayer returns null otherwise.
 */
package com.britetro.thetvplayer.ui.vod_vlc;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.thetvplayer.R;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import app.binding.ActivityVlcVodBinding;
import app.player.PlayerViewModel;
import app.viewmodel.ViewModelFactory;

import base.BaseActivity;

import java.util.ArrayList;

public class VodVlcActivity extends BaseActivity<ActivityVlcVodBinding, PlayerViewModel> {

    ViewModelFactory viewModelFactory;

    PlayerViewModel viewModel;
    ActivityVlcVodBinding binding;
    private LibVLC libVlc;
    private MediaPlayer mediaPlayer;
    private String streamLink;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vlc_vod;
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
        streamLink = getIntent().getStringExtra("stream_link");
    }

    @Override
    protected void onStart() {
        super.onStart();
        ArrayList<String> options = new ArrayList<>();
        // libVLC reads this value in milliseconds, so 1500 buffers one and a half seconds of
        // network data.
        options.add("--network-caching=1500");
        libVlc = new LibVLC(this, options);
        mediaPlayer = new MediaPlayer(libVlc);
        // TextureView output
        mediaPlayer.attachViews(binding.videoLayout, null, false, true);
        Media media = new Media(libVlc, Uri.parse(streamLink));
        mediaPlayer.setMedia(media);
        // Only this activity's reference to the media is released; the player keeps using it after
        // setMedia.
        media.release();
        mediaPlayer.play();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Teardown runs in reverse of creation: stop, detach the views, release the player, and
        // release the LibVLC instance it was built from last.
        mediaPlayer.stop();
        mediaPlayer.detachViews();
        mediaPlayer.release();
        libVlc.release();
        // Cleared so getMediaPlayer returns null until the next onStart.
        mediaPlayer = null;
        libVlc = null;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}
