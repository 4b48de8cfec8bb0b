/*
 * Callbacks HomeViewModel uses to tell the home screen which section to open.
 */
package com.britetro.thetvplayer.ui.home;

interface HomeNavigator {

    void openLive();

    void openMovies();

    void openSeries();

    void openSettings();

    void exitApp();
}
