/*
 * Callback MoviesViewModel uses to tell the activity that categories are ready for a first
 * selection.
 */
package com.britetro.thetvplayer.ui.movies;

interface MoviesNavigator {

    void onCategorySelected();
}
