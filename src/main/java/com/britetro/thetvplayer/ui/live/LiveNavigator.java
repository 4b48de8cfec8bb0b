/*
 * Lets the live view model ask its screen to select the first category.
 */
package com.britetro.thetvplayer.ui.live;

interface LiveNavigator {

    void selectFirstCategory();
}
