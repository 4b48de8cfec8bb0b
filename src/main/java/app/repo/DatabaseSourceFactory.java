/*
 * Supplies DatabaseSource instances for dependency injection, building each one from whatever
 * database the provider returns at that moment.
 */
package app.repo;

import com.britetro.thetvplayer.data.local.db.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DatabaseSourceFactory implements Factory<DatabaseSource> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseSourceFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DatabaseSource get() {
    // Nothing is cached here: every get() asks the provider again and constructs a new
    // DatabaseSource.
    return provideDatabaseSource(databaseProvider);
  }

  public static DatabaseSourceFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseSourceFactory(databaseProvider);
  }

  public static DatabaseSource provideDatabaseSource(Provider<AppDatabase> databaseProvider) {
    return new DatabaseSource(databaseProvider.get());
  }
}
