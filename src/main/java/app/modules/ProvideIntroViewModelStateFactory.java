/*
 * Dagger factory that binds IntroViewModelStateImpl to the IntroViewModelState interface.
 */
package app.modules;

import app.state.IntroViewModelState;
import app.state.IntroViewModelStateImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideIntroViewModelStateFactory implements Factory<IntroViewModelState> {
    private final AppModule module;
    private final Provider<IntroViewModelStateImpl> stateProvider;

    public ProvideIntroViewModelStateFactory(AppModule module, Provider<IntroViewModelStateImpl> stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }

    @Override
    public IntroViewModelState get() {
        // The concrete state comes from its provider on each get and is passed back unchanged;
        // this factory holds no instance.
        return module.provideIntroViewModelState(stateProvider.get());
    }

    public static ProvideIntroViewModelStateFactory create(AppModule module, Provider<IntroViewModelStateImpl> stateProvider) {
        return new ProvideIntroViewModelStateFactory(module, stateProvider);
    }
}
