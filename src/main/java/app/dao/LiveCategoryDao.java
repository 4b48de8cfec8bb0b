/*
 * Declares storage for live categories: clear all, bulk insert a list, and read all back as a
 * Single.
 */
package app.dao;

import app.model.LiveCategory;

import io.reactivex.Single;

import java.util.List;

public interface LiveCategoryDao {

    void deleteAll();

    void insertLiveCategories(List<LiveCategory> categories);

    Single<List<LiveCategory>> getLiveCategories();
}
