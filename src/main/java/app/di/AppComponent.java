/*
 * Builds and holds the app's object graph with Dagger: a root component creates shared services
 * once and hands each activity and fragment the same view-model factory. AppComponentBuilder
 * collects the Application and a module, then the constructor wires provider fields in dependency
 * order, from context and database up through the data manager to the view-model factory.
 * inject(QuickPlayerApp) gives the app a dispatching injector keyed by activity class, where each
 * key maps to a provider that makes a new per-activity builder whose subcomponent sets that
 * activity's factory. The settings subcomponent adds a second, fragment-keyed injector that works
 * the same way for three fragments.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.api.ApiClient;
import app.api.ApiClientFactory;
import app.data.AppDataManager;
import app.data.AppDataManagerFactory;
import app.data.DataManager;
import app.injectors.HomeSubcomponent;
import app.injectors.IntroSubcomponent;
import app.injectors.LiveActivitySubcomponent;
import app.injectors.MovieInfoSubcomponent;
import app.injectors.MoviesSubcomponent;
import app.injectors.SeriesInfoSubcomponent;
import app.injectors.SeriesSubcomponent;
import app.di.SettingsSubcomponent;
import app.injectors.VodActivitySubcomponent;
import app.injectors.VodVlcSubcomponent;
import app.injectors.YouTubePlayerSubcomponent;
import app.modules.AppModule;
import app.modules.ProvideApiClientFactory;
import app.modules.ProvideCacheGatewayFactory;
import app.modules.ProvideContextFactory;
import app.modules.ProvideDataManagerFactory;
import app.modules.ProvideDatabaseFactory;
import app.modules.ProvideDatabaseNameFactory;
import app.modules.ProvideIntroViewModelStateFactory;
import app.modules.ProvideNetworkFactory;
import app.modules.ProvidePreferencesFactory;
import app.modules.ProvideViewModelHelperFactory;
import app.player.PlayerSettingsFragment;
import app.player.PlayerSettingsFragmentInjector;
import app.player.PlayerSettingsFragmentSubcomponent;
import app.repo.CacheGateway;
import app.repo.DatabaseSource;
import app.repo.DatabaseSourceFactory;
import app.settings.SettingsFragment;
import app.settings.SettingsFragmentInjector;
import app.settings.SettingsFragmentSubcomponent;
import app.state.IntroViewModelState;
import app.state.IntroViewModelStateImplFactory;
import app.userinfo.UserInfoFragment;
import app.userinfo.UserInfoFragmentInjector;
import app.userinfo.UserInfoFragmentSubcomponent;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelFactoryFactory;

import com.britetro.thetvplayer.ActivityTracker;
import com.britetro.thetvplayer.QuickPlayerApp;
import com.britetro.thetvplayer.data.local.db.AppDatabase;
import com.britetro.thetvplayer.ui.home.HomeActivity;
import com.britetro.thetvplayer.ui.home.HomeActivityInjector;
import com.britetro.thetvplayer.ui.intro.IntroActivity;
import com.britetro.thetvplayer.ui.intro.IntroActivityInjector;
import com.britetro.thetvplayer.ui.live.LiveActivity;
import app.di.LiveActivityInjector;
import com.britetro.thetvplayer.ui.movie_info.MovieInfoActivity;
import com.britetro.thetvplayer.ui.movie_info.MovieInfoInjector;
import com.britetro.thetvplayer.ui.movies.MoviesActivity;
import com.britetro.thetvplayer.ui.movies.MoviesInjector;
import com.britetro.thetvplayer.ui.series.SeriesActivity;
import com.britetro.thetvplayer.ui.series.SeriesActivityInjector;
import com.britetro.thetvplayer.ui.series_info.SeriesInfoActivity;
import com.britetro.thetvplayer.ui.series_info.SeriesInfoActivityInjector;
import com.britetro.thetvplayer.ui.settings.SettingsActivity;
import com.britetro.thetvplayer.ui.settings.SettingsActivityInjector;
import com.britetro.thetvplayer.ui.vod_exo.VodActivity;
import app.di.VodActivityInjector;
import com.britetro.thetvplayer.ui.vod_vlc.VodVlcActivity;
import com.britetro.thetvplayer.ui.vod_vlc.VodVlcActivityInjector;
import com.britetro.thetvplayer.ui.youtube.YouTubePlayerActivity;
import com.britetro.thetvplayer.ui.youtube.YouTubePlayerActivityInjector;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component behind AppGraph. Each build() call makes a separate instance, so the memoized
 * providers below are single per component, not per process. A second component made from
 * builder() would get its own database, API client and data manager instances.
 */
