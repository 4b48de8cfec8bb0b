/*
 * Binds a fragment layout whose root LinearLayout holds four Spinner views, exposing them as
 * public fields, and holds one nullable PlayerViewModel variable. The constructor maps the
 * inflated tree into a five-slot array, with the root read from slot 0 and the spinners from slots
 * 1 to 4, then schedules a first rebind. Each change to the view model sets a dirty bit under the
 * instance lock and requests a rebind. executeBindings only clears those bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetro.thetvplayer.R;

import app.player.PlayerViewModel;

public class FragmentPlayerBinding extends ViewDataBinding {
  /**
   * Maps each spinner's view id to its slot in the bindings array; the root has no entry here and
   * is read from slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull public final Spinner liveSpinner;

  @NonNull public final Spinner vodSpinner;

  @NonNull public final Spinner seriesSpinner;

  @NonNull public final Spinner catchupSpinner;

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private PlayerViewModel mPlayerViewModel;

  /**
   * Bit 0x1 marks a new view model and 0x2 a full invalidation; starting at -1 sets every bit, so
   * work is pending from construction on.
   */
  private long mDirtyFlags = -1L;

  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.live_spinner, 1);
      sViewsWithIds.put(R.id.vod_spinner, 2);
      sViewsWithIds.put(R.id.series_spinner, 3);
      sViewsWithIds.put(R.id.catchup_spinner, 4);
  }

  public FragmentPlayerBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
      // The 5 is the slot count: the root plus the four ids listed in sViewsWithIds.
      this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
  }
  private FragmentPlayerBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      super(_bindingComponent, _root, 0);
      this.liveSpinner = (Spinner) bindings[1];
      this.vodSpinner = (Spinner) bindings[2];
      this.seriesSpinner = (Spinner) bindings[3];
      this.catchupSpinner = (Spinner) bindings[4];
      this.mboundView0 = (LinearLayout) bindings[0];
      // The root's own tag is cleared first; setRootTag then stores this binding on the root view.
      this.mboundView0.setTag(null);
      setRootTag(_root);
      // Sets the invalidation bit and schedules the first executeBindings pass.
      invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
      // The lock guards mDirtyFlags, which setPlayerViewModel, invalidateAll and executeBindings
      // also change under the same monitor.
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The super constructor is given 0 observable fields, so no field change is ever handled and
      // false is always returned.
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Id 1 is the only variable this layout accepts; any other id returns false and leaves the
      // binding unchanged.
      if (1 == variableId) {
          setPlayerViewModel((PlayerViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void invalidateAll() {
      synchronized(this) {
          // Assigns rather than ORs, so any pending 0x1 bit is replaced by 0x2.
          mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  public void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel) {
      this.mPlayerViewModel = playerViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Notifies property 1, the same id setVariable routes here, before asking for a rebind.
      notifyPropertyChanged(1);
      super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears every dirty bit, so hasPendingBindings returns false until the next setter or
        // invalidateAll call.
        mDirtyFlags = 0;
    }
  }
}
