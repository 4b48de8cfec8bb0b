/*
 * Dagger factory that yields the Application as a Context through AppModule.provideContext.
 */
package app.modules;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideContextFactory implements Factory<Context> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public ProvideContextFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        // The application is fetched from its provider on each get and returned as is, so this
        // Context lives as long as the app.
        return module.provideContext(applicationProvider.get());
    }

    public static ProvideContextFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new ProvideContextFactory(module, applicationProvider);
    }
}
