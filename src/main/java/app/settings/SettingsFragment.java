/*
 * Settings screen that implements SettingsNavigator for DownloadViewModel. It builds the view
 * model with the injected factory and sets itself as navigator once the view exists. It then turns
 * the view model's results into toasts, a loading spinner and an update download.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import base.BaseFragment;
import app.binding.PasswordDialogBinding;
import app.util.DownloadHelper;
import com.britetro.thetvplayer.R;
import app.viewmodel.ViewModelFactory;

public class SettingsFragment extends BaseFragment<PasswordDialogBinding, DownloadViewModel> implements SettingsNavigator {

    ViewModelFactory viewModelFactory;
    DownloadViewModel viewModel;
    PasswordDialogBinding binding;

    @Override
    public int getColumns() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        // viewModel is assigned only in createViewModel, so that call must run before
        // onViewCreated, or this line throws a NullPointerException.
        viewModel.setNavigator(this);
    }

    @Override
    public DownloadViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DownloadViewModel.class);
        return viewModel;
    }

    @Override
    public void changePassword() {
        // Reads the three password fields, lets the view model validate and save, and toasts
        // whatever string id comes back. The fields are not cleared.
        int message = viewModel.changePassword(binding.oldPassword.getText().toString(),
                binding.password.getText().toString(), binding.confirmPassword.getText().toString());
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(boolean loading) {
        binding.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void downloadUpdate(String url) {
        // requireActivity throws if the fragment is no longer attached when the url arrives.
        new DownloadHelper(requireActivity()).downloadFile(url);
    }

    @Override
    public void showMessage(int messageId) {
        Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show();
    }
}
