/*
 * Binds a layout with three TextView entries and a FrameLayout container found by id under a
 * LinearLayout root. It stores an ActivationViewModel that no view reads. Setting the model or
 * invalidating sets a dirty bit and requests a rebind, and executeBindings only clears the bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetro.thetvplayer.R;

import base.ActivationViewModel;

public class ActivitySettingsBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull public final TextView userInfoEntry;

  @NonNull public final TextView playerEntry;

  @NonNull public final TextView settingsEntry;

  @NonNull public final FrameLayout container;

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private ActivationViewModel mViewModel;

  private long mDirtyFlags = -1L;

  static {
      // Id map: user_info_entry goes to slot 1, player_entry to 2, settings_entry to 3 and
      // settings_container to 4 (exposed as container); slot 0 is the root.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.user_info_entry, 1);
      sViewsWithIds.put(R.id.player_entry, 2);
      sViewsWithIds.put(R.id.settings_entry, 3);
      sViewsWithIds.put(R.id.settings_container, 4);
  }

  public ActivitySettingsBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
      // Uses 5 slots: the tagged root plus the four id-mapped views.
      this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
  }
  private ActivitySettingsBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      // Passes 0 observed fields because nothing observable is read.
      super(_bindingComponent, _root, 0);
      this.userInfoEntry = (TextView) bindings[1];
      this.playerEntry = (TextView) bindings[2];
      this.settingsEntry = (TextView) bindings[3];
      this.container = (FrameLayout) bindings[4];
      this.mboundView0 = (LinearLayout) bindings[0];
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
      // Only variable id 1 is accepted; a value of the wrong type fails the cast, and any other id
      // returns false.
      if (1 == variableId) {
          setViewModel((ActivationViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void invalidateAll() {
      synchronized(this) {
          // Replaces any pending bits with 0x2; executeBindings clears every bit the same way.
          mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  public void setViewModel(@Nullable ActivationViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
          // The model bit is ORed in so that a pending invalidation bit is kept.
          mDirtyFlags |= 0x1L;
      }
      // Notifies property id 1, which matches the variable id used in setVariable.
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
