/*
 * Supplies app-wide objects for dependency injection: fixed names for the preference file and the
 * database, the Room database, a Gson and a SchedulerProvider. Four methods (cache gateway, api
 * client, intro state and data manager) return their argument unchanged. For those, the concrete
 * instance comes from its own provider and only the declared type changes.
 */
package app.modules;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import app.api.ApiClient;
import app.data.AppDataManager;
import app.data.DataManager;
import app.repo.CacheGateway;
import app.repo.DatabaseSource;
import app.state.IntroViewModelState;
import app.state.IntroViewModelStateImpl;
import app.util.SchedulerProvider;

import com.britetro.thetvplayer.data.local.db.AppDatabase;
import com.google.gson.Gson;

public class AppModule {

    String providePreferenceName() {
        return "thetvplayer_prefs";
    }

    /**
     * Builds a new instance on every call, as provideGson does.
     */
    SchedulerProvider provideSchedulerProvider() {
        return new SchedulerProvider();
    }

    Context provideContext(Application application) {
        return application;
    }

    String provideDatabaseName() {
        return "thetvplayer.db";
    }

    AppDatabase provideDatabase(String databaseName, Context context) {
        // The favourite and cache flags are read on the main thread
        return Room.databaseBuilder(context, AppDatabase.class, databaseName).allowMainThreadQueries().build();
    }

    CacheGateway provideCacheGateway(DatabaseSource databaseSource) {
        return databaseSource;
    }

    Gson provideGson() {
        return new Gson();
    }

    ApiClient provideApiClient(ApiClient apiClient) {
        return apiClient;
    }

    IntroViewModelState provideIntroViewModelState(IntroViewModelStateImpl state) {
        return state;
    }

    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }
}
