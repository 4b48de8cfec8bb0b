/*
 * Dagger factory that builds IntroViewModelStateImpl from a Context and a preference file name.
 */
package app.state;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroViewModelStateImplFactory implements Factory<IntroViewModelStateImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<String> prefFileNameProvider;

    public IntroViewModelStateImplFactory(Provider<Context> contextProvider, Provider<String> prefFileNameProvider) {
        this.contextProvider = contextProvider;
        this.prefFileNameProvider = prefFileNameProvider;
    }

    @Override
    public IntroViewModelStateImpl get() {
        // Every get makes a new instance and resolves both providers again. Instances built with
        // the same file name still read the same SharedPreferences, since Android returns one
        // shared object per name.
        return new IntroViewModelStateImpl(contextProvider.get(), prefFileNameProvider.get());
    }

    public static IntroViewModelStateImplFactory create(Provider<Context> contextProvider, Provider<String> prefFileNameProvider) {
        return new IntroViewModelStateImplFactory(contextProvider, prefFileNameProvider);
    }
}
