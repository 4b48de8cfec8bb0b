/*
 * Actions MovieInfoActivity carries out for its view model's click handlers and load errors.
 */
package com.britetro.thetvplayer.ui.movie_info;

interface MovieInfoNavigator {

    void toggleFavorite();

    void playMovie();

    void playTrailer();

    void showMessage(int messageId);
}
