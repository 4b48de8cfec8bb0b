/*
 * Declares the home screen's views as public final fields, plus the HomeViewModel slot that
 * HomeMenuBinding fills and reads. The constructor only stores the views its subclass passes in.
 * HomeMenuBinding attaches clicks to the five menu rows and switches the visibility of
 * contentLayout according to the loading state.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.thetvplayer.ui.home.HomeViewModel;

public abstract class HomeLayoutBinding extends ViewDataBinding {

  /**
   * exitMenu, liveMenu, moviesMenu, seriesMenu and settingsMenu are the rows HomeMenuBinding makes
   * clickable; the icon and text fields are only looked up by id there.
   */
  @NonNull public final LinearLayout exitMenu;

  @NonNull public final ImageView exitIcon;

  @NonNull public final LinearLayout liveMenu;

  @NonNull public final LinearLayout moviesMenu;

  @NonNull public final LinearLayout seriesMenu;

  @NonNull public final LinearLayout settingsMenu;

  @NonNull public final ImageView liveIcon;

  @NonNull public final ImageView moviesIcon;

  @NonNull public final ImageView seriesIcon;

  @NonNull public final ImageView settingsIcon;

  @NonNull public final ConstraintLayout menuLayout;

  @NonNull public final FrameLayout frameLayout;

  @NonNull public final ImageView logoImage;

  @NonNull public final RecyclerView latestMoviesList;

  @NonNull public final TextView latestMoviesTitle;

  @NonNull public final RecyclerView latestSeriesList;

  @NonNull public final TextView latestSeriesTitle;

  /**
   * HomeMenuBinding hides this while the model is loading and shows it otherwise.
   */
  @NonNull public final ConstraintLayout contentLayout;

  /**
   * Written by HomeMenuBinding.setHomeViewModel and read on every rebind and click; while it is
   * null, clicks do nothing.
   */
  protected HomeViewModel mHomeViewModel;

  @NonNull public final ImageView backgroundImage;

  @NonNull public final TextView titleText;

  @NonNull public final TextView liveText;

  @NonNull public final TextView moviesText;

  @NonNull public final TextView seriesText;

  @NonNull public final TextView settingsText;

  @NonNull public final TextView exitText;

  /**
   * Arguments are positional and many share a type (seven ImageViews, five LinearLayouts, eight
   * TextViews, two ConstraintLayouts, two RecyclerViews), so a swap compiles yet binds the wrong
   * view; parameter order also differs from field order.
   */
  protected HomeLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView titleText, @NonNull ImageView backgroundImage,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView exitIcon, @NonNull ImageView liveIcon, @NonNull ImageView moviesIcon,
      @NonNull ImageView seriesIcon, @NonNull ImageView settingsIcon,
      @NonNull LinearLayout exitMenu, @NonNull LinearLayout liveMenu,
      @NonNull LinearLayout moviesMenu, @NonNull LinearLayout seriesMenu,
      @NonNull LinearLayout settingsMenu, @NonNull ImageView logoImage,
      @NonNull ConstraintLayout menuLayout, @NonNull RecyclerView latestMoviesList,
      @NonNull TextView latestMoviesTitle, @NonNull RecyclerView latestSeriesList,
      @NonNull TextView latestSeriesTitle, @NonNull TextView exitText,
      @NonNull TextView liveText, @NonNull TextView moviesText, @NonNull TextView seriesText,
      @NonNull TextView settingsText) {
    // _localFieldCount sizes the base class's table of watched observables; HomeMenuBinding passes
    // 1, for isLoading.
    super(_bindingComponent, _root, _localFieldCount);
    this.exitMenu = exitMenu;
    this.exitIcon = exitIcon;
    this.liveMenu = liveMenu;
    this.moviesMenu = moviesMenu;
    this.seriesMenu = seriesMenu;
    this.settingsMenu = settingsMenu;
    this.liveIcon = liveIcon;
    this.moviesIcon = moviesIcon;
    this.seriesIcon = seriesIcon;
    this.settingsIcon = settingsIcon;
    this.menuLayout = menuLayout;
    this.frameLayout = frameLayout;
    this.logoImage = logoImage;
    this.latestMoviesList = latestMoviesList;
    this.latestMoviesTitle = latestMoviesTitle;
    this.latestSeriesList = latestSeriesList;
    this.latestSeriesTitle = latestSeriesTitle;
    this.contentLayout = contentLayout;
    this.backgroundImage = backgroundImage;
    this.titleText = titleText;
    this.liveText = liveText;
    this.moviesText = moviesText;
    this.seriesText = seriesText;
    this.settingsText = settingsText;
    this.exitText = exitText;
  }
}
