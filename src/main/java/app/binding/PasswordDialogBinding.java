/*
 * Wires two buttons of a settings dialog layout to a DownloadViewModel through Android data
 * binding. No observables are watched. The only pass that touches views is the one after
 * invalidateAll (bit 0x2), which attaches both listeners. Setting the model (bit 0x1) requests a
 * rebind that changes no view, because clicks read mDownloadModel at the moment they happen.
 * Source id 1 reaches onConfirmClick and id 2 reaches onActionClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetro.thetvplayer.R;

import app.callback.ClickListener;
import app.settings.DownloadViewModel;

public class PasswordDialogBinding extends BaseSettingsBinding implements ClickListener.ClickCallback {
  /**
   * Slots 3 to 10 hold views found by id; slots 0 to 2 are the root and the two buttons whose tags
   * the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback13;

  @Nullable
  private final View.OnClickListener mCallback14;

  /**
   * Bit 0x1 means the model was set and 0x2 a full invalidation; the initial -1 lasts until
   * invalidateAll assigns 0x2.
   */
  private long mDirtyFlags = -1L;

  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.dialog_title, 3);
      sViewsWithIds.put(R.id.old_password, 4);
      sViewsWithIds.put(R.id.password, 5);
      sViewsWithIds.put(R.id.confirm_password, 6);
      sViewsWithIds.put(R.id.advanced_title, 7);
      sViewsWithIds.put(R.id.runOnStart, 8);
      sViewsWithIds.put(R.id.restore_btn, 9);
      sViewsWithIds.put(R.id.loading, 10);
  }

  public PasswordDialogBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
      this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, null, sViewsWithIds));
  }
  private PasswordDialogBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      // 0 watched observables, so onFieldChange never has a slot to report.
      super(_bindingComponent, _root, 0
            , (TextView) bindings[7]
            , (EditText) bindings[6]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[10]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (Button) bindings[2]
            , (Button) bindings[9]
            , (CheckBox) bindings[8]
            , (Button) bindings[1]
        );
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.actionButton.setTag(null);
      this.confirmButton.setTag(null);
      setRootTag(_root);
      // listeners
      mCallback13 = new ClickListener(this, 1);
      mCallback14 = new ClickListener(this, 2);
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
      // No observable slots exist, so every call returns false and no rebind is scheduled.
      switch (localFieldId) {
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Id 1 is the only variable handled; any other id returns false.
      if (1 == variableId) {
          setDownloadModel((DownloadViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  public void setDownloadModel(@Nullable DownloadViewModel downloadModel) {
      this.mDownloadModel = downloadModel;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Only a full invalidation attaches the listeners; a model change alone leaves the views as
    // they are.
    if ((dirtyFlags & 0x2L) != 0) {

        this.actionButton.setOnClickListener(mCallback14);
        this.confirmButton.setOnClickListener(mCallback13);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
      // localize variables for thread safety
      // downloadModel != null
      boolean downloadModelJavaLangObjectNull = false;



      // The model is read once before the switch, so both cases check and call the same reference;
      // with no model a click does nothing, and an unknown id matches no case.
      DownloadViewModel downloadModel = mDownloadModel;
    switch(sourceId) {
        case 1: {
            downloadModelJavaLangObjectNull = (downloadModel) != (null);
            if (downloadModelJavaLangObjectNull) {



                downloadModel.onConfirmClick();
            }
            break;
        }
        case 2: {
            downloadModelJavaLangObjectNull = (downloadModel) != (null);
            if (downloadModelJavaLangObjectNull) {



                downloadModel.onActionClick();
            }
            break;
        }
    }
  }
}
