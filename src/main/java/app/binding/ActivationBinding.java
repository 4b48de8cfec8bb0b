/*
 * Binds the activation screen's views to an IntroViewModel through Android data binding. The
 * public constructor maps the inflated views into a 12-slot array, hands them to
 * ActivationLayoutBinding and creates one click listener. Setters and observable callbacks set
 * bits in mDirtyFlags under a lock, and executeBindings consumes those bits to push state into the
 * views. Bit 0x1 marks an isLoading change, 0x2 a new view model and 0x4 a full invalidation.
 * isLoading swaps the visibility of the container and the progress bar, the current state's
 * saved-credential flag checks the remember box, and a submit click reaches onSubmitClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetro.thetvplayer.R;
import com.britetro.thetvplayer.ui.intro.IntroViewModel;

import app.adapters.CheckBoxBindingAdapter;
import app.callback.ClickListener;
import app.state.IntroViewModelState;

public class ActivationBinding extends ActivationLayoutBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback12;

  /**
   * Pending-change bits, read and written only inside synchronized(this); the initial -1 has every
   * bit set until the constructor's invalidateAll assigns 0x4.
   */
  private long mDirtyFlags = -1L;

  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.background_image, 5);
      sViewsWithIds.put(R.id.code_editText, 6);
      sViewsWithIds.put(R.id.password_editText, 7);
      sViewsWithIds.put(R.id.show_pass_checkbox, 8);
      sViewsWithIds.put(R.id.activation_message, 9);
      sViewsWithIds.put(R.id.mac_address, 10);
      sViewsWithIds.put(R.id.guideline, 11);
  }

  public ActivationBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
      this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 12, null, sViewsWithIds));
  }
  private ActivationBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      // The 1 is the number of observables this binding watches; slot 0 holds isLoading, which
      // executeBindings registers.
      super(_bindingComponent, _root, 1
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[9]
            , (ImageView) bindings[5]
            , (EditText) bindings[6]
            , (Guideline) bindings[11]
            , (CheckBox) bindings[2]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[10]
            , (EditText) bindings[7]
            , (CheckBox) bindings[8]
        );
      // Clears the tags that mapBindings used to find these bound views.
      this.container.setTag(null);
      this.progressBar.setTag(null);
      this.rememberCheckBox.setTag(null);
      this.submitButton.setTag(null);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(_root);
      // listeners
      mCallback12 = new ClickListener(this, 1);
      // Sets 0x4 so the first executeBindings runs every block, including the one that attaches
      // the submit listener.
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
      // Local field 0 is the isLoading observable registered in executeBindings; any other id
      // returns false and schedules no rebind.
      switch (localFieldId) {
          case 0 :
              return onChangeIntroViewModelIsLoading((ObservableBoolean) object, fieldId);
      }
      return false;
  }
  private boolean onChangeIntroViewModelIsLoading(ObservableBoolean IntroViewModelIsLoading, int fieldId) {
      // An ObservableBoolean reports a set with fieldId 0; only then is bit 0x1 marked and true
      // returned, so a rebind is scheduled.
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Variable id 1 is the only one handled; any other id returns false so the caller knows
      // nothing was set.
      if (1 == variableId) {
          setIntroViewModel((IntroViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void invalidateAll() {
      synchronized(this) {
          // Assigns instead of ORing; 0x4 lies in both the 0x7 and 0x6 masks, so every block in
          // executeBindings runs.
          mDirtyFlags = 0x4L;
      }
      requestRebind();
  }

  public void setIntroViewModel(@Nullable IntroViewModel introViewModel) {
      this.mIntroViewModel = introViewModel;
      synchronized(this) {
          // 0x2 falls in both masks, so a new model causes both isLoading and the saved-credential
          // flag to be read again.
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshots and clears the bits under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being wiped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean introViewModelIsLoadingGetValueInt0 = false;
    IntroViewModel introViewModel = mIntroViewModel;
    int introViewModelIsLoadingViewGONEViewVISIBLE = 0;
    int introViewModelIsLoadingViewVISIBLEViewGONE = 0;
    boolean introViewModelSavedCredential = false;
    ObservableBoolean introViewModelIsLoading = null;
    IntroViewModelState introViewModelCurrentState = null;
    Boolean introViewModelSavedCredentialJavaLangBooleanTrue = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if (introViewModel != null) {
            // read introViewModel.isLoading
            introViewModelIsLoading = introViewModel.getIsLoading();
        }
        // Points slot 0 at the current model's observable; a null model or observable drops the
        // old registration, so a replaced model's isLoading no longer drives these views.
        updateRegistration(0, introViewModelIsLoading);


        // With no model or no observable the flag stays false, so the container shows and the
        // progress bar hides.
        if (introViewModelIsLoading != null) {
            // read introViewModel.isLoading.get()
            introViewModelIsLoadingGetValueInt0 = introViewModelIsLoading.get();
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(introViewModelIsLoadingGetValueInt0) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }


        // read introViewModel.isLoading.get() ? View.GONE : View.VISIBLE
        introViewModelIsLoadingViewGONEViewVISIBLE = ((introViewModelIsLoadingGetValueInt0) ? (View.GONE) : (View.VISIBLE));
        // read introViewModel.isLoading.get() ? View.VISIBLE : View.GONE
        introViewModelIsLoadingViewVISIBLEViewGONE = ((introViewModelIsLoadingGetValueInt0) ? (View.VISIBLE) : (View.GONE));
    }
    // 0x6 leaves out the isLoading bit: the credential flag is read again only after a model swap
    // or a full invalidation, not when something inside the current state changes.
    if ((dirtyFlags & 0x6L) != 0) {

        if (introViewModel != null) {
            // read introViewModel.getCurrentState()
            introViewModelCurrentState = introViewModel.getCurrentState();
        }


        if (introViewModelCurrentState != null) {
            // read introViewModel.getCurrentState().isSavedCredential()
            introViewModelSavedCredentialJavaLangBooleanTrue = introViewModelCurrentState.isSavedCredential();
        }


        // safeUnbox turns a null Boolean into false, so a missing model or state unchecks the box.
        introViewModelSavedCredential = ViewDataBinding.safeUnbox(introViewModelSavedCredentialJavaLangBooleanTrue);
    }
    // Example: isLoading true gives container GONE and progress bar VISIBLE; false gives the
    // reverse.
    if ((dirtyFlags & 0x7L) != 0) {

        this.container.setVisibility(introViewModelIsLoadingViewGONEViewVISIBLE);
        this.progressBar.setVisibility(introViewModelIsLoadingViewVISIBLEViewGONE);
    }
    // Only a full invalidation attaches the listener, since mCallback12 is final and never
    // changes.
    if ((dirtyFlags & 0x4L) != 0) {

        this.submitButton.setOnClickListener(mCallback12);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        CheckBoxBindingAdapter.setChecked(this.rememberCheckBox, introViewModelSavedCredential);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
      // localize variables for thread safety
      // introViewModel
      IntroViewModel introViewModel = mIntroViewModel;
      // introViewModel != null
      boolean introViewModelJavaLangObjectNull = false;



      // mIntroViewModel is read once into a local, so the null check and the call use the same
      // reference; a click with no model does nothing. Only one listener, source id 1, is created
      // here, so sourceId is not checked.
      introViewModelJavaLangObjectNull = (introViewModel) != (null);
      if (introViewModelJavaLangObjectNull) {




            introViewModel.onSubmitClick();
      }
  }
}
