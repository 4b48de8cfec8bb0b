/*
 * Binds series name and plot text and two buttons to a SeriesInfoViewModel, and exposes season and
 * episode lists that no binding expression touches. The text comes from the model's observable
 * SeriesDetails by way of its Info, and that observable sits in registration slot 0 so its changes
 * set bit 0x1. Setting the model sets 0x2, and invalidateAll sets 0x4. executeBindings takes and
 * clears these bits, refreshes the text when any of them is set and attaches the click listeners
 * only for 0x4.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.britetro.thetvplayer.R;
import com.britetro.thetvplayer.ui.series_info.SeriesInfoViewModel;

import app.callback.ClickListener;
import model.SeriesDetails;

public class ActivitySeriesInfoBinding extends ViewDataBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView plotText;

  @NonNull
  public final Button favoriteButton;

  @NonNull
  public final Button trailerButton;

  @NonNull
  public final ListView seasonList;

  @NonNull
  public final ListView episodeList;

  private SeriesInfoViewModel mViewModel;

  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  private long mDirtyFlags = -1L;

  static {
      // Only the two lists need id mapping, to slots 5 and 6; the root and slots 1 to 4 are found
      // by binding tags.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.season_list, 5);
      sViewsWithIds.put(R.id.episode_list, 6);
  }

  public ActivitySeriesInfoBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
      // Uses 7 slots: the root, four tagged views and two id-mapped lists.
      this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, null, sViewsWithIds));
  }
  private ActivitySeriesInfoBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      // Passes one observed field, the SeriesDetails observable in slot 0.
      super(_bindingComponent, _root, 1);
      this.nameText = (TextView) bindings[1];
      // Each tag-found view has its binding tag cleared, and the id-found lists are left as they
      // are.
      this.nameText.setTag(null);
      this.plotText = (TextView) bindings[2];
      this.plotText.setTag(null);
      this.favoriteButton = (Button) bindings[3];
      this.favoriteButton.setTag(null);
      this.trailerButton = (Button) bindings[4];
      this.trailerButton.setTag(null);
      this.seasonList = (ListView) bindings[5];
      this.episodeList = (ListView) bindings[6];
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(_root);
      // listeners
      mCallback1 = new ClickListener(this, 1);
      // Source id 1 selects the favorite handler and 2 selects the trailer handler in
      // _internalCallbackOnClick.
      mCallback2 = new ClickListener(this, 2);
      // Sets 0x4 so the first pass attaches both listeners and fills the texts.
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
      // Slot 0 with field id 0 means the whole SeriesDetails value changed. This sets 0x1 and
      // returns true so that a rebind is scheduled.
      if (localFieldId == 0 && fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      if (1 == variableId) {
          setViewModel((SeriesInfoViewModel) variable);
          return true;
      }
      return false;
  }

  public void invalidateAll() {
      synchronized(this) {
          // Assigns rather than ORs. 0x4 is inside the 0x7 mask, so it refreshes the texts as well
          // as attaching listeners.
          mDirtyFlags = 0x4L;
      }
      requestRebind();
  }

  public void setViewModel(@Nullable SeriesInfoViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
          // Sets 0x2 so the next pass reads the new model's observable and moves registration slot
          // 0 to it.
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The bits are taken and cleared inside the lock, so changes that arrive later in the pass
        // set fresh bits.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SeriesInfoViewModel viewModel = mViewModel;
    ObservableField<SeriesDetails> viewModelSeriesDetails = null;
    SeriesDetails viewModelSeriesDetailsGet = null;
    SeriesDetails.Info viewModelSeriesDetailsInfo = null;
    String viewModelSeriesDetailsInfoName = null;
    String viewModelSeriesDetailsInfoPlot = null;

    // For example, 0x1 from a SeriesDetails change gives 0x1 & 0x7 nonzero, so the text is
    // refreshed, while 0x1 & 0x4 is 0, so the listeners are left alone.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // read viewModel.seriesDetailsObservable
            viewModelSeriesDetails = viewModel.getSeriesDetailsObservable();
        }
        // Registering null when there is no model drops any earlier observable, so that observable
        // no longer notifies this binding.
        updateRegistration(0, viewModelSeriesDetails);

        if (viewModelSeriesDetails != null) {
            // read viewModel.seriesDetailsObservable.get()
            viewModelSeriesDetailsGet = viewModelSeriesDetails.get();
        }
        if (viewModelSeriesDetailsGet != null) {
            viewModelSeriesDetailsInfo = viewModelSeriesDetailsGet.getInfo();
        }
        // A null at any link in the chain (model, observable, value or Info) leaves name and plot
        // null for the text views.
        if (viewModelSeriesDetailsInfo != null) {
            viewModelSeriesDetailsInfoName = viewModelSeriesDetailsInfo.getName();
            viewModelSeriesDetailsInfoPlot = viewModelSeriesDetailsInfo.getPlot();
        }
    }
    // Only a full invalidation attaches the two listeners, which never change after construction.
    if ((dirtyFlags & 0x4L) != 0) {

        this.favoriteButton.setOnClickListener(mCallback1);
        this.trailerButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.nameText, viewModelSeriesDetailsInfoName);
        TextViewBindingAdapter.setText(this.plotText, viewModelSeriesDetailsInfoPlot);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
      // Reads the model once. With no model a click is ignored, and any source id other than 1 or
      // 2 does nothing.
      SeriesInfoViewModel viewModel = mViewModel;
      if (viewModel == null) {
          return;
      }
      switch(sourceId) {
          case 1:
              viewModel.onFavoriteClick();
              break;
          case 2:
              viewModel.onTrailerClick();
              break;
      }
  }
}
