/*
 * Shows one series' details, seasons and episodes, and plays a chosen episode. onCreate reads the
 * series id from the launching intent, asks the view model to load the details and observes them.
 * The favorite button label is set from the stored favorite state. When details arrive, the season
 * and episode lists are bound and the first season's episodes are shown. An episode click starts
 * the built-in or external player chosen by the saved series player setting. The view model calls
 * back into toggleFavorite, playTrailer and showMessage through SeriesInfoView.
 */
package com.britetro.thetvplayer.ui.series_info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.thetvplayer.R;
import com.britetro.thetvplayer.adapter.EpisodeAdapter;
import com.britetro.thetvplayer.adapter.SeasonAdapter;
import com.britetro.thetvplayer.ui.vod_exo.VodActivity;
import com.britetro.thetvplayer.ui.vod_vlc.VodVlcActivity;
import com.britetro.thetvplayer.ui.youtube.YouTubePlayerActivity;

import base.BaseActivity;
import app.binding.ActivitySeriesInfoBinding;
import entity.Episode;
import app.viewmodel.ViewModelFactory;
import model.SeriesDetails;
import app.util.ExternalPlayerHelper;
import app.util.FavoriteType;

import java.util.List;

public class SeriesInfoActivity extends BaseActivity<ActivitySeriesInfoBinding, SeriesInfoViewModel>
        implements SeriesInfoView {

    /**
     * Written by SeriesInfoActivityInjector; createViewModel needs it in place.
     */
    ViewModelFactory viewModelFactory;

    ActivitySeriesInfoBinding binding;
    SeriesInfoViewModel viewModel;
    private SeasonAdapter seasonAdapter;
    private EpisodeAdapter episodeAdapter;
    /**
     * Kept so that toggleFavorite acts on the same id that was loaded.
     */
    private String seriesId;
    /**
     * Set when details arrive; playTrailer reads the trailer link from it.
     */
    private SeriesDetails seriesDetails;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_series_info;
    }

    @Override
    public SeriesInfoViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesInfoViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = getViewDataBinding();
        viewModel.setNavigator(this);

        Intent intent = getIntent();
        String id = intent.getStringExtra("id");

        // Without an id, nothing loads and the favorite button keeps its layout text.
        if (id != null) {
            seriesId = id;
            viewModel.loadSeriesDetails(id);

            // LiveData hands its latest value to a newly added observer, so details are not missed
            // even if they were set before this line.
            viewModel.getSeriesDetails().observe(this, details -> bindSeriesDetails(details));

            // The same stream type, 4, is used here and in toggleFavorite, so the label and the
            // stored state refer to one record.
            if (isFavorite(id, 4)) {
                binding.favoriteButton.setText(getResources().getString(R.string.remove_fav));
            } else {
                binding.favoriteButton.setText(getResources().getString(R.string.add_fav));
            }
        }
    }

    private void bindSeriesDetails(SeriesDetails details) {
        seriesDetails = details;

        // The trailer button is only ever made visible here; an empty trailer leaves it as the
        // layout set it.
        if (!details.getInfo().getTrailer().isEmpty()) {
            binding.trailerButton.setVisibility(View.VISIBLE);
        }

        // Adapters are rebuilt on each details delivery, so season positions always index the
        // seasons of the latest details.
        episodeAdapter = new EpisodeAdapter(this);
        seasonAdapter = new SeasonAdapter(this, details.getSeasons());

        binding.episodeList.setAdapter(episodeAdapter);
        binding.seasonList.setAdapter(seasonAdapter);

        // A season click shows the episodes of the season at that position, taken from these
        // details.
        binding.seasonList.setOnItemClickListener((parent, view, position, id) ->
                showEpisodes(details.getSeasons().get(position).getEpisodes()));

        // With no seasons, the episode list stays empty.
        if (details.getSeasons().size() > 0) {
            showEpisodes(details.getSeasons().get(0).getEpisodes());
        }

        binding.episodeList.setOnItemClickListener((parent, view, position, id) -> {
            Episode episode = episodeAdapter.getItem(position);
            String streamUrl = episode.streamLink;

            // Values 0 and 1 launch in-app players with stream_name and stream_link extras. Value
            // 2 and any other value hand the parsed URI to an external app found by package name,
            // or offer to install that app when it is missing.
            int playerType = viewModel.getDataManager().getSeriesPlayer();
            if (playerType == 0) {
                // built-in VLC player
                Intent vlcIntent = new Intent(SeriesInfoActivity.this, VodVlcActivity.class);
                vlcIntent.putExtra("stream_name", episode.getTitle());
                vlcIntent.putExtra("stream_link", streamUrl);
                startActivity(vlcIntent);
            } else if (playerType == 1) {
                // built-in ExoPlayer
                Intent exoIntent = new Intent(SeriesInfoActivity.this, VodActivity.class);
                exoIntent.putExtra("stream_name", episode.getTitle());
                exoIntent.putExtra("stream_link", streamUrl);
                startActivity(exoIntent);
            } else if (playerType == 2) {
                // MX Player
                if (ExternalPlayerHelper.isAppInstalled(SeriesInfoActivity.this, "com.mxtech.videoplayer.ad")) {
                    Uri streamUri = Uri.parse(streamUrl);
                    ExternalPlayerHelper.playInMxPlayer(SeriesInfoActivity.this, streamUri);
                } else {
                    ExternalPlayerHelper.promptInstall(SeriesInfoActivity.this, "com.mxtech.videoplayer.ad");
                }
            } else {
                // external VLC app
                if (ExternalPlayerHelper.isAppInstalled(SeriesInfoActivity.this, "org.videolan.vlc")) {
                    Uri streamUri = Uri.parse(streamUrl);
                    ExternalPlayerHelper.playInVlc(SeriesInfoActivity.this, streamUri);
                } else {
                    ExternalPlayerHelper.promptInstall(SeriesInfoActivity.this, "org.videolan.vlc");
                }
            }
        });
    }

    private void showEpisodes(List<Episode> episodes) {
        // Notifying after replacing the list makes the list view redraw with the new season's
        // episodes.
        episodeAdapter.setEpisodes(episodes);
        episodeAdapter.notifyDataSetChanged();
        // Clearing and then requesting focus, including from touch, moves focus onto the episode
        // list so that selection 0 lands on its first episode.
        binding.episodeList.clearFocus();
        binding.episodeList.requestFocus();
        binding.episodeList.requestFocusFromTouch();
        binding.episodeList.setSelection(0);
    }

    @Override
    public void toggleFavorite() {
        updateFavoriteButton(seriesId, 4);
    }

    /**
     * Flips the stored favorite: a set favorite is cleared and the button offers adding again;
     * otherwise the favorite is set and the button offers removing. The label changes right away
     * rather than after the view model's write completes.
     */
    private void updateFavoriteButton(String id, int streamType) {
        if (isFavorite(id, streamType)) {
            viewModel.setFavoriteOrLock(FavoriteType.FAVORITE, false, id, streamType);
            binding.favoriteButton.setText(getResources().getString(R.string.add_fav));
        } else {
            viewModel.setFavoriteOrLock(FavoriteType.FAVORITE, true, id, streamType);
            binding.favoriteButton.setText(getResources().getString(R.string.remove_fav));
        }
    }

    private boolean isFavorite(String id, int streamType) {
        return viewModel.getDataManager().isFavorite(id, streamType);
    }

    @Override
    public void playTrailer() {
        // Reached from the trailer button, which only becomes visible after details have loaded.
        String trailerUrl = seriesDetails.getInfo().getTrailer();
        Intent intent = new Intent(SeriesInfoActivity.this, YouTubePlayerActivity.class);
        intent.putExtra("trailer_link", trailerUrl);
        startActivity(intent);
    }

    @Override
    public void showMessage(int messageId) {
        // messageId is a string resource id, such as the one sent when details fail to load.
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }
}
