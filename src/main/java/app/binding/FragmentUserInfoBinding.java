/*
 * Binds a fragment layout whose root LinearLayout holds four TextView fields for account name,
 * expiry, status and version, along with one nullable UserInfoViewModel variable. Construction
 * maps the view tree into five slots (root at 0, text views at 1 to 4) and then invalidates
 * everything. Setting the view model ORs a dirty bit under the instance lock and requests a
 * rebind. executeBindings resets the bits and writes nothing to the text views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetro.thetvplayer.R;

import app.userinfo.UserInfoViewModel;

public class FragmentUserInfoBinding extends ViewDataBinding {
  /**
   * Gives each text view id its slot in the bindings array; the root is not listed and comes from
   * slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull public final TextView accountNameText;

  @NonNull public final TextView expiryText;

  @NonNull public final TextView statusText;

  @NonNull public final TextView versionText;

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private UserInfoViewModel mUserInfoViewModel;

  /**
   * Bit 0x1 tracks a new view model and 0x2 a full invalidation; the initial -1 has all bits set,
   * so hasPendingBindings is true right after construction.
   */
  private long mDirtyFlags = -1L;

  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.account_name_text, 1);
      sViewsWithIds.put(R.id.expiry_text, 2);
      sViewsWithIds.put(R.id.status_text, 3);
      sViewsWithIds.put(R.id.version_text, 4);
  }

  public FragmentUserInfoBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
      // 5 slots: one for the root and one for each id in sViewsWithIds.
      this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
  }
  private FragmentUserInfoBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      super(_bindingComponent, _root, 0);
      this.accountNameText = (TextView) bindings[1];
      this.expiryText = (TextView) bindings[2];
      this.statusText = (TextView) bindings[3];
      this.versionText = (TextView) bindings[4];
      this.mboundView0 = (LinearLayout) bindings[0];
      // Clears the tag on the root, after which setRootTag stores this binding there.
      this.mboundView0.setTag(null);
      setRootTag(_root);
      // Marks everything dirty and queues the first executeBindings call.
      invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
      // Reads mDirtyFlags under the same monitor that the setter, invalidateAll and
      // executeBindings use when they write it.
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With 0 observable fields passed to the super constructor, nothing is ever observed, so
      // this always reports no change.
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Only id 1 maps to a variable; other ids return false and change nothing.
      if (1 == variableId) {
          setUserInfoViewModel((UserInfoViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void invalidateAll() {
      synchronized(this) {
          // Overwrites the flags with 0x2, discarding a pending 0x1 bit.
          mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  public void setUserInfoViewModel(@Nullable UserInfoViewModel userInfoViewModel) {
      this.mUserInfoViewModel = userInfoViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Fires property 1, the id setVariable uses, then requests a rebind.
      notifyPropertyChanged(1);
      super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets all dirty bits, so no bindings are pending until the next change.
        mDirtyFlags = 0;
    }
  }
}
