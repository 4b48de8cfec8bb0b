/*
 * Login view model. onSubmitClick reads the code, password and remember flag through the navigator
 * and stops on a blank code. It then logs in through the data manager on the I/O scheduler and
 * handles the result on the main thread. On success it saves the account and opens the home
 * screen; on failure it clears the loading flag and shows the error message.
 */
package com.britetro.thetvplayer.ui.intro;

import com.britetro.thetvplayer.R;
import com.google.gson.JsonObject;

import app.data.DataManager;
import app.state.IntroViewModelState;
import app.util.SchedulerProvider;

import base.ActivationViewModel;

public class IntroViewModel extends ActivationViewModel<IntroNavigator> {

    public IntroViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public IntroViewModelState getCurrentState() {
        // The return type requires the data manager to be an IntroViewModelState; the data manager
        // itself serves as the state.
        return getDataManager();
    }

    public void onSubmitClick() {
        // Only the code is trimmed, so a code of only spaces counts as empty below; the password
        // is used exactly as typed.
        String code = getNavigator().getCode().trim();
        String password = getNavigator().getPassword();
        boolean remember = getNavigator().isRememberChecked();
        if (code.isEmpty()) {
            getNavigator().showMessage(R.string.enter_code);
            return;
        }
        login(code, password, remember);
    }

    private void login(String code, String password, boolean remember) {
        setIsLoading(true);
        // Added to the composite so the request is cancelled if the view model is cleared before
        // it completes.
        getCompositeDisposable().add(getDataManager().login(code, password)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(json -> onLoginSuccess(json, code, password, remember), this::onLoginError));
    }

    private void onLoginSuccess(JsonObject json, String code, String password, boolean remember) throws Exception {
        // An empty password is saved as a code login (third argument true). The response JSON is
        // read for its "expiry" and "status" fields as strings.
        getDataManager().saveAccount(code, password, password.isEmpty(),
                json.get("expiry").getAsString(), json.get("status").getAsString(), remember);
        getNavigator().openHomeActivity();
    }

    private void onLoginError(Throwable throwable) throws Exception {
        // Clears the spinner before showing the error so the user can try again.
        setIsLoading(false);
        getNavigator().showLoginError(throwable.getMessage());
    }
}
