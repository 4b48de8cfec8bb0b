/*
 * Binds the home menu layout to a HomeViewModel through Android data binding. The constructor maps
 * 27 views, hands them to HomeLayoutBinding and creates five click listeners with source ids 1 to
 * 5. Setters and observable callbacks set bits in mDirtyFlags under a lock, and executeBindings
 * consumes them: 0x1 marks an isLoading change, 0x2 a new model and 0x4 a full invalidation. While
 * loading, contentLayout is hidden and the slot 7 layout is shown. Each menu row's click is routed
 * by source id to the matching model method.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.thetvplayer.R;
import com.britetro.thetvplayer.ui.home.HomeViewModel;

import base.ActivationViewModel;
import app.callback.ClickListener;

public class HomeMenuBinding extends HomeLayoutBinding implements ClickListener.ClickCallback {
  /**
   * Views that have a layout id but no binding expression, placed in slots 8 to 26; slots 0 to 7
   * are the root, contentLayout, the five menu rows and the slot 7 layout, whose tags the
   * constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Slot 7 layout, not exposed by HomeLayoutBinding; visible while isLoading is true and gone
   * otherwise.
   */
  @NonNull
  private final ConstraintLayout mboundView7;

  /**
   * Callback field numbers do not match source ids: mCallback8 is id 1 (live), mCallback11 id 2
   * (movies), mCallback10 id 3 (series), mCallback9 id 4 (settings) and mCallback7 id 5 (exit).
   * _internalCallbackOnClick switches on these ids.
   */
  @Nullable
  private final View.OnClickListener mCallback9;

  @Nullable
  private final View.OnClickListener mCallback11;

  @Nullable
  private final View.OnClickListener mCallback7;

  @Nullable
  private final View.OnClickListener mCallback10;

  @Nullable
  private final View.OnClickListener mCallback8;

  /**
   * Pending-change bits, touched only under synchronized(this); the initial -1 is replaced by 0x4
   * when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.frameLayout, 8);
      sViewsWithIds.put(R.id.background_image, 9);
      sViewsWithIds.put(R.id.rv_latest_movies_textview, 10);
      sViewsWithIds.put(R.id.rv_latest_movies, 11);
      sViewsWithIds.put(R.id.rv_latest_series_textview, 12);
      sViewsWithIds.put(R.id.rv_latest_series, 13);
      sViewsWithIds.put(R.id.menu_layout, 14);
      sViewsWithIds.put(R.id.logo_imageView, 15);
      sViewsWithIds.put(R.id.icon_live, 16);
      sViewsWithIds.put(R.id.text_live, 17);
      sViewsWithIds.put(R.id.icon_movies, 18);
      sViewsWithIds.put(R.id.text_movies, 19);
      sViewsWithIds.put(R.id.icon_series, 20);
      sViewsWithIds.put(R.id.text_series, 21);
      sViewsWithIds.put(R.id.icon_settings, 22);
      sViewsWithIds.put(R.id.text_settings, 23);
      sViewsWithIds.put(R.id.icon_exit, 24);
      sViewsWithIds.put(R.id.text_exit, 25);
      sViewsWithIds.put(R.id.account_valid, 26);
  }

  public HomeMenuBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
      this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 27, null, sViewsWithIds));
  }
  private HomeMenuBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      // 1 is the count of watched observables (isLoading, slot 0). The first argument, titleText,
      // is the view with id account_valid in slot 26.
      super(_bindingComponent, _root, 1
            , (TextView) bindings[26]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[24]
            , (ImageView) bindings[16]
            , (ImageView) bindings[18]
            , (ImageView) bindings[20]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[14]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[25]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
        );
      this.exitMenu.setTag(null);
      this.liveMenu.setTag(null);
      this.moviesMenu.setTag(null);
      this.seriesMenu.setTag(null);
      this.settingsMenu.setTag(null);
      this.contentLayout.setTag(null);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView7 = (ConstraintLayout) bindings[7];
      this.mboundView7.setTag(null);
      setRootTag(_root);
      // listeners
      mCallback9 = new ClickListener(this, 4);
      mCallback11 = new ClickListener(this, 2);
      mCallback7 = new ClickListener(this, 5);
      mCallback10 = new ClickListener(this, 3);
      mCallback8 = new ClickListener(this, 1);
      // Sets 0x4 so the first pass attaches all five listeners and computes both visibilities.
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
      // Slot 0 is the isLoading observable; any other slot returns false and schedules nothing.
      switch (localFieldId) {
          case 0 :
              return onChangeHomeViewModelIsLoading((ObservableBoolean) object, fieldId);
      }
      return false;
  }
  private boolean onChangeHomeViewModelIsLoading(ObservableBoolean HomeViewModelIsLoading, int fieldId) {
      // An ObservableBoolean reports a set with fieldId 0; only that marks 0x1 and returns true to
      // request a rebind.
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
      // Id 1 is the only variable handled; other ids return false to signal that nothing was set.
      if (1 == variableId) {
          setHomeViewModel((HomeViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void invalidateAll() {
      synchronized(this) {
          // Assigns rather than ORs; 0x4 lies in both masks used below, so every block runs.
          mDirtyFlags = 0x4L;
      }
      requestRebind();
  }

  public void setHomeViewModel(@Nullable HomeViewModel homeViewModel) {
      this.mHomeViewModel = homeViewModel;
      synchronized(this) {
          // 0x2 is in the 0x7 mask, so the new model's isLoading is read and registered on the
          // next pass.
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets new bits for
        // another pass instead of being erased.
        mDirtyFlags = 0;
    }
    boolean homeViewModelIsLoadingGetValueInt0 = false;
    int homeViewModelIsLoadingViewVISIBLEViewGONE = 0;
    int homeViewModelIsLoadingViewGONEViewVISIBLE = 0;
    // Held as ActivationViewModel, so isLoading comes from that type's getIsLoading.
    ActivationViewModel homeViewModel = mHomeViewModel;
    ObservableBoolean homeViewModelIsLoading = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if (homeViewModel != null) {
            // read homeViewModel.isLoading
            homeViewModelIsLoading = homeViewModel.getIsLoading();
        }
        // Points slot 0 at the current model's observable; null drops the old registration, so a
        // replaced model no longer triggers rebinds.
        updateRegistration(0, homeViewModelIsLoading);


        // With no model or no observable the flag stays false: the content shows and the loading
        // layout hides.
        if (homeViewModelIsLoading != null) {
            // read homeViewModel.isLoading.get()
            homeViewModelIsLoadingGetValueInt0 = homeViewModelIsLoading.get();
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(homeViewModelIsLoadingGetValueInt0) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }


        // read homeViewModel.isLoading.get() ? View.VISIBLE : View.GONE
        homeViewModelIsLoadingViewVISIBLEViewGONE = ((homeViewModelIsLoadingGetValueInt0) ? (View.VISIBLE) : (View.GONE));
        // read homeViewModel.isLoading.get() ? View.GONE : View.VISIBLE
        homeViewModelIsLoadingViewGONEViewVISIBLE = ((homeViewModelIsLoadingGetValueInt0) ? (View.GONE) : (View.VISIBLE));
    }
    // Example: isLoading true gives contentLayout GONE and the slot 7 layout VISIBLE; false flips
    // both.
    if ((dirtyFlags & 0x7L) != 0) {

        this.contentLayout.setVisibility(homeViewModelIsLoadingViewGONEViewVISIBLE);
        this.mboundView7.setVisibility(homeViewModelIsLoadingViewVISIBLEViewGONE);
    }
    // The listeners are final, so they are attached only on a full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {

        this.liveMenu.setOnClickListener(mCallback8);
        this.moviesMenu.setOnClickListener(mCallback11);
        this.seriesMenu.setOnClickListener(mCallback10);
        this.settingsMenu.setOnClickListener(mCallback9);
        this.exitMenu.setOnClickListener(mCallback7);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    switch(sourceId) {
        case 1: {
            // Each case reads mHomeViewModel once, so the null check and the call use the same
            // reference; with no model the click is dropped. An unknown sourceId matches no case
            // and does nothing.
            HomeViewModel homeViewModel1 = mHomeViewModel;
            boolean homeViewModelJavaLangObjectNull1 = false;

            homeViewModelJavaLangObjectNull1 = (homeViewModel1) != (null);
            if (homeViewModelJavaLangObjectNull1) {



                homeViewModel1.onLiveClick();
            }
            break;
        }
        case 2: {
            HomeViewModel homeViewModel2 = mHomeViewModel;
            boolean homeViewModelJavaLangObjectNull2 = false;

            homeViewModelJavaLangObjectNull2 = (homeViewModel2) != (null);
            if (homeViewModelJavaLangObjectNull2) {



                homeViewModel2.onMoviesClick();
            }
            break;
        }
        case 3: {
            HomeViewModel homeViewModel3 = mHomeViewModel;
            boolean homeViewModelJavaLangObjectNull3 = false;

            homeViewModelJavaLangObjectNull3 = (homeViewModel3) != (null);
            if (homeViewModelJavaLangObjectNull3) {



                homeViewModel3.onSeriesClick();
            }
            break;
        }
        case 4: {
            HomeViewModel homeViewModel4 = mHomeViewModel;
            boolean homeViewModelJavaLangObjectNull4 = false;

            homeViewModelJavaLangObjectNull4 = (homeViewModel4) != (null);
            if (homeViewModelJavaLangObjectNull4) {



                homeViewModel4.onSettingsClick();
            }
            break;
        }
        case 5: {
            HomeViewModel homeViewModel5 = mHomeViewModel;
            boolean homeViewModelJavaLangObjectNull5 = false;

            homeViewModelJavaLangObjectNull5 = (homeViewModel5) != (null);
            if (homeViewModelJavaLangObjectNull5) {



                homeViewModel5.onExitClick();
            }
            break;
        }
    }
  }
}