public final class AppComponent implements AppGraph {
    /**
     * Not wrapped in DoubleCheck, so nothing here memoizes it; each get() goes back to the
     * module's factory.
     */
    private ProvideNetworkFactory preferenceNameProvider;
    private ProvideViewModelHelperFactory schedulerProviderProvider;
    /**
     * Wraps the Application given to the builder; get() returns that same object every time.
     */
    private Provider<Application> applicationProvider;
    private Provider<Context> contextProvider;
    private ProvideDatabaseNameFactory databaseNameProvider;
    /**
     * Memoized with DoubleCheck: the first get() builds the database and every later call, from
     * any thread, returns that instance.
     */
    private Provider<AppDatabase> databaseProvider;
    private Provider<DatabaseSource> localDataSource;
    private Provider<CacheGateway> cacheGatewayProvider;
    private Provider<Gson> gsonProvider;
    private Provider<ApiClient> apiClientProvider;
    private Provider<IntroViewModelState> introViewModelStateProvider;
    private IntroViewModelStateImplFactory introViewModelStateImplProvider;
    private Provider<AppDataManager> appDataManagerProvider;
    private Provider<DataManager> dataManagerProvider;
    /**
     * Read by all eleven activity subcomponents and the three fragment subcomponents; because it
     * is memoized, every one of them receives the same ViewModelFactory object.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * Each builder provider below returns a new builder per get(), so each activity injection gets
     * its own subcomponent; these fields are the values of activityInjectorMap.
     */
    private Provider<HomeSubcomponent.Builder> homeBuilder;
    private Provider<IntroSubcomponent.Builder> introBuilder;
    private Provider<SeriesSubcomponent.Builder> seriesBuilder;
    private Provider<SeriesInfoSubcomponent.Builder> seriesInfoBuilder;
    private Provider<MoviesSubcomponent.Builder> moviesBuilder;
    private Provider<MovieInfoSubcomponent.Builder> movieInfoBuilder;
    private Provider<VodActivitySubcomponent.Builder> vodActivityBuilder;
    private Provider<VodVlcSubcomponent.Builder> vodVlcBuilder;
    private Provider<LiveActivitySubcomponent.Builder> liveBuilder;
    private Provider<YouTubePlayerSubcomponent.Builder> youTubeBuilder;
    private Provider<SettingsSubcomponent.Builder> settingsBuilder;

    /**
     * Private so components come only from AppComponentBuilder.build(), which has already checked
     * that an Application was given; initialize must finish before any inject call reads the
     * fields.
     */
    private AppComponent(AppComponentBuilder appComponentBuilder) {
        initialize(appComponentBuilder);
    }

