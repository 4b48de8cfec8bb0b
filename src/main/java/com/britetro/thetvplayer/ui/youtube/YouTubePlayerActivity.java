/*
 * Shows a trailer in a WebView. The "trailer_link" extra is turned into a full watch URL when it
 * holds only a video id, JavaScript is turned on, and the page is loaded; the WebView is destroyed
 * with the activity.
 */
package com.britetro.thetvplayer.ui.youtube;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.thetvplayer.R;

import app.binding.ActivityYoutubeBinding;
import app.player.PlayerViewModel;
import app.viewmodel.ViewModelFactory;

import base.BaseActivity;

public class YouTubePlayerActivity extends BaseActivity<ActivityYoutubeBinding, PlayerViewModel> {

    ViewModelFactory viewModelFactory;

    PlayerViewModel viewModel;
    ActivityYoutubeBinding binding;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youtube;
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

        // The panel gives either a full link or a video id
        String trailer = getIntent().getStringExtra("trailer_link");
        String url = trailer.startsWith("http://") || trailer.startsWith("https://")
                ? trailer : "https://www.youtube.com/watch?v=" + trailer;

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity it belongs to still
        // exists.
        binding.webView.destroy();
        super.onDestroy();
    }
}
