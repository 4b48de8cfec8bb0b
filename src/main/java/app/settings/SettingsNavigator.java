/*
 * Package-private callbacks that DownloadViewModel makes into its view, implemented by
 * SettingsFragment.
 */
package app.settings;

interface SettingsNavigator {

    void changePassword();

    void showLoading(boolean loading);

    void downloadUpdate(String url);

    void showMessage(int messageId);
}
