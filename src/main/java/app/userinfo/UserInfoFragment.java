/*
 * Shows the signed-in account's details when the view is created. The account name, expiry date
 * and status are read once from the view model's data manager. A fixed version string is shown
 * alongside them.
 */
package app.userinfo;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import base.BaseFragment;
import app.binding.FragmentUserInfoBinding;
import com.britetro.thetvplayer.R;
import app.viewmodel.ViewModelFactory;

public class UserInfoFragment extends BaseFragment<FragmentUserInfoBinding, UserInfoViewModel> {

    ViewModelFactory viewModelFactory;
    UserInfoViewModel viewModel;
    FragmentUserInfoBinding binding;

    @Override
    public int getColumns() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_info;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();

        setupUserInfo();
    }

    @Override
    public UserInfoViewModel createViewModel() {
        // setupUserInfo reads this field, so it depends on createViewModel having run first.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(UserInfoViewModel.class);
        return viewModel;
    }

    public void setupUserInfo() {
        // Accounts logged in with a code show the login code in place of a user name.
        if (viewModel.getDataManager().isCodeLogin()) {
            binding.accountNameText.setText(viewModel.getDataManager().getLoginCode());
        }else{
            binding.accountNameText.setText(viewModel.getDataManager().getUserName());
        }

        // Expiry and status appear exactly as the data manager returns them, with no formatting.
        binding.expiryText.setText(viewModel.getDataManager().getExpirationDate());
        binding.statusText.setText(viewModel.getDataManager().getAccountStatus());
        // The version text is a literal and is not read from the data manager.
        binding.versionText.setText("3.5");
    }

}
