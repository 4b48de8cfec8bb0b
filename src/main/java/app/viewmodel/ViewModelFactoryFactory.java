/*
 * Dagger factory for ViewModelFactory. Each get() call pulls a DataManager and a SchedulerProvider
 * from its two providers and builds a new factory from them, so nothing is cached here.
 */
package app.viewmodel;

import app.data.DataManager;
import app.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;

    public ViewModelFactoryFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    @Override
    public ViewModelFactory get() {
        // Builds a new factory on every call. Whether the data manager and scheduler provider are
        // shared instances depends on the providers passed in.
        return new ViewModelFactory(dataManagerProvider.get(), schedulerProviderProvider.get());
    }

    /**
     * Static entry point that just wraps the two providers, the same as calling the constructor.
     */
    public static ViewModelFactoryFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
        return new ViewModelFactoryFactory(dataManagerProvider, schedulerProviderProvider);
    }
}
