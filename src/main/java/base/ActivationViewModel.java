/*
 * Base view model for the screens. It holds the data manager and scheduler provider given at
 * construction and a loading flag that layouts observe. It also holds a navigator of type N,
 * through which the view model calls back into its screen. Subclasses add their Rx subscriptions
 * to the shared composite, so every one of them ends when the view model is cleared.
 */
package base;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import app.data.DataManager;
import app.util.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class ActivationViewModel<N> extends ViewModel {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final ObservableBoolean isLoading = new ObservableBoolean();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Null until the screen calls setNavigator, so the screen must set itself before any user
     * action reaches a method that uses getNavigator().
     */
    private N navigator;

    public ActivationViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    protected void onCleared() {
        // Cancels every subscription still running, so no result is delivered after the screen is
        // gone. A disposed composite also disposes anything added to it later.
        compositeDisposable.dispose();
        super.onCleared();
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public ObservableBoolean getIsLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean loading) {
        isLoading.set(loading);
    }

    /**
     * Same effect as setIsLoading; it only forwards the call.
     */
    public void setLoading(boolean loading) {
        setIsLoading(loading);
    }

    public N getNavigator() {
        return navigator;
    }

    public void setNavigator(N navigator) {
        this.navigator = navigator;
    }
}
