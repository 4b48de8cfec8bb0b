/*
 * Abstract binding base that holds ten views a subclass supplies to its constructor (TextViews,
 * EditTexts, Buttons, a ProgressBar and a CheckBox), plus a DownloadViewModel field. It does no
 * binding work of its own, so dirty tracking, variable handling and rebinding are left to the
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.settings.DownloadViewModel;

public abstract class BaseSettingsBinding extends ViewDataBinding {

  @NonNull public final TextView advancedTitle;

  @NonNull public final EditText confirmPassword;

  @NonNull public final TextView dialogTitle;

  @NonNull public final ProgressBar loading;

  @NonNull public final EditText oldPassword;

  @NonNull public final EditText password;

  @NonNull public final Button actionButton;

  @NonNull public final Button restoreBtn;

  @NonNull public final CheckBox runOnStart;

  @NonNull public final Button confirmButton;

  /**
   * Protected and not final, so a subclass can assign it; nothing in this class reads it.
   */
  protected DownloadViewModel mDownloadModel;

  protected BaseSettingsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView advancedTitle, @NonNull EditText confirmPassword,
      @NonNull TextView dialogTitle, @NonNull ProgressBar loading, @NonNull EditText oldPassword,
      @NonNull EditText password, @NonNull Button actionButton, @NonNull Button restoreBtn,
      @NonNull CheckBox runOnStart, @NonNull Button confirmButton) {
    // The component, typed Object here, is handed straight to ViewDataBinding together with the
    // subclass's count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as given, and these final fields can only be set here in the
    // constructor.
    this.advancedTitle = advancedTitle;
    this.confirmPassword = confirmPassword;
    this.dialogTitle = dialogTitle;
    this.loading = loading;
    this.oldPassword = oldPassword;
    this.password = password;
    this.actionButton = actionButton;
    this.restoreBtn = restoreBtn;
    this.runOnStart = runOnStart;
    this.confirmButton = confirmButton;
  }
}
