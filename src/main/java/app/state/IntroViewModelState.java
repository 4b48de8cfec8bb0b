/*
 * Persisted app state: the saved account, a player choice per content type, fetch and expiry
 * times, cached movie categories JSON, the app password and the panel url. The account fields are
 * written together only through saveAccount. The other values have a getter and setter each,
 * except getPanelUrl, which has no setter.
 */
package app.state;

public interface IntroViewModelState {

    Boolean isSavedCredential();

    boolean isCodeLogin();

    String getLoginCode();

    String getUserName();

    String getPassword();

    String getExpirationDate();

    String getAccountStatus();

    void saveAccount(String login, String password, boolean codeLogin, String expirationDate, String status, boolean remember);

    int getLivePlayer();

    void setLivePlayer(int player);

    int getVodPlayer();

    void setVodPlayer(int player);

    int getSeriesPlayer();

    void setSeriesPlayer(int player);

    int getCatchupPlayer();

    void setCatchupPlayer(int player);

    long getLastFetchTime();

    void setLastFetchTime(long time);

    long getSeriesExpiryTime();

    void setSeriesExpiryTime(long time);

    String getMovieCategories();

    void setMovieCategories(String json);

    String getAppPassword();

    void setAppPassword(String password);

    String getPanelUrl();
}
