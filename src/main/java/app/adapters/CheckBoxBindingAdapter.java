/*
 * Binding adapter that applies a layout's boolean checked attribute straight to a CheckBox.
 */
package app.adapters;

import android.widget.CheckBox;

import androidx.databinding.BindingAdapter;

public class CheckBoxBindingAdapter {
    @BindingAdapter("checked")
    public static void setChecked(CheckBox checkBox, boolean checked) {
        checkBox.setChecked(checked);
    }
}
