/*
 * Login screen that acts as the IntroNavigator. The view model pulls the entered code, password
 * and remember choice through it, and pushes messages and navigation back. On creation the
 * activity wires the show-password checkbox and, if credentials were saved, pre-fills the fields
 * from the data manager. A successful login starts HomeActivity and finishes this activity, so
 * pressing back does not return to the login.
 */
package com.britetro.thetvplayer.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.thetvplayer.R;
import com.britetro.thetvplayer.ui.home.HomeActivity;

import app.binding.ActivationBinding;
import app.viewmodel.ViewModelFactory;

import base.BaseActivity;

public class IntroActivity extends BaseActivity<ActivationBinding, IntroViewModel> implements IntroNavigator {

    /**
     * Filled in by IntroActivityInjector during injection, before the base class calls
     * createViewModel.
     */
    ViewModelFactory viewModelFactory;

    IntroViewModel viewModel;
    ActivationBinding binding;

    @Override
    public IntroViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(IntroViewModel.class);
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // Set before the user can press submit, since onSubmitClick reads the input through the
        // navigator.
        viewModel.setNavigator(this);

        binding.showPasswordCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked shows the password as plain text; unchecked masks it again.
            if (isChecked) {
                binding.passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the cursor back to the end of the text after the transformation method
            // changes.
            binding.passwordEditText.setSelection(binding.passwordEditText.getText().length());
        });

        if (viewModel.getDataManager().isSavedCredential()) {
            // The same field holds either the saved login code or the saved user name, depending
            // on which kind of login was stored.
            if (viewModel.getDataManager().isCodeLogin()) {
                binding.codeEditText.setText(viewModel.getDataManager().getLoginCode());
            } else {
                binding.codeEditText.setText(viewModel.getDataManager().getUserName());
            }
            binding.passwordEditText.setText(viewModel.getDataManager().getPassword());
        }
    }

    @Override
    public String getCode() {
        return binding.codeEditText.getText().toString();
    }

    @Override
    public String getPassword() {
        return binding.passwordEditText.getText().toString();
    }

    @Override
    public boolean isRememberChecked() {
        return binding.rememberCheckBox.isChecked();
    }

    @Override
    public void showMessage(int messageId) {
        binding.messageText.setText(messageId);
    }

    @Override
    public void showLoginError(String error) {
        String message = getString(R.string.login_failed);
        // A null error leaves just the base message. Otherwise the error follows a colon: for an
        // error of "timeout", the login_failed string is followed by ": timeout".
        if (error != null) {
            message = message + ": " + error;
        }
        binding.messageText.setText(message);
    }

    @Override
    public void openHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        // Removes the login screen from the back stack.
        finish();
    }
}
