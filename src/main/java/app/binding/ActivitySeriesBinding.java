/*
 * Binds a layout with a search box, a category list and a series list found by id under a
 * ConstraintLayout root, and exposes each as a public field. A SeriesViewModel can be set, but no
 * view reads it, so rebinding only clears the single pending flag.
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
import com.britetro.thetvplayer.ui.series.SeriesViewModel;

public class ActivitySeriesBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  public final ListView categoryList;

  @NonNull
  public final RecyclerView seriesList;

  @NonNull
  public final SearchView searchView;

  private SeriesViewModel mViewModel;

  private long mDirtyFlags = -1L;

  static {
      // Id map: search_view goes to slot 1, category_list to 2 and series_list to 3, while slot 0
      // is the tagged root.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.search_view, 1);
      sViewsWithIds.put(R.id.category_list, 2);
      sViewsWithIds.put(R.id.series_list, 3);
  }

  public ActivitySeriesBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
      // Uses 4 slots: the root plus the three id-mapped views.
      this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
  }
  private ActivitySeriesBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      // Passes 0 observed fields because no observable is read.
      super(_bindingComponent, _root, 0);
      this.categoryList = (ListView) bindings[2];
      this.seriesList = (RecyclerView) bindings[3];
      this.searchView = (SearchView) bindings[1];
      this.mboundView0 = (ConstraintLayout) bindings[0];
      // Only the root had a binding tag to clear; the other three views were found by id.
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
          // Only stores the model; no dirty bit is set and no rebind is requested, since no view
          // depends on it.
          this.mViewModel = (SeriesViewModel) variable;
          return true;
      }
      return false;
  }

  public void invalidateAll() {
      synchronized(this) {
          // Uses the single flag 0x1, which executeBindings resets to 0.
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
