/*
 * Implements DataManager by combining three sources: panel HTTP requests through ApiClient decoded
 * with Gson, cached movies, series, live data and per-item settings through CacheGateway, and
 * account and player preferences through IntroViewModelState. Every panel URL is built from the
 * panel URL held in state plus the session login and password fields, which login overwrites only
 * after a successful reply. Network and cache reads return Singles or Observables for the caller
 * to subscribe to. Save and clear calls go straight to the gateway or state, and the account and
 * player settings at the end simply forward to state.
 */
package app.data;

import android.content.Context;
import android.net.Uri;

import app.api.ApiClient;
import app.model.LiveCategory;
import app.model.LiveStreamModel;
import app.model.SeriesCategory;
import app.model.SeriesFavorite;
import app.repo.CacheGateway;
import app.state.IntroViewModelState;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import entity.Series;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Category;
import model.Movie;
import model.MovieInfo;
import model.SeriesDetails;

public class AppDataManager implements DataManager {
    /**
     * Origin passed by getFavoriteSeries when querying series favorites.
     */
    private static final int ORIGIN_SERIES = 4;

    private final ApiClient apiClient;
    private final CacheGateway cacheGateway;
    private final Gson gson;
    private final IntroViewModelState state;
    // Credentials of the session, set when the panel accepts a login
    private String login = "";
    /**
     * Both fields start empty, so before a login succeeds buildUrl takes the code branch and sends
     * code= with an empty value.
     */
    private String password = "";

    public AppDataManager(ApiClient apiClient, Context context, CacheGateway cacheGateway, Gson gson, IntroViewModelState state) {
        this.apiClient = apiClient;
        this.cacheGateway = cacheGateway;
        this.gson = gson;
        this.state = state;
    }

    /**
     * An empty password selects the code form; otherwise username and password are sent. For
     * example, action "login", login "abc", password "" and id null give <panel
     * URL>/api?action=login&code=abc, while password "p" gives ...&username=abc&password=p, with
     * Uri.Builder encoding each value.
     */
    private String buildUrl(String action, String login, String password, String id) {
        // The panel URL from state supplies the scheme, host and any path, and appendPath adds the
        // api segment after it.
        Uri.Builder builder = Uri.parse(state.getPanelUrl()).buildUpon().appendPath("api").appendQueryParameter("action", action);
        if (password.isEmpty()) {
            builder.appendQueryParameter("code", login);
        } else {
            builder.appendQueryParameter("username", login).appendQueryParameter("password", password);
        }
        // A null id omits the parameter, but an empty string still appends id= with no value.
        if (id != null) {
            builder.appendQueryParameter("id", id);
        }
        return builder.build().toString();
    }

    /**
     * Decodes the response body into the given runtime Type inside map, so a body Gson cannot
     * parse reaches the subscriber as an error.
     */
    private <T> Single<T> request(String url, Type type) {
        return apiClient.get(url).map(body -> gson.<T>fromJson(body, type));
    }

    /**
     * getParameterized builds List<itemClass> at run time; with List.class alone, erasure would
     * make Gson fill the list with generic maps.
     */
    private <T> Single<List<T>> requestList(String url, Class<T> itemClass) {
        return request(url, TypeToken.getParameterized(List.class, itemClass).getType());
    }

    @Override
    public String getActionUrl(String action) {
        // Uses the session credentials, so the URL carries whatever the last successful login
        // stored.
        return buildUrl(action, login, password, null);
    }

    @Override
    public String buildActionUrl(String action, String id) {
        // Same as getActionUrl plus an id parameter for a single item.
        return buildUrl(action, login, password, id);
    }

    /**
     * Sends the given credentials rather than the stored ones, and keeps them only in doOnSuccess,
     * so a failed attempt leaves the previous session values in place.
     */
    @Override
    public Single<JsonObject> login(String login, String password) {
        return this.<JsonObject>request(buildUrl("login", login, password, null), JsonObject.class)
                .doOnSuccess(account -> {
                    this.login = login;
                    this.password = password;
                });
    }

    @Override
    public Single<List<Movie>> queryMovies(String url) {
        return requestList(url, Movie.class);
    }

    @Override
    public Single<List<Category>> queryCategories(String url) {
        return requestList(url, Category.class);
    }

    @Override
    public Single<List<MovieInfo>> queryMovieInfo(String url) {
        return requestList(url, MovieInfo.class);
    }

