/*
 * View model for password change and app update download, talking to its view only through
 * SettingsNavigator. A password change is a round trip: onConfirmClick asks the navigator, and the
 * navigator reads the form and calls changePassword here.
 */
package app.settings;

import com.britetro.thetvplayer.R;

import app.data.DataManager;
import app.util.SchedulerProvider;

import base.ActivationViewModel;

public class DownloadViewModel extends ActivationViewModel<SettingsNavigator> {

    public DownloadViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void onConfirmClick() {
        getNavigator().changePassword();
    }

    // Returns the string id of the message to show
    public int changePassword(String oldPassword, String password, String confirmPassword) {
        String current = getDataManager().getAppPassword();
        // A stored null counts as "", so with no password set the old password field must be left
        // empty. The checks run in order, so a wrong old password wins over an empty or mismatched
        // new one.
        if (!(current == null ? "" : current).equals(oldPassword)) {
            return R.string.wrong_old_password;
        }
        if (password.isEmpty()) {
            return R.string.empty_password;
        }
        if (!password.equals(confirmPassword)) {
            return R.string.passwords_not_match;
        }
        // Reached only when all three checks pass.
        getDataManager().setAppPassword(password);
        return R.string.password_changed;
    }

    public void onActionClick() {
        setIsLoading(true);
        getNavigator().showLoading(true);
        // The url is fetched on the io scheduler and delivered on the ui scheduler, and the
        // subscription is kept in the composite disposable.
        getCompositeDisposable().add(getDataManager().fetchUpdateUrl(getDataManager().getActionUrl("app_update"))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onUpdateUrl, this::onUpdateError));
    }

    /**
     * Both result handlers clear the loading flag and the navigator's spinner before acting, so
     * neither stays on after success or failure.
     */
    private void onUpdateUrl(String url) throws Exception {
        setIsLoading(false);
        getNavigator().showLoading(false);
        getNavigator().downloadUpdate(url);
    }

    private void onUpdateError(Throwable throwable) throws Exception {
        setIsLoading(false);
        getNavigator().showLoading(false);
        getNavigator().showMessage(R.string.update_failed);
    }
}
