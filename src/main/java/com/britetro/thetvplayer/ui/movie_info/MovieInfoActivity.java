/*
 * Shows one movie's details and acts on its buttons. onCreate asks MovieInfoViewModel to load the
 * movie named by the "id" extra and observes the result. showMovieInfo keeps that result in
 * movieInfo and sets the trailer and favorite buttons. The navigator callbacks toggleFavorite,
 * playMovie and playTrailer are reached through the view model's click handlers, and all of them
 * read the stored movieInfo. Playback goes to an in-app player activity or an external app, picked
 * by a stored setting, and favorites use type 3, the same type MoviesViewModel.loadFavorites
 * reads.
 */
package com.britetro.thetvplayer.ui.movie_info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.thetvplayer.R;
import com.britetro.thetvplayer.ui.vod_exo.VodActivity;
import com.britetro.thetvplayer.ui.vod_vlc.VodVlcActivity;
import com.britetro.thetvplayer.ui.youtube.YouTubePlayerActivity;

import binding.MovieInfoBinding;
import app.util.ExternalPlayerHelper;
import app.util.FavoriteType;

import model.MovieInfo;

import app.viewmodel.ViewModelFactory;

import base.BaseActivity;

public class MovieInfoActivity extends BaseActivity<MovieInfoBinding, MovieInfoViewModel> implements MovieInfoNavigator {

    /**
     * Set from outside by MovieInfoInjector; createViewModel reads it, so it has to be in place
     * before the view model is created.
     */
    ViewModelFactory viewModelFactory;

    MovieInfoViewModel viewModel;
    MovieInfoBinding binding;
    /**
     * Last movie delivered by the view model; it stays null until a load succeeds with a non-empty
     * list.
     */
    private MovieInfo movieInfo;

    private void showMovieInfo(MovieInfo movieInfo) {

        this.movieInfo = movieInfo;

        // The trailer button is only made visible when the trailer string is non-empty.
        if(!movieInfo.getTrailer().isEmpty())
            binding.trailerButton.setVisibility(View.VISIBLE);
        if (isFavorite(this.movieInfo.getId(), 3)) {
            binding.favoriteButton.setText(getResources().getString(R.string.remove_fav));
        } else {
            binding.favoriteButton.setText(getResources().getString(R.string.add_fav));
        }

    }

    /**
     * Reads the stored state synchronously from the data manager, so the button label can be
     * chosen right away.
     */
    private boolean isFavorite(String streamId, int type) {
        return viewModel.getDataManager().isFavorite(streamId, type);
    }

    /**
     * Flips the stored flag through the view model and changes the label at once, without waiting
     * for the asynchronous write to finish.
     */
    private void updateFavorite(String streamId, int type) {
        if (isFavorite(streamId, type)) {
            viewModel.updateFavorite(FavoriteType.FAVORITE, false, streamId, type);
            binding.favoriteButton.setText(getResources().getString(R.string.add_fav));

        } else {
            viewModel.updateFavorite(FavoriteType.FAVORITE, true, streamId, type);
            binding.favoriteButton.setText(getResources().getString(R.string.remove_fav));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // viewModel is only assigned in createViewModel, so that must have run during
        // super.onCreate for this call to work.
        viewModel.setNavigator(this);
        String stream_id = getIntent().getStringExtra("id");
        // Without an "id" extra nothing is requested and movieInfo stays null.
        if (stream_id != null) {
            viewModel.loadMovieInfo(stream_id);
            // LiveData hands its latest value to an observer once it is active, so observing after
            // the request has started loses no result.
            viewModel.getMovieInfoLive().observe(this, this::showMovieInfo);
        }
    }


    @Override
    public MovieInfoViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MovieInfoViewModel.class);
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movie_info;
    }

    @Override
    public void toggleFavorite() {
        updateFavorite(this.movieInfo.getId(), 3);
    }

    @Override
    public void playMovie() {

        // Use the first non-empty link
        String link_movie = "";

        if (!movieInfo.getLinks().getPrimaryUrl().equals("")) {
            link_movie = movieInfo.getLinks().getPrimaryUrl();
        } else if (!movieInfo.getLinks().getSecondaryUrl().equals("")) {
            link_movie = movieInfo.getLinks().getSecondaryUrl();
        } else if (!movieInfo.getLinks().getTertiaryUrl().equals("")) {
            link_movie = movieInfo.getLinks().getTertiaryUrl();
        } else if (!movieInfo.getLinks().getQuaternaryUrl().equals("")) {
            link_movie = movieInfo.getLinks().getQuaternaryUrl();
        }


        // Setting 0 opens VodVlcActivity and 1 opens VodActivity; 2 and every other value hand the
        // link to an external app package.
        int playerSelection = viewModel.getDataManager().getVodPlayer();
        Intent intent;
        if (playerSelection == 0) {
            intent = new Intent(this, VodVlcActivity.class);
        } else if (playerSelection == 1) {
            intent = new Intent(this, VodActivity.class);
        } else {
            String packageName;
            if (playerSelection == 2) {
                packageName = "com.mxtech.videoplayer.ad";
                // If the package is installed, it is launched with the parsed link and the method
                // returns; otherwise control falls through to openStore for that package.
                if (ExternalPlayerHelper.isAppInstalled(this, packageName)) {
                    Uri videoUri = Uri.parse(link_movie);
                    ExternalPlayerHelper.playInMxPlayer(this, videoUri);
                    return;
                }
            } else {
                packageName = "org.videolan.vlc";
                if (ExternalPlayerHelper.isAppInstalled(this, packageName)) {
                    Uri videoUri = Uri.parse(link_movie);
                    ExternalPlayerHelper.playInVlc(this, videoUri);
                    return;
                }
            }

            ExternalPlayerHelper.openStore(this, packageName);
            return;
        }

        // Both in-app players receive the movie name and the chosen link under these keys.
        intent.putExtra("stream_name", movieInfo.getName());
        intent.putExtra("stream_link", link_movie);
        startActivity(intent);
    }

    @Override
    public void playTrailer() {
        Intent intent = new Intent(this, YouTubePlayerActivity.class);
        // The trailer string is passed on unparsed.
        intent.putExtra("trailer_link", movieInfo.getTrailer());
        startActivity(intent);
    }

    @Override
    public void showMessage(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }
}
