/*
 * Binds a layout with a SearchView, a ListView and a RecyclerView found by id under a
 * ConstraintLayout root, and passes the three views to its parent. It stores a MoviesViewModel,
 * but executeBindings reads nothing, so binding only tracks and clears one pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.thetvplayer.R;
import com.britetro.thetvplayer.ui.movies.MoviesViewModel;

import binding.MoviesBinding;

public class ActivityMoviesBinding extends MoviesBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
      // Id map: search_view goes to slot 1, category_list to 2 and movie_list to 3, while slot 0
      // is the tagged root.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.search_view, 1);
      sViewsWithIds.put(R.id.category_list, 2);
      sViewsWithIds.put(R.id.movie_list, 3);
  }

  public ActivityMoviesBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
      // Uses 4 slots: the root plus the three id-mapped views.
      this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
  }
  private ActivityMoviesBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      // The parent takes the ListView (slot 2), then the RecyclerView (slot 3), then the
      // SearchView (slot 1), with 0 observed fields.
      super(_bindingComponent, _root, 0
            , (ListView) bindings[2]
            , (RecyclerView) bindings[3]
            , (SearchView) bindings[1]
        );
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(_root);
      invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          return mDirtyFlags != 0;
      }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      if (1 == variableId) {
          // Only stores the model; no dirty bit is set and no rebind is requested, and
          // executeBindings does not read it.
          this.mViewModel = (MoviesViewModel) variable;
          return true;
      }
      return false;
  }

  public void invalidateAll() {
      synchronized(this) {
          // 0x1 is the only flag this binding uses, and any nonzero value reports pending
          // bindings.
          mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
}
