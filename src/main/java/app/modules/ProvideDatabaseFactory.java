/*
 * Dagger factory for the Room AppDatabase, combining a database name provider and a Context
 * provider through AppModule.provideDatabase.
 */
package app.modules;

import android.content.Context;
import com.britetro.thetvplayer.data.local.db.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideDatabaseFactory implements Factory<AppDatabase> {
    private final AppModule module;
    private final Provider<String> databaseNameProvider;
    private final Provider<Context> contextProvider;

    public ProvideDatabaseFactory(AppModule module, Provider<String> databaseNameProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.databaseNameProvider = databaseNameProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppDatabase get() {
        // Each get resolves the name, then the context, and builds a new database through
        // Room.databaseBuilder. A single shared database therefore needs this factory to be called
        // once, or its result cached by the caller.
        return module.provideDatabase(databaseNameProvider.get(), contextProvider.get());
    }

    public static ProvideDatabaseFactory create(AppModule module, Provider<String> databaseNameProvider, Provider<Context> contextProvider) {
        return new ProvideDatabaseFactory(module, databaseNameProvider, contextProvider);
    }
}
