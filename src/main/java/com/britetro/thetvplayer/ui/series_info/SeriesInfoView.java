/*
 * Callbacks the series detail view model uses for favorites, trailer playback and messages.
 */
package com.britetro.thetvplayer.ui.series_info;

interface SeriesInfoView {
    void toggleFavorite();

    void playTrailer();

    void showMessage(int messageId);
}