    @Override
    public Single<List<SeriesCategory>> fetchSeriesCategories(String url) {
        return requestList(url, SeriesCategory.class);
    }

    @Override
    public Single<List<Series>> fetchSeriesList(String url) {
        return requestList(url, Series.class);
    }

    @Override
    public Single<SeriesDetails> fetchSeriesInfo(String url) {
        return request(url, SeriesDetails.class);
    }

    @Override
    public Single<List<LiveCategory>> fetchLiveCategories(String url) {
        return requestList(url, LiveCategory.class);
    }

    @Override
    public Single<List<LiveStreamModel>> fetchLiveChannels(String url) {
        return requestList(url, LiveStreamModel.class);
    }

    @Override
    public Single<String> fetchUpdateUrl(String url) {
        // Reads the top-level url member; if it is missing, json.get returns null, getAsString
        // throws, and the Single emits that error.
        return this.<JsonObject>request(url, JsonObject.class).map(json -> json.get("url").getAsString());
    }

    @Override
    public void saveMovieList(List<Movie> movies) {
        cacheGateway.insertMovies(movies);
    }

    // Movie categories have no table: they are kept in the preferences
    @Override
    public void saveCategoryList(List<Category> categories) {
        // The whole list is kept as one JSON string, so each save replaces all earlier categories.
        state.setMovieCategories(gson.toJson(categories));
    }

    @Override
    public Single<List<Category>> getSavedMovieCategories() {
        // Parses the stored JSON as an array when the Single is subscribed, then copies it into an
        // ArrayList so callers get a modifiable list.
        return Single.fromCallable(() -> new ArrayList<>(Arrays.asList(gson.fromJson(state.getMovieCategories(), Category[].class))));
    }

    @Override
    public void clearMoviesCache() {
        cacheGateway.clearMovies();
    }

    @Override
    public void clearCategoriesCache() {
        // A null value is exactly what isMovieCategoriesUpdateNeeded checks, so after this the
        // next check reports true.
        state.setMovieCategories(null);
    }

    @Override
    public Observable<Boolean> isMovieListUpdateNeeded() {
        // Passes through the gateway's emptiness check as the signal that movies must be fetched
        // again.
        return cacheGateway.isMoviesEmpty();
    }

    @Override
    public Observable<Boolean> isMovieCategoriesUpdateNeeded() {
        // Reads state again on each subscription and is true while no category JSON is stored.
        return Observable.fromCallable(() -> state.getMovieCategories() == null);
    }

    @Override
    public Single<List<Movie>> getMoviesByCategory(String categoryId) {
        return cacheGateway.getMoviesByCategory(categoryId);
    }

    @Override
    public Single<List<Movie>> searchMovies(String query) {
        return cacheGateway.searchMovies(query);
    }

    @Override
    public Single<List<Movie>> getFavorites(int origin) {
        return cacheGateway.getFavoriteMovies(origin);
    }

    @Override
    public boolean isFavorite(String entityId, int origin) {
        // Boolean.TRUE.equals gives false for both false and null, so a missing flag counts as not
        // favorite.
        return Boolean.TRUE.equals(cacheGateway.getSettingFlag(entityId, origin));
    }

    @Override
    public boolean favoriteExists(String entityId, int origin) {
        // A null result from the gateway is treated as no setting.
        return Boolean.TRUE.equals(cacheGateway.hasSetting(entityId, origin));
    }

    @Override
    public Single<SeriesFavorite> getFavorite(String entityId, int origin) {
        return cacheGateway.getSetting(entityId, origin);
    }

    @Override
    public void insertFavorite(SeriesFavorite favorite) {
        cacheGateway.insertSetting(favorite);
    }

    @Override
    public void updateFavorite(SeriesFavorite favorite) {
        cacheGateway.updateSetting(favorite);
    }

    @Override
    public void markSeriesListOutdated() {
        // Clearing the cached series is how the list is marked outdated; the update check then
        // sees an empty cache.
        cacheGateway.clearSeries();
    }

    @Override
    public void markSeriesCategoriesOutdated() {
        cacheGateway.clearSeriesCategories();
    }

    @Override
    public Observable<Boolean> isSeriesListUpdateNeeded() {
        return cacheGateway.isSeriesEmpty();
    }

    @Override
    public Observable<Boolean> isSeriesCategoriesUpdateNeeded() {
        return cacheGateway.isSeriesListEmpty();
    }

