/*
 * Dagger Android injector for UserInfoFragment, with an abstract Builder for Dagger to implement.
 */
package app.userinfo;

import dagger.android.AndroidInjector;

public interface UserInfoFragmentSubcomponent extends AndroidInjector<UserInfoFragment> {
    abstract class Builder extends AndroidInjector.Builder<UserInfoFragment> {}
}
