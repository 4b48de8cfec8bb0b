/*
 * Assigns a UserInfoFragment's viewModelFactory field directly, which requires that field to be
 * non-private and visible in this package.
 */
package app.userinfo;

import app.viewmodel.ViewModelFactory;

public final class UserInfoFragmentInjector {

    public static void setViewModelFactory(UserInfoFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
