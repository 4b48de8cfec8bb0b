/*
 * Dagger factory that returns a new SchedulerProvider from AppModule.provideSchedulerProvider on
 * each get, with no caching in this class.
 */
package app.modules;

import app.util.SchedulerProvider;
import dagger.internal.Factory;

public final class ProvideViewModelHelperFactory implements Factory<SchedulerProvider> {
    private final AppModule module;

    public ProvideViewModelHelperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        return module.provideSchedulerProvider();
    }

    public static ProvideViewModelHelperFactory create(AppModule module) {
        return new ProvideViewModelHelperFactory(module);
    }
}
