/*
 * Room access to movie_table: delete all, bulk insert replacing rows on key conflict, and Single
 * reads that filter by category, parent, name substring or favorite flag.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Single;

import java.util.List;

import model.Movie;

@Dao
public interface MovieDao {

    @Query("DELETE FROM movie_table")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMovies(List<Movie> movies);

    @Query("SELECT * FROM movie_table")
    Single<List<Movie>> loadMovies();

    @Query("SELECT * FROM movie_table ORDER BY name")
    Single<List<Movie>> getMovieList();

    @Query("SELECT * FROM movie_table WHERE categoryId = :categoryId")
    Single<List<Movie>> getMoviesByCategory(String categoryId);

    @Query("SELECT * FROM movie_table WHERE parent = :parent")
    Single<List<Movie>> getMoviesByParent(String parent);

    /**
     * The query is wrapped in % wildcards, so "man" matches any name containing it; SQLite LIKE
     * ignores case for ASCII letters by default, and a % or _ inside the query also acts as a
     * wildcard.
     */
    @Query("SELECT * FROM movie_table WHERE name LIKE '%' || :query || '%' ORDER BY name")
    Single<List<Movie>> searchMovies(String query);

    /**
     * Joins item_settings_table on entityId = id and keeps rows flagged as favorites for the given
     * origin, sorted by name.
     */
    @Query("SELECT movie_table.* FROM movie_table JOIN item_settings_table ON entityId = id WHERE origin = :origin AND isFavorite = 1 ORDER BY name")
    Single<List<Movie>> getFavoriteMovies(int origin);
}
