package app.repo;

import com.britetro.thetvplayer.data.local.db.AppDatabase;

import n8.a_2;

import u7.c_2;

public final class DatabaseSourceFactory implements c_2<DatabaseSource> {
  private final a_2<AppDatabase> databaseProvider;

  public DatabaseSourceFactory(a_2<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DatabaseSource get() {
    return provideDatabaseSource(databaseProvider);
  }

  public static DatabaseSourceFactory create(a_2<AppDatabase> databaseProvider) {
    return new DatabaseSourceFactory(databaseProvider);
  }

  public static DatabaseSource provideDatabaseSource(a_2<AppDatabase> databaseProvider) {
    return new DatabaseSource(databaseProvider.get());
  }
}
