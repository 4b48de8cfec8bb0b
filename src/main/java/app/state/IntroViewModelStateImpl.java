/*
 * Stores app state in one private SharedPreferences file named by the caller, one key per value.
 * Missing keys fall back to defaults: false, empty strings, 0 or null, code login true, and a
 * panel url from resources. Each setter writes one key with apply, while saveAccount writes six
 * keys in a single edit. The login code and the user name share one stored login, told apart by
 * the code-login flag.
 */
package app.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.britetro.thetvplayer.R;

public class IntroViewModelStateImpl implements IntroViewModelState {
    private static final String KEY_SAVED_CREDENTIAL = "saved_credential";
    private static final String KEY_CODE_LOGIN = "code_login";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_EXPIRATION_DATE = "expiration_date";
    private static final String KEY_ACCOUNT_STATUS = "account_status";
    private static final String KEY_LIVE_PLAYER = "live_player";
    private static final String KEY_VOD_PLAYER = "vod_player";
    private static final String KEY_SERIES_PLAYER = "series_player";
    private static final String KEY_CATCHUP_PLAYER = "catchup_player";
    private static final String KEY_LAST_FETCH_TIME = "last_fetch_time";
    private static final String KEY_SERIES_EXPIRY_TIME = "series_expiry_time";
    private static final String KEY_MOVIE_CATEGORIES = "movie_categories";
    private static final String KEY_APP_PASSWORD = "app_password";
    /**
     * Public, unlike the other keys, so code outside this class can refer to the panel url entry;
     * no method here writes it.
     */
    public static final String KEY_PANEL_URL = "panel_url";

    private final SharedPreferences prefs;
    private final String defaultPanelUrl;

    public IntroViewModelStateImpl(Context context, String prefFileName) {
        prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        // The fallback panel url is read from resources once, here, and getPanelUrl returns it
        // whenever the key is absent.
        defaultPanelUrl = context.getString(R.string.panel_url);
    }

    @Override
    public Boolean isSavedCredential() {
        return prefs.getBoolean(KEY_SAVED_CREDENTIAL, false);
    }

    @Override
    public boolean isCodeLogin() {
        // Defaults to true, so before any saveAccount both getLoginCode and getUserName return
        // empty strings.
        return prefs.getBoolean(KEY_CODE_LOGIN, true);
    }

    @Override
    public String getLoginCode() {
        // One stored login serves both getters. After saveAccount("abc", ..., codeLogin false,
        // ...), getUserName gives "abc" and getLoginCode gives "".
        return isCodeLogin() ? prefs.getString(KEY_LOGIN, "") : "";
    }

    @Override
    public String getUserName() {
        return isCodeLogin() ? "" : prefs.getString(KEY_LOGIN, "");
    }

    @Override
    public String getPassword() {
        return prefs.getString(KEY_PASSWORD, "");
    }

    @Override
    public String getExpirationDate() {
        return prefs.getString(KEY_EXPIRATION_DATE, "");
    }

    @Override
    public String getAccountStatus() {
        return prefs.getString(KEY_ACCOUNT_STATUS, "");
    }

    // The account is always kept; the password only when the user asks to be remembered
    @Override
    public void saveAccount(String login, String password, boolean codeLogin, String expirationDate, String status, boolean remember) {
        // All six keys go in one edit, so in-memory readers never see half an account. apply
        // updates memory at once and writes the file in the background. With remember false, the
        // password is stored as "" and saved_credential as false.
        prefs.edit()
                .putString(KEY_LOGIN, login)
                .putBoolean(KEY_CODE_LOGIN, codeLogin)
                .putString(KEY_EXPIRATION_DATE, expirationDate)
                .putString(KEY_ACCOUNT_STATUS, status)
                .putString(KEY_PASSWORD, remember ? password : "")
                .putBoolean(KEY_SAVED_CREDENTIAL, remember)
                .apply();
    }

    @Override
    public int getLivePlayer() {
        // Each player choice is an int that reads as 0 until set, and the four player keys are
        // independent.
        return prefs.getInt(KEY_LIVE_PLAYER, 0);
    }

    @Override
    public void setLivePlayer(int player) {
        prefs.edit().putInt(KEY_LIVE_PLAYER, player).apply();
    }

    @Override
    public int getVodPlayer() {
        return prefs.getInt(KEY_VOD_PLAYER, 0);
    }

    @Override
    public void setVodPlayer(int player) {
        prefs.edit().putInt(KEY_VOD_PLAYER, player).apply();
    }

    @Override
    public int getSeriesPlayer() {
        return prefs.getInt(KEY_SERIES_PLAYER, 0);
    }

    @Override
    public void setSeriesPlayer(int player) {
        prefs.edit().putInt(KEY_SERIES_PLAYER, player).apply();
    }

    @Override
    public int getCatchupPlayer() {
        return prefs.getInt(KEY_CATCHUP_PLAYER, 0);
    }

    @Override
    public void setCatchupPlayer(int player) {
        prefs.edit().putInt(KEY_CATCHUP_PLAYER, player).apply();
    }

    @Override
    public long getLastFetchTime() {
        // 0L means no time has been stored yet.
        return prefs.getLong(KEY_LAST_FETCH_TIME, 0L);
    }

    @Override
    public void setLastFetchTime(long time) {
        prefs.edit().putLong(KEY_LAST_FETCH_TIME, time).apply();
    }

    @Override
    public long getSeriesExpiryTime() {
        return prefs.getLong(KEY_SERIES_EXPIRY_TIME, 0L);
    }

    @Override
    public void setSeriesExpiryTime(long time) {
        prefs.edit().putLong(KEY_SERIES_EXPIRY_TIME, time).apply();
    }

    @Override
    public String getMovieCategories() {
        // Returns null, not an empty string, when nothing is cached, so callers must null-check
        // before parsing the JSON.
        return prefs.getString(KEY_MOVIE_CATEGORIES, null);
    }

    @Override
    public void setMovieCategories(String json) {
        // Passing null to putString removes the key, so the next get returns null again; the same
        // holds for setAppPassword.
        prefs.edit().putString(KEY_MOVIE_CATEGORIES, json).apply();
    }

    @Override
    public String getAppPassword() {
        // Null when none is set; DownloadViewModel.changePassword treats that as an empty
        // password.
        return prefs.getString(KEY_APP_PASSWORD, null);
    }

    @Override
    public void setAppPassword(String password) {
        prefs.edit().putString(KEY_APP_PASSWORD, password).apply();
    }

    @Override
    public String getPanelUrl() {
        return prefs.getString(KEY_PANEL_URL, defaultPanelUrl);
    }
}
