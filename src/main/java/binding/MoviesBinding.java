/*
 * Data binding base for a movies layout. It keeps final references to the category ListView, the
 * movie RecyclerView and the SearchView, plus a protected slot for the MoviesViewModel the layout
 * binds to. A concrete subclass supplies the binding logic.
 */
package binding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.thetvplayer.ui.movies.MoviesViewModel;

public abstract class MoviesBinding extends ViewDataBinding {

  @NonNull public final ListView categoryList;

  @NonNull public final RecyclerView movieList;

  @NonNull public final SearchView searchView;

  protected MoviesViewModel mViewModel;

  protected MoviesBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ListView categoryList, @NonNull RecyclerView movieList,
      @NonNull SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.movieList = movieList;
    this.searchView = searchView;
  }
}
