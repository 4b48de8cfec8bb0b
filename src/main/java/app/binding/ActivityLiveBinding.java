/*
 * Binds a layout with a root LinearLayout and two ListViews found by id, and holds a LiveViewModel
 * that executeBindings never reads. Setting the model or invalidating sets a dirty bit and
 * requests a rebind, and each rebind pass only clears the bits, so no view is changed from here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetro.thetvplayer.R;
import com.britetro.thetvplayer.ui.live.LiveViewModel;

public class ActivityLiveBinding extends ViewDataBinding {
  /**
   * Maps view ids to binding-array slots: category_list to 1 and channel_list to 2, while slot 0
   * holds the tagged root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull public final ListView categoryList;

  @NonNull public final ListView channelList;

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private LiveViewModel mLiveViewModel;

  /**
   * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2; any
   * nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.category_list, 1);
      sViewsWithIds.put(R.id.channel_list, 2);
  }

  public ActivityLiveBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
      // mapBindings walks the view tree into a 3-slot array, one slot for the root and one for
      // each mapped id.
      this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, sViewsWithIds));
  }
  private ActivityLiveBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      super(_bindingComponent, _root, 0);
      this.categoryList = (ListView) bindings[1];
      this.channelList = (ListView) bindings[2];
      this.mboundView0 = (LinearLayout) bindings[0];
      // Clears the layout's binding tag from the root now that the root has been mapped.
      this.mboundView0.setTag(null);
      setRootTag(_root);
      invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Only variable id 1 is accepted. A value of another type fails the cast, and any other id
      // returns false.
      if (1 == variableId) {
          setLiveViewModel((LiveViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void invalidateAll() {
      synchronized(this) {
          // Assigns rather than ORs, so a pending 0x1 model bit is replaced by 0x2;
          // executeBindings treats all bits alike.
          mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  public void setLiveViewModel(@Nullable LiveViewModel liveViewModel) {
      this.mLiveViewModel = liveViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Notifies property id 1, which matches the variable id accepted in setVariable.
      notifyPropertyChanged(1);
      super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
