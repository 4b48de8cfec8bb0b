/*
 * Resolves this module's data-binding layouts to their binding classes. getDataBinder first
 * translates a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small local number that
 * selects a switch case. That case then checks the root view's tag against the expected tag before
 * constructing the binding. TAG_LAYOUT_ID_LOOKUP works in the opposite direction, turning such a
 * tag back into a resource id. Layouts not listed here yield null, and collectDependencies adds
 * the data-binding library's base-adapter mapper so that mapper is consulted as well.
 */
package com.britetro.thetvplayer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.binding.ActivationBinding;
import app.binding.ActivityLiveBinding;
import app.binding.ActivityMovieInfoBinding;
import app.binding.ActivityMoviesBinding;
import app.binding.ActivitySeriesBinding;
import app.binding.ActivitySeriesInfoBinding;
import app.binding.ActivitySettingsBinding;
import app.binding.ActivityVlcVodBinding;
import app.binding.ActivityVodBinding;
import app.binding.ActivityYoutubeBinding;
import app.binding.FragmentPlayerBinding;
import app.binding.FragmentUserInfoBinding;
import app.binding.HomeMenuBinding;
import app.binding.PasswordDialogBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout that is not handled here.
     */
    private static final int LAYOUT_ACTIVITYHOME = 1;

    private static final int LAYOUT_ACTIVITYINTRO = 2;

    private static final int LAYOUT_ACTIVITYLIVE = 3;

    private static final int LAYOUT_ACTIVITYMOVIEINFO = 4;

    private static final int LAYOUT_ACTIVITYMOVIES = 5;

    private static final int LAYOUT_ACTIVITYSERIES = 6;

    private static final int LAYOUT_ACTIVITYSERIESINFO = 7;

    private static final int LAYOUT_ACTIVITYSETTINGS = 8;

    private static final int LAYOUT_ACTIVITYVLCVOD = 9;

    private static final int LAYOUT_ACTIVITYVOD = 10;

    private static final int LAYOUT_ACTIVITYYOUTUBE = 11;

    private static final int LAYOUT_FRAGMENTPLAYER = 12;

    private static final int LAYOUT_FRAGMENTUSERINFO = 13;

    private static final int LAYOUT_FRAGMENTUSERSETTINGS = 14;

    /**
     * Capacity 14 matches the 14 layouts put below. Adding a layout needs a new constant, an entry
     * here, an entry in the tag table and a switch case in getDataBinder.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movie_info, LAYOUT_ACTIVITYMOVIEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movies, LAYOUT_ACTIVITYMOVIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_series, LAYOUT_ACTIVITYSERIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_series_info, LAYOUT_ACTIVITYSERIESINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vlc_vod, LAYOUT_ACTIVITYVLCVOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vod, LAYOUT_ACTIVITYVOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_youtube, LAYOUT_ACTIVITYYOUTUBE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_settings, LAYOUT_FRAGMENTUSERSETTINGS);
    }

    /**
     * Keys are the exact tag strings that getDataBinder expects on each layout's root view; values
     * are the matching layout resource ids.
     */
    private static final java.util.HashMap<String, Integer> TAG_LAYOUT_ID_LOOKUP = new java.util.HashMap<>();

    static {
        TAG_LAYOUT_ID_LOOKUP.put("layout/activity_home_0", R.layout.activity_home);
        TAG_LAYOUT_ID_LOOKUP.put("layout/activity_intro_0", R.layout.activity_intro);
        TAG_LAYOUT_ID_LOOKUP.put("layout/activity_live_0", R.layout.activity_live);
        TAG_LAYOUT_ID_LOOKUP.put("layout/activity_movie_info_0", R.layout.activity_movie_info);
        TAG_LAYOUT_ID_LOOKUP.put("layout/activity_movies_0", R.layout.activity_movies);
        TAG_LAYOUT_ID_LOOKUP.put("layout/activity_series_0", R.layout.activity_series);
        TAG_LAYOUT_ID_LOOKUP.put("layout/activity_series_info_0", R.layout.activity_series_info);
        TAG_LAYOUT_ID_LOOKUP.put("layout/activity_settings_0", R.layout.activity_settings);
        TAG_LAYOUT_ID_LOOKUP.put("layout/activity_vlc_vod_0", R.layout.activity_vlc_vod);
        TAG_LAYOUT_ID_LOOKUP.put("layout/activity_vod_0", R.layout.activity_vod);
        TAG_LAYOUT_ID_LOOKUP.put("layout/activity_youtube_0", R.layout.activity_youtube);
        TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_player_0", R.layout.fragment_player);
        TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
        TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_user_settings_0", R.layout.fragment_user_settings);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The only dependency is the base-adapters mapper from the data-binding library.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.activity_live maps to 3, while an id not listed in the table maps
        // to 0, skips the whole block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A listed layout whose root view has no tag cannot be checked, so it throws instead
            // of binding.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  LAYOUT_ACTIVITYHOME: {
                    // The tag must match exactly; any other tag, for example one belonging to a
                    // different layout, ends in the IllegalArgumentException below.
                    if ("layout/activity_home_0".equals(tag)) {
                        // Binding class names do not always follow layout names: activity_home
                        // builds HomeMenuBinding, activity_intro builds ActivationBinding, and
                        // fragment_user_settings builds PasswordDialogBinding.
                        return new HomeMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINTRO: {
                    if ("layout/activity_intro_0".equals(tag)) {
                        return new ActivationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIVE: {
                    if ("layout/activity_live_0".equals(tag)) {
                        return new ActivityLiveBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOVIEINFO: {
                    if ("layout/activity_movie_info_0".equals(tag)) {
                        return new ActivityMovieInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_movie_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOVIES: {
                    if ("layout/activity_movies_0".equals(tag)) {
                        return new ActivityMoviesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_movies is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSERIES: {
                    if ("layout/activity_series_0".equals(tag)) {
                        return new ActivitySeriesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_series is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSERIESINFO: {
                    if ("layout/activity_series_info_0".equals(tag)) {
                        return new ActivitySeriesInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_series_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new ActivitySettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVLCVOD: {
                    if ("layout/activity_vlc_vod_0".equals(tag)) {
                        return new ActivityVlcVodBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vlc_vod is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVOD: {
                    if ("layout/activity_vod_0".equals(tag)) {
                        return new ActivityVodBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vod is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYYOUTUBE: {
                    if ("layout/activity_youtube_0".equals(tag)) {
                        return new ActivityYoutubeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_youtube is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLAYER: {
                    if ("layout/fragment_player_0".equals(tag)) {
                        return new FragmentPlayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUSERINFO: {
                    if ("layout/fragment_user_info_0".equals(tag)) {
                        return new FragmentUserInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUSERSETTINGS: {
                    if ("layout/fragment_user_settings_0".equals(tag)) {
                        return new PasswordDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_settings is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array has no root view to read a tag from, so it returns null before any
        // lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so once the tag check passes this overload returns null for
            // every layout.
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Id 0 is the catch-all variable named "_all"; any id other than 0 or 1 gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Every layout's variable (its view model) has the id 1
        return localId == 0 ? "_all" : localId == 1 ? "viewModel" : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse of the tag table: "layout/activity_live_0" gives R.layout.activity_live, and an
        // unknown tag gives 0, the same missing value that SparseIntArray uses above.
        Integer layoutId = TAG_LAYOUT_ID_LOOKUP.get(tag);
        return layoutId == null ? 0 : layoutId;
    }
}