    @Override
    public void saveSeriesList(List<Series> series) {
        cacheGateway.insertSeriesList(series);
    }

    @Override
    public void saveSeriesCategories(List<SeriesCategory> categories) {
        // The gateway's insertSeries and getSeriesList carry SeriesCategory lists, as their types
        // here show, not Series rows.
        cacheGateway.insertSeries(categories);
    }

    @Override
    public Single<List<SeriesCategory>> getSavedSeriesCategories() {
        return cacheGateway.getSeriesList();
    }

    @Override
    public Single<List<Series>> getSeriesByCategory(String categoryId) {
        return cacheGateway.getSeriesByCategory(categoryId);
    }

    @Override
    public Single<List<Series>> searchSeries(String query) {
        return cacheGateway.searchSeries(query);
    }

    @Override
    public Single<List<Series>> getFavoriteSeries() {
        // Always queries with ORIGIN_SERIES, unlike getFavorites for movies, which takes the
        // origin from the caller.
        return cacheGateway.getFavoriteSeries(ORIGIN_SERIES);
    }

    @Override
    public Observable<Boolean> isLiveListEmpty() {
        return cacheGateway.isLiveListEmpty();
    }

    @Override
    public void saveLiveCategories(List<LiveCategory> categories) {
        cacheGateway.insertLiveCategories(categories);
    }

    @Override
    public void saveChannels(List<LiveStreamModel> channels) {
        cacheGateway.insertChannels(channels);
    }

    @Override
    public Single<List<LiveCategory>> getLiveCategories() {
        return cacheGateway.getLiveCategories();
    }

    @Override
    public Single<List<LiveStreamModel>> getLiveChannelsByCategory(String categoryId) {
        return cacheGateway.getLiveChannelsByCategory(categoryId);
    }

    /**
     * This method and the rest of the class forward to state and keep no copy here.
     */
    @Override
    public Boolean isSavedCredential() {
        return state.isSavedCredential();
    }

    @Override
    public boolean isCodeLogin() {
        return state.isCodeLogin();
    }

    @Override
    public String getLoginCode() {
        return state.getLoginCode();
    }

    @Override
    public String getUserName() {
        return state.getUserName();
    }

    /**
     * Returns the password kept in state, which may differ from the session password field that
     * login sets.
     */
    @Override
    public String getPassword() {
        return state.getPassword();
    }

    @Override
    public String getExpirationDate() {
        return state.getExpirationDate();
    }

    @Override
    public String getAccountStatus() {
        return state.getAccountStatus();
    }

    /**
     * Writes the account to state only; the session login and password used by buildUrl are not
     * changed.
     */
    @Override
    public void saveAccount(String login, String password, boolean codeLogin, String expirationDate, String status, boolean remember) {
        state.saveAccount(login, password, codeLogin, expirationDate, status, remember);
    }

    @Override
    public int getLivePlayer() {
        return state.getLivePlayer();
    }

    @Override
    public void setLivePlayer(int player) {
        state.setLivePlayer(player);
    }

    @Override
    public int getVodPlayer() {
        return state.getVodPlayer();
    }

    @Override
    public void setVodPlayer(int player) {
        state.setVodPlayer(player);
    }

    @Override
    public int getSeriesPlayer() {
        return state.getSeriesPlayer();
    }

    @Override
    public void setSeriesPlayer(int player) {
        state.setSeriesPlayer(player);
    }

    @Override
    public int getCatchupPlayer() {
        return state.getCatchupPlayer();
    }

    @Override
    public void setCatchupPlayer(int player) {
        state.setCatchupPlayer(player);
    }

    @Override
    public long getLastFetchTime() {
        return state.getLastFetchTime();
    }

    @Override
    public void setLastFetchTime(long time) {
        state.setLastFetchTime(time);
    }

    @Override
    public long getSeriesExpiryTime() {
        return state.getSeriesExpiryTime();
    }

    @Override
    public void setSeriesExpiryTime(long time) {
        state.setSeriesExpiryTime(time);
    }

    @Override
    public String getMovieCategories() {
        return state.getMovieCategories();
    }

    @Override
    public void setMovieCategories(String json) {
        state.setMovieCategories(json);
    }

    @Override
    public String getAppPassword() {
        return state.getAppPassword();
    }

    @Override
    public void setAppPassword(String password) {
        state.setAppPassword(password);
    }

    @Override
    public String getPanelUrl() {
        return state.getPanelUrl();
    }
}
