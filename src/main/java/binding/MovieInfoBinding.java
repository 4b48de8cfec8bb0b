/*
 * Data binding base for a movie info layout. It holds final references to the layout's name and
 * plot text views and to its favorite, play and trailer buttons. It also has a protected slot for
 * the MovieInfoViewModel the layout binds to. The class is abstract, so a concrete subclass
 * supplies the binding logic.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.britetro.thetvplayer.ui.movie_info.MovieInfoViewModel;

public abstract class MovieInfoBinding extends ViewDataBinding {

  @NonNull public final Button favoriteButton;

  @NonNull public final TextView nameText;

  @NonNull public final Button playButton;

  @NonNull public final TextView plotText;

  @NonNull public final Button trailerButton;

  protected MovieInfoViewModel mViewModel;

  protected MovieInfoBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Button favoriteButton, @NonNull TextView nameText,
      @NonNull Button playButton, @NonNull TextView plotText, @NonNull Button trailerButton) {
    // The superclass receives the binding component, the root view and the count of observed local
    // fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.nameText = nameText;
    this.playButton = playButton;
    this.plotText = plotText;
    this.trailerButton = trailerButton;
  }
}
