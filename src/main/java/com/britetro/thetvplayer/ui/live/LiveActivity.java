/*
 * Live TV screen. It observes category and channel lists from its view model and shows each as a
 * list of names; tapping a category loads that category's channels. The current lists are kept in
 * fields so a tapped row position maps back to its category or channel. Tapping a channel opens it
 * in the player chosen in settings: one of two built-in player activities, or an external app,
 * with a store page as fallback when that app is missing.
 */
package com.britetro.thetvplayer.ui.live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.thetvplayer.R;
import com.britetro.thetvplayer.ui.vod_exo.VodActivity;
import com.britetro.thetvplayer.ui.vod_vlc.VodVlcActivity;

import app.binding.ActivityLiveBinding;
import app.model.LiveCategory;
import app.model.LiveStreamModel;
import app.util.ExternalPlayerHelper;
import app.viewmodel.ViewModelFactory;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends BaseActivity<ActivityLiveBinding, LiveViewModel> implements LiveNavigator {

    /**
     * Filled in by injection before the base class calls createViewModel.
     */
    public ViewModelFactory viewModelFactory;

    LiveViewModel viewModel;
    ActivityLiveBinding binding;
    /**
     * Replaced each time the view model publishes; row positions in categoryList index into this
     * list.
     */
    private List<LiveCategory> categories = new ArrayList<>();
    private List<LiveStreamModel> channels = new ArrayList<>();

    @Override
    public LiveViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveViewModel.class);
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);

        binding.categoryList.setOnItemClickListener((parent, view, position, id) -> selectCategory(position));
        // The channels field is read at tap time, so the tap uses the latest published list.
        binding.channelList.setOnItemClickListener((parent, view, position, id) -> playChannel(channels.get(position)));

        // Observing with this activity as lifecycle owner delivers updates only while it is active
        // and stops them once it is destroyed.
        viewModel.getCategories().observe(this, this::showCategories);
        viewModel.getChannels().observe(this, this::showChannels);
        // Starts loading the live data that the two observers above receive.
        viewModel.loadLive();
    }

    private void showCategories(List<LiveCategory> categories) {
        this.categories = categories;
        List<String> names = new ArrayList<>();
        for (LiveCategory category : categories) {
            names.add(category.categoryName);
        }
        binding.categoryList.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, names));
    }

    private void showChannels(List<LiveStreamModel> channels) {
        this.channels = channels;
        List<String> names = new ArrayList<>();
        for (LiveStreamModel channel : channels) {
            names.add(channel.name);
        }
        binding.channelList.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, names));
    }

    private void selectCategory(int position) {
        // Marks the row as checked, then asks for the channels of that category by its id.
        binding.categoryList.setItemChecked(position, true);
        viewModel.loadChannels(categories.get(position).id);
    }

    @Override
    public void selectFirstCategory() {
        // Requires at least one category; with an empty list, get(0) throws
        // IndexOutOfBoundsException.
        selectCategory(0);
    }

    private void playChannel(LiveStreamModel channel) {
        // Setting value 0 opens VodVlcActivity and 1 opens VodActivity. Value 2 hands off through
        // playInMxPlayer, and any other value through playInVlc.
        int playerSelection = viewModel.getDataManager().getLivePlayer();
        Intent intent;
        if (playerSelection == 0) {
            intent = new Intent(this, VodVlcActivity.class);
        } else if (playerSelection == 1) {
            intent = new Intent(this, VodActivity.class);
        } else {
            String packageName;
            if (playerSelection == 2) {
                packageName = "com.mxtech.videoplayer.ad";
                // An external app is used only if its package is installed; a successful handoff
                // returns here.
                if (ExternalPlayerHelper.isAppInstalled(this, packageName)) {
                    ExternalPlayerHelper.playInMxPlayer(this, Uri.parse(channel.streamLink));
                    return;
                }
            } else {
                packageName = "org.videolan.vlc";
                if (ExternalPlayerHelper.isAppInstalled(this, packageName)) {
                    ExternalPlayerHelper.playInVlc(this, Uri.parse(channel.streamLink));
                    return;
                }
            }

            // Reached only when the chosen external app is missing: opens that package's store
            // page and plays nothing.
            ExternalPlayerHelper.openStore(this, packageName);
            return;
        }

        // The built-in players receive the channel name and stream URL as extras under these two
        // keys.
        intent.putExtra("stream_name", channel.name);
        intent.putExtra("stream_link", channel.streamLink);
        startActivity(intent);
    }
}
