/*
 * Declares the activation layout's views as public final fields, plus the IntroViewModel slot that
 * ActivationBinding fills and reads; the constructor only stores the views the subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.britetro.thetvplayer.ui.intro.IntroViewModel;

public abstract class ActivationLayoutBinding extends ViewDataBinding {

  @NonNull public final Button submitButton;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final ImageView backgroundImage;

  @NonNull public final Guideline guideline;

  @NonNull public final TextView macAddressText;

  @NonNull public final TextView messageText;

  @NonNull public final EditText codeEditText;

  @NonNull public final EditText passwordEditText;

  @NonNull public final ConstraintLayout container;

  @NonNull public final CheckBox rememberCheckBox;

  @NonNull public final CheckBox showPasswordCheckBox;

  /**
   * Written by ActivationBinding.setIntroViewModel and read in its executeBindings and click
   * handler; null until a model is set.
   */
  protected IntroViewModel mIntroViewModel;

  /**
   * Views are positional and several share a type (two EditTexts, two CheckBoxes, two TextViews),
   * so swapping two arguments still compiles but binds the wrong view; parameter order also
   * differs from field order.
   */
  protected ActivationLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Button submitButton, @NonNull ConstraintLayout container,
      @NonNull TextView messageText, @NonNull ImageView backgroundImage,
      @NonNull EditText codeEditText, @NonNull Guideline guideline,
      @NonNull CheckBox rememberCheckBox, @NonNull ProgressBar progressBar,
      @NonNull TextView macAddressText, @NonNull EditText passwordEditText,
      @NonNull CheckBox showPasswordCheckBox) {
    // _localFieldCount sizes the base class's table of watched observables; ActivationBinding
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    this.backgroundImage = backgroundImage;
    this.guideline = guideline;
    this.macAddressText = macAddressText;
    this.messageText = messageText;
    this.codeEditText = codeEditText;
    this.passwordEditText = passwordEditText;
    this.container = container;
    this.rememberCheckBox = rememberCheckBox;
    this.showPasswordCheckBox = showPasswordCheckBox;
  }
}
