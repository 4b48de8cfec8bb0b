/*
 * Callback that lets the series view model trigger the first category selection.
 */
package com.britetro.thetvplayer.ui.series;

interface SeriesView {
    void selectFirstCategory();
}