    /**
     * Returns a fresh builder per call; nothing is shared between components built from different
     * builders.
     */
    public static AppGraph.Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Builds a new dispatching injector on each call from the class-keyed map and an empty
     * string-keyed map, so no entries are added by key string; it is called once per
     * inject(QuickPlayerApp).
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newInstance((Map) activityInjectorMap(), Collections.emptyMap());
    }

    /**
     * Maps each of the eleven activity classes to the provider of its subcomponent builder; the
     * map is sized for those eleven entries, and adding an activity here means a new put plus a
     * matching builder provider field set in initialize.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap() {
        // The raw casts let providers of different builder types share one value type, but they
        // also stop the compiler from checking each pair; a key must sit beside the provider of
        // its own activity's builder, or seeding that builder would fail with a cast error at run
        // time.
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(11).put(HomeActivity.class, (Provider) homeBuilder).put(IntroActivity.class, (Provider) introBuilder).put(SeriesActivity.class, (Provider) seriesBuilder).put(SeriesInfoActivity.class, (Provider) seriesInfoBuilder).put(MoviesActivity.class, (Provider) moviesBuilder).put(MovieInfoActivity.class, (Provider) movieInfoBuilder).put(VodActivity.class, (Provider) vodActivityBuilder).put(VodVlcActivity.class, (Provider) vodVlcBuilder).put(LiveActivity.class, (Provider) liveBuilder).put(YouTubePlayerActivity.class, (Provider) youTubeBuilder).put(SettingsActivity.class, (Provider) settingsBuilder).build();
    }

    /**
     * Wires the graph in dependency order: each factory is given the current value of the fields
     * it needs, so those fields must be assigned first. Moving, for example, the databaseProvider
     * assignment above contextProvider would hand ProvideDatabaseFactory a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponentBuilder appComponentBuilder) {
        // Both module-backed providers stay unscoped; the intro state and the view-model factory
        // read them later.
        this.preferenceNameProvider = ProvideNetworkFactory.create(appComponentBuilder.baseModule);
        this.schedulerProviderProvider = ProvideViewModelHelperFactory.create(appComponentBuilder.baseModule);
        // Holds the Application already null-checked by the builder.
        this.applicationProvider = InstanceFactory.create(appComponentBuilder.application);
        // The Context comes from the module using the Application; memoized so every consumer in
        // this component shares one Context.
        this.contextProvider = DoubleCheck.provider(ProvideContextFactory.create(appComponentBuilder.baseModule, applicationProvider));
        this.databaseNameProvider = ProvideDatabaseNameFactory.create(appComponentBuilder.baseModule);
        // Needs both the name provider and the context provider, which is why it follows both
        // assignments.
        this.databaseProvider = DoubleCheck.provider(ProvideDatabaseFactory.create(appComponentBuilder.baseModule, databaseNameProvider, contextProvider));
        // The database source, cache gateway and, through it, the data manager form a chain in
        // which each wraps the previous memoized provider, so one database instance backs all of
        // them within this component.
        this.localDataSource = DoubleCheck.provider(DatabaseSourceFactory.create(databaseProvider));
        this.cacheGatewayProvider = DoubleCheck.provider(ProvideCacheGatewayFactory.create(appComponentBuilder.baseModule, localDataSource));
        // gsonProvider is filled by ProvidePreferencesFactory and memoized; AppDataManagerFactory
        // takes it as its Gson input.
        this.gsonProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(appComponentBuilder.baseModule));
        // ApiClientFactory.create() is passed in place rather than kept in a field; the module's
        // result is memoized, so this component holds one ApiClient.
        this.apiClientProvider = DoubleCheck.provider(ProvideApiClientFactory.create(appComponentBuilder.baseModule, ApiClientFactory.create()));
        // Left unscoped, but it is read only through introViewModelStateProvider, which is
        // memoized, so at most one IntroViewModelState is built along that path.
        this.introViewModelStateImplProvider = IntroViewModelStateImplFactory.create(contextProvider, preferenceNameProvider);
        this.introViewModelStateProvider = DoubleCheck.provider(ProvideIntroViewModelStateFactory.create(appComponentBuilder.baseModule, introViewModelStateImplProvider));
        // Takes five memoized inputs, all of which must already be assigned, so it comes after the
        // API client, cache gateway, Gson and intro state providers.
        this.appDataManagerProvider = DoubleCheck.provider(AppDataManagerFactory.create(apiClientProvider, contextProvider, cacheGatewayProvider, gsonProvider, introViewModelStateProvider));
        this.dataManagerProvider = DoubleCheck.provider(ProvideDataManagerFactory.create(appComponentBuilder.baseModule, appDataManagerProvider));
        // Last scoped binding: it depends on the memoized data manager and on the unscoped
        // schedulerProviderProvider.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryFactory.create(dataManagerProvider, schedulerProviderProvider));

        // The builder providers read none of the fields above, so their order among themselves
        // does not matter; each get() returns a new inner-class builder that can reach this
        // component's fields.
        this.homeBuilder =
            new Provider<HomeSubcomponent.Builder>() {
                @Override
                public HomeSubcomponent.Builder get() {
                    return new HomeSubcomponentBuilder();
                }
            };
        this.introBuilder =
            new Provider<IntroSubcomponent.Builder>() {
                @Override
                public IntroSubcomponent.Builder get() {
                    return new IntroSubcomponentBuilder();
                }
            };
        this.seriesBuilder =
            new Provider<SeriesSubcomponent.Builder>() {
                @Override
                public SeriesSubcomponent.Builder get() {
                    return new SeriesSubcomponentBuilder();
                }
            };
        this.seriesInfoBuilder =
            new Provider<SeriesInfoSubcomponent.Builder>() {
                @Override
                public SeriesInfoSubcomponent.Builder get() {
                    return new SeriesInfoSubcomponentBuilder();
                }
            };
        this.moviesBuilder =
            new Provider<MoviesSubcomponent.Builder>() {
                @Override
                public MoviesSubcomponent.Builder get() {
                    return new MoviesSubcomponentBuilder();
                }
            };
        this.movieInfoBuilder =
            new Provider<MovieInfoSubcomponent.Builder>() {
                @Override
                public MovieInfoSubcomponent.Builder get() {
                    return new MovieInfoSubcomponentBuilder();
                }
            };
        this.vodActivityBuilder =
            new Provider<VodActivitySubcomponent.Builder>() {
                @Override
                public VodActivitySubcomponent.Builder get() {
                    return new VodActivitySubcomponentBuilder();
                }
            };
        this.vodVlcBuilder =
            new Provider<VodVlcSubcomponent.Builder>() {
                @Override
                public VodVlcSubcomponent.Builder get() {
                    return new VodVlcSubcomponentBuilder();
                }
            };
        this.liveBuilder =
            new Provider<LiveActivitySubcomponent.Builder>() {
                @Override
                public LiveActivitySubcomponent.Builder get() {
                    return new LiveActivitySubcomponentBuilder();
                }
            };
        this.youTubeBuilder =
            new Provider<YouTubePlayerSubcomponent.Builder>() {
                @Override
                public YouTubePlayerSubcomponent.Builder get() {
                    return new YouTubePlayerSubcomponentBuilder();
                }
            };
        this.settingsBuilder =
            new Provider<SettingsSubcomponent.Builder>() {
                @Override
                public SettingsSubcomponent.Builder get() {
                    return new SettingsSubcomponentBuilder();
                }
            };
    }

    /**
     * Hands the app a freshly built activity injector through ActivityTracker and returns the same
     * app object.
     */
    private QuickPlayerApp injectApp(QuickPlayerApp app) {
        ActivityTracker.setActivityProvider(app, activityInjector());
        return app;
    }

    /**
     * Entry point for the app; it must run after build() and before any activity asks for
     * injection, since this is the only place the activity injector is passed on.
     */
    @Override
    public void inject(QuickPlayerApp app) {
        injectApp(app);
    }

    /**
     * Static nested class because it exists before any AppComponent; it collects the Application
     * and the module, then build() checks them and creates the component.
     */
    private static final class AppComponentBuilder implements AppGraph.Builder {

        private Application application;

        private AppModule baseModule;

        /**
         * Fills in the module if absent, then requires the Application; with no application(...)
         * call, build() throws IllegalStateException with the message "android.app.Application
         * must be set".
         */
        @Override
        public AppGraph build() {
            // Nothing in this class sets baseModule, so every component built here gets a new
            // AppModule.
            if (baseModule == null) {
                this.baseModule = new AppModule();
            }
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new AppComponent(this);
        }

        /**
         * Returns this builder for chaining; a second call replaces the Application from the
         * first.
         */
        @Override
        public AppComponentBuilder application(Application app) {
            // checkNotNull throws NullPointerException at once for null, so a null Application
            // fails here instead of at build().
            this.application = Preconditions.checkNotNull(app);
            return this;
        }
    }

    /**
     * Inner, not static, so the subcomponent it builds can reach viewModelFactoryProvider of the
     * enclosing component; one is made per homeBuilder.get().
     */
    private final class HomeSubcomponentBuilder extends HomeSubcomponent.Builder {
        private HomeActivity seedInstance;

        @Override
        public HomeSubcomponent build() {
            // seedInstance must be called before build(); otherwise build() throws
            // IllegalStateException whose message is HomeActivity's canonical class name followed
            // by " must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
            }
            return new HomeSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HomeActivity seedInstance) {
            // Rejects null with NullPointerException; a later call overwrites the stored activity.
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Same contract as the home builder: a non-null IntroActivity must be seeded before build(),
     * else IllegalStateException.
     */
    private final class IntroSubcomponentBuilder extends IntroSubcomponent.Builder {
        private IntroActivity seedInstance;

        @Override
        public IntroSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(IntroActivity.class.getCanonicalName() + " must be set");
            }
            return new IntroSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(IntroActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Seed-then-build builder for SeriesActivity; a missing seed makes build() throw
     * IllegalStateException.
     */
    private final class SeriesSubcomponentBuilder extends SeriesSubcomponent.Builder {
        private SeriesActivity seedInstance;

        @Override
        public SeriesSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SeriesActivity.class.getCanonicalName() + " must be set");
            }
            return new SeriesSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SeriesActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Seed-then-build builder for SeriesInfoActivity, with the same null checks as the others.
     */
    private final class SeriesInfoSubcomponentBuilder extends SeriesInfoSubcomponent.Builder {
        private SeriesInfoActivity seedInstance;

        @Override
        public SeriesInfoSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SeriesInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new SeriesInfoSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SeriesInfoActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Seed-then-build builder for MoviesActivity; a null seed throws NullPointerException, a
     * missing one IllegalStateException.
     */
    private final class MoviesSubcomponentBuilder extends MoviesSubcomponent.Builder {
        private MoviesActivity seedInstance;

        @Override
        public MoviesSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MoviesActivity.class.getCanonicalName() + " must be set");
            }
            return new MoviesSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MoviesActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Seed-then-build builder for MovieInfoActivity, keyed to its class in activityInjectorMap.
     */
    private final class MovieInfoSubcomponentBuilder extends MovieInfoSubcomponent.Builder {
        private MovieInfoActivity seedInstance;

        @Override
        public MovieInfoSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MovieInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new MovieInfoSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MovieInfoActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Seed-then-build builder for VodActivity; produced anew by vodActivityBuilder on each get().
     */
    private final class VodActivitySubcomponentBuilder extends VodActivitySubcomponent.Builder {
        private VodActivity seedInstance;

        @Override
        public VodActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(VodActivity.class.getCanonicalName() + " must be set");
            }
            return new VodActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VodActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Seed-then-build builder for VodVlcActivity, with the same checks as the other activity
     * builders.
     */
    private final class VodVlcSubcomponentBuilder extends VodVlcSubcomponent.Builder {
        private VodVlcActivity seedInstance;

        @Override
        public VodVlcSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(VodVlcActivity.class.getCanonicalName() + " must be set");
            }
            return new VodVlcSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VodVlcActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Seed-then-build builder for LiveActivity; build() refuses to run until an activity is
     * seeded.
     */
    private final class LiveActivitySubcomponentBuilder extends LiveActivitySubcomponent.Builder {
        private LiveActivity seedInstance;

        @Override
        public LiveActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(LiveActivity.class.getCanonicalName() + " must be set");
            }
            return new LiveActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LiveActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Seed-then-build builder for the player activity mapped under youTubeBuilder.
     */
    private final class YouTubePlayerSubcomponentBuilder extends YouTubePlayerSubcomponent.Builder {
        private YouTubePlayerActivity seedInstance;

        @Override
        public YouTubePlayerSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(YouTubePlayerActivity.class.getCanonicalName() + " must be set");
            }
            return new YouTubePlayerSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(YouTubePlayerActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Seed-then-build builder for SettingsActivity; its subcomponent is the only one here that
     * also wires fragments.
     */
    private final class SettingsSubcomponentBuilder extends SettingsSubcomponent.Builder {
        private SettingsActivity seedInstance;

        @Override
        public SettingsSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SettingsActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Per-activity subcomponent; it holds no state of its own and reads the shared factory from
     * the enclosing component on each inject.
     */
    private final class HomeSubcomponentImpl implements HomeSubcomponent {
        private HomeSubcomponentImpl(HomeSubcomponentBuilder builder) {}

        private HomeActivity injectHomeActivity(HomeActivity instance) {
            // Since viewModelFactoryProvider is memoized, this gives the activity the same
            // ViewModelFactory every other screen gets; the field is set through
            // HomeActivityInjector.
            HomeActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Injects the activity passed in, changing it in place.
         */
        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity(activity);
        }
    }

    /**
     * Sets IntroActivity's view-model factory to the component-wide shared instance.
     */
    private final class IntroSubcomponentImpl implements IntroSubcomponent {
        private IntroSubcomponentImpl(IntroSubcomponentBuilder builder) {}

        private IntroActivity injectIntroActivity(IntroActivity instance) {
            IntroActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(IntroActivity activity) {
            injectIntroActivity(activity);
        }
    }

    /**
     * Sets SeriesActivity's view-model factory to the shared instance through
     * SeriesActivityInjector.
     */
    private final class SeriesSubcomponentImpl implements SeriesSubcomponent {
        private SeriesSubcomponentImpl(SeriesSubcomponentBuilder builder) {}

        private SeriesActivity injectSeriesActivity(SeriesActivity instance) {
            SeriesActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(SeriesActivity activity) {
            injectSeriesActivity(activity);
        }
    }

    /**
     * Sets SeriesInfoActivity's view-model factory to the shared instance.
     */
    private final class SeriesInfoSubcomponentImpl implements SeriesInfoSubcomponent {
        private SeriesInfoSubcomponentImpl(SeriesInfoSubcomponentBuilder builder) {}

        private SeriesInfoActivity injectSeriesInfoActivity(SeriesInfoActivity instance) {
            SeriesInfoActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(SeriesInfoActivity activity) {
            injectSeriesInfoActivity(activity);
        }
    }

    /**
     * Sets MoviesActivity's view-model factory through MoviesInjector.
     */
    private final class MoviesSubcomponentImpl implements MoviesSubcomponent {
        private MoviesSubcomponentImpl(MoviesSubcomponentBuilder builder) {}

        private MoviesActivity injectMoviesActivity(MoviesActivity instance) {
            MoviesInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(MoviesActivity activity) {
            injectMoviesActivity(activity);
        }
    }

    /**
     * Sets MovieInfoActivity's view-model factory through MovieInfoInjector.
     */
    private final class MovieInfoSubcomponentImpl implements MovieInfoSubcomponent {
        private MovieInfoSubcomponentImpl(MovieInfoSubcomponentBuilder builder) {}

        private MovieInfoActivity injectMovieInfoActivity(MovieInfoActivity instance) {
            MovieInfoInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(MovieInfoActivity activity) {
            injectMovieInfoActivity(activity);
        }
    }

    /**
     * Sets VodActivity's view-model factory to the shared instance.
     */
    private final class VodActivitySubcomponentImpl implements VodActivitySubcomponent {
        private VodActivitySubcomponentImpl(VodActivitySubcomponentBuilder builder) {}

        private VodActivity injectVodActivity(VodActivity instance) {
            VodActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(VodActivity activity) {
            injectVodActivity(activity);
        }
    }

    /**
     * Sets VodVlcActivity's view-model factory to the shared instance.
     */
    private final class VodVlcSubcomponentImpl implements VodVlcSubcomponent {
        private VodVlcSubcomponentImpl(VodVlcSubcomponentBuilder builder) {}

        private VodVlcActivity injectVodVlcActivity(VodVlcActivity instance) {
            VodVlcActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(VodVlcActivity activity) {
            injectVodVlcActivity(activity);
        }
    }

    /**
     * Sets LiveActivity's view-model factory to the shared instance.
     */
    private final class LiveActivitySubcomponentImpl implements LiveActivitySubcomponent {
        private LiveActivitySubcomponentImpl(LiveActivitySubcomponentBuilder builder) {}

        private LiveActivity injectLiveActivity(LiveActivity instance) {
            LiveActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(LiveActivity activity) {
            injectLiveActivity(activity);
        }
    }

    /**
     * Sets the player activity's view-model factory to the shared instance.
     */
    private final class YouTubePlayerSubcomponentImpl implements YouTubePlayerSubcomponent {
        private YouTubePlayerSubcomponentImpl(YouTubePlayerSubcomponentBuilder builder) {}

        private YouTubePlayerActivity injectYouTubePlayerActivity(YouTubePlayerActivity instance) {
            YouTubePlayerActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(YouTubePlayerActivity activity) {
            injectYouTubePlayerActivity(activity);
        }
    }

    /**
     * Unlike the other activity subcomponents, this one keeps state: three fragment builder
     * providers created per instance, so each settings activity injection gets its own fragment
     * map and injector.
     */
    private final class SettingsSubcomponentImpl implements SettingsSubcomponent {
        private Provider<UserInfoFragmentSubcomponent.Builder> userInfoFragmentBuilder;

        private Provider<SettingsFragmentSubcomponent.Builder> settingsFragmentBuilder;

        private Provider<PlayerSettingsFragmentSubcomponent.Builder> playerSettingsFragmentBuilder;

        /**
         * Runs initialize so the three fragment providers exist before injectSettingsActivity
         * builds the fragment map from them.
         */
        private SettingsSubcomponentImpl(SettingsSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Builds a new fragment injector per call, keyed by androidx Fragment class with no
         * string-keyed entries; it is called once per settings activity injection.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance((Map) fragmentInjectorMap(), Collections.emptyMap());
        }

        /**
         * Maps three fragment classes to their builder providers; the same raw-cast rule applies
         * as for the activity map, so each class must pair with its own builder's provider.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
            fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<
                        AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(UserInfoFragment.class,
                            (Provider) userInfoFragmentBuilder).put(SettingsFragment.class, (Provider) settingsFragmentBuilder).put(PlayerSettingsFragment.class, (Provider) playerSettingsFragmentBuilder).build();
        }

        /**
         * Each provider returns a new builder per get(); these builders are inner classes of this
         * subcomponent, which is inner to AppComponent, so their subcomponents still reach
         * viewModelFactoryProvider.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SettingsSubcomponentBuilder builder) {
            this.userInfoFragmentBuilder =
                new Provider<UserInfoFragmentSubcomponent.Builder>() {
                    @Override
                    public UserInfoFragmentSubcomponent.Builder get() {
                        return new UserInfoFragmentBuilder();
                    }
                };
            this.settingsFragmentBuilder =
                new Provider<SettingsFragmentSubcomponent.Builder>() {
                    @Override
                    public SettingsFragmentSubcomponent.Builder get() {
                        return new SettingsFragmentBuilder();
                    }
                };
            this.playerSettingsFragmentBuilder =
                new Provider<PlayerSettingsFragmentSubcomponent.Builder>() {
                    @Override
                    public PlayerSettingsFragmentSubcomponent.Builder get() {
                        return new PlayerSettingsFragmentBuilder();
                    }
                };
        }

        private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            // The activity gets two things: a fragment injector built fresh for this injection,
            // then the shared memoized view-model factory.
            SettingsActivityInjector.setFragmentInjector(instance, fragmentInjector());
            SettingsActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Injects the settings activity passed in, changing it in place.
         */
        @Override
        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }

        /**
         * Same seed-then-build contract as the activity builders: build() without a seeded
         * UserInfoFragment throws IllegalStateException.
         */
        private final class UserInfoFragmentBuilder extends UserInfoFragmentSubcomponent.Builder {
            private UserInfoFragment seedInstance;

            @Override
            public UserInfoFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(UserInfoFragment.class.getCanonicalName() + " must be set");
                }
                return new UserInfoFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(UserInfoFragment seedInstance) {
                this.seedInstance = Preconditions.checkNotNull(seedInstance);
            }
        }

        /**
         * Seed-then-build builder for SettingsFragment; a null seed throws NullPointerException.
         */
        private final class SettingsFragmentBuilder extends SettingsFragmentSubcomponent.Builder {
            private SettingsFragment seedInstance;

            @Override
            public SettingsFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
                }
                return new SettingsFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SettingsFragment seedInstance) {
                this.seedInstance = Preconditions.checkNotNull(seedInstance);
            }
        }

        /**
         * Seed-then-build builder for PlayerSettingsFragment, made anew by
         * playerSettingsFragmentBuilder on each get().
         */
        private final class PlayerSettingsFragmentBuilder extends PlayerSettingsFragmentSubcomponent.Builder {
            private PlayerSettingsFragment seedInstance;

            @Override
            public PlayerSettingsFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(PlayerSettingsFragment.class.getCanonicalName() + " must be set");
                }
                return new PlayerSettingsFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PlayerSettingsFragment seedInstance) {
                this.seedInstance = Preconditions.checkNotNull(seedInstance);
            }
        }

        /**
         * Gives UserInfoFragment the same shared view-model factory its host activity receives.
         */
        private final class UserInfoFragmentSubcomponentImpl implements UserInfoFragmentSubcomponent {
            private UserInfoFragmentSubcomponentImpl(UserInfoFragmentBuilder builder) {}

            private UserInfoFragment injectUserInfoFragment(UserInfoFragment instance) {
                UserInfoFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(UserInfoFragment fragment) {
                injectUserInfoFragment(fragment);
            }
        }

        /**
         * Gives SettingsFragment the shared view-model factory through SettingsFragmentInjector.
         */
        private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
            private SettingsFragmentSubcomponentImpl(SettingsFragmentBuilder builder) {}

            private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
                SettingsFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(SettingsFragment fragment) {
                injectSettingsFragment(fragment);
            }
        }

        /**
         * Gives PlayerSettingsFragment the shared view-model factory; like the other fragment
         * subcomponents, it keeps no state.
         */
        private final class PlayerSettingsFragmentSubcomponentImpl implements PlayerSettingsFragmentSubcomponent {
            private PlayerSettingsFragmentSubcomponentImpl(PlayerSettingsFragmentBuilder builder) {}

            private PlayerSettingsFragment injectPlayerSettingsFragment(
                    PlayerSettingsFragment instance) {
                PlayerSettingsFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(PlayerSettingsFragment fragment) {
                injectPlayerSettingsFragment(fragment);
            }
        }
    }
}
