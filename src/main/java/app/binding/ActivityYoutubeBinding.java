/*
 * Binds a layout holding a WebView found by id under a FrameLayout root. A PlayerViewModel may be
 * set, which sets bit 0x1 and requests a rebind, but executeBindings reads neither the model nor
 * the view, so each pass only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetro.thetvplayer.R;

import app.player.PlayerViewModel;

public class ActivityYoutubeBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull public final WebView webView;

  @NonNull
  private final FrameLayout mboundView0;

  @Nullable
  private PlayerViewModel mPlayerViewModel;

  private long mDirtyFlags = -1L;

  static {
      sViewsWithIds = new SparseIntArray();
      // Id map: web_view goes to slot 1, while slot 0 is the tagged root.
      sViewsWithIds.put(R.id.web_view, 1);
  }

  public ActivityYoutubeBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
      // Uses 2 slots: the root and the WebView.
      this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, sViewsWithIds));
  }
  private ActivityYoutubeBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      // Passes 0 observed fields because nothing observable is read.
      super(_bindingComponent, _root, 0);
      this.webView = (WebView) bindings[1];
      this.mboundView0 = (FrameLayout) bindings[0];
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
          setPlayerViewModel((PlayerViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void invalidateAll() {
      synchronized(this) {
          // Replaces any pending bits with 0x2, and the next pass resets them to 0.
          mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  public void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel) {
      this.mPlayerViewModel = playerViewModel;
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
