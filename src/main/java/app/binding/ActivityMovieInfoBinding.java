/*
 * Binds a layout's name and plot text and three buttons to a MovieInfoViewModel. The text comes
 * from the model's observable MovieInfo, and each button forwards its click to a model method.
 * Dirty bits record what changed: 0x1 for the observed MovieInfo, 0x2 for the model itself and 0x4
 * for a full invalidation. executeBindings takes and clears these bits under the lock and then
 * refreshes only the affected views. Registering the observable in slot 0 makes later MovieInfo
 * changes come back in through onFieldChange.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.britetro.thetvplayer.ui.movie_info.MovieInfoViewModel;

import app.callback.ClickListener;
import binding.MovieInfoBinding;
import model.MovieInfo;

public class ActivityMovieInfoBinding extends MovieInfoBinding implements ClickListener.ClickCallback {
  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  @Nullable
  private final View.OnClickListener mCallback3;

  private long mDirtyFlags = -1L;

  public ActivityMovieInfoBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
      // All six views, with the root in slot 0, are found by binding tags, so no id map is passed.
      this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, null, null));
  }
  private ActivityMovieInfoBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      // The parent receives the five views in this order and also holds the model field; the 1 is
      // the number of observed fields, which matches registration slot 0.
      super(_bindingComponent, _root, 1
            , (Button) bindings[3]
            , (TextView) bindings[1]
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (Button) bindings[5]
        );
      this.favoriteButton.setTag(null);
      this.nameText.setTag(null);
      this.playButton.setTag(null);
      this.plotText.setTag(null);
      this.trailerButton.setTag(null);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(_root);
      // listeners
      mCallback1 = new ClickListener(this, 1);
      // Source ids 1, 2 and 3 select the favorite, play and trailer handlers in
      // _internalCallbackOnClick.
      mCallback2 = new ClickListener(this, 2);
      mCallback3 = new ClickListener(this, 3);
      // Sets 0x4 so that the first pass attaches the listeners and also fills both texts.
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
      // Local field 0 is the registered MovieInfo observable, and field id 0 means the whole value
      // changed. This sets 0x1 and returns true, which makes the base class schedule a rebind.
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
          setViewModel((MovieInfoViewModel) variable);
          return true;
      }
      return false;
  }

  public void invalidateAll() {
      synchronized(this) {
          // Assigns rather than ORs. Because 0x4 lies inside the 0x7 mask, a full invalidation
          // also refreshes the texts.
          mDirtyFlags = 0x4L;
      }
      requestRebind();
  }

  public void setViewModel(@Nullable MovieInfoViewModel viewModel) {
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
        // Copying and clearing the bits inside the lock means a change that arrives during the
        // rest of this pass sets fresh bits for a later pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    MovieInfoViewModel viewModel = mViewModel;
    ObservableField<MovieInfo> viewModelMovieInfo = null;
    MovieInfo viewModelMovieInfoGet = null;
    String viewModelMovieInfoName = null;
    String viewModelMovieInfoPlot = null;

    // Any bit selects this branch; for example, 0x2 after setViewModel gives 0x2 & 0x7 nonzero,
    // while 0x2 & 0x4 is 0, so the listener step is skipped.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // read viewModel.movieInfo
            viewModelMovieInfo = viewModel.getMovieInfo();
        }
        // This is called even with null, so the observable of a replaced or cleared model stops
        // notifying this binding.
        updateRegistration(0, viewModelMovieInfo);

        if (viewModelMovieInfo != null) {
            // read viewModel.movieInfo.get()
            viewModelMovieInfoGet = viewModelMovieInfo.get();
        }
        // A null model, observable or value leaves both strings null, and null is then what the
        // text views receive.
        if (viewModelMovieInfoGet != null) {
            viewModelMovieInfoName = viewModelMovieInfoGet.getName();
            viewModelMovieInfoPlot = viewModelMovieInfoGet.getPlot();
        }
    }
    // Only a full invalidation attaches listeners. The listeners are final, so swapping the model
    // does not need to reattach them.
    if ((dirtyFlags & 0x4L) != 0) {

        this.favoriteButton.setOnClickListener(mCallback1);
        this.playButton.setOnClickListener(mCallback2);
        this.trailerButton.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.nameText, viewModelMovieInfoName);
        TextViewBindingAdapter.setText(this.plotText, viewModelMovieInfoPlot);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
      // Reads the model once. With no model a click does nothing, and any id other than 1 to 3
      // falls through the switch.
      MovieInfoViewModel viewModel = mViewModel;
      if (viewModel == null) {
          return;
      }
      switch(sourceId) {
          case 1:
              viewModel.onFavoriteClick();
              break;
          case 2:
              viewModel.onPlayClick();
              break;
          case 3:
              viewModel.onTrailerClick();
              break;
      }
  }
}
