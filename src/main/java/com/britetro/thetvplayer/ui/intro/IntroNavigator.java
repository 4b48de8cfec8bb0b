/*
 * View operations IntroViewModel relies on: reading login inputs, showing messages, and opening
 * the home screen.
 */
package com.britetro.thetvplayer.ui.intro;

interface IntroNavigator {

    String getCode();

    String getPassword();

    boolean isRememberChecked();

    void showMessage(int messageId);

    void showLoginError(String error);

    void openHomeActivity();
}
