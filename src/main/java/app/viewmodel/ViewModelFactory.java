/*
 * Builds view models by reflection, giving each one the same data manager and scheduler provider
 * that this factory was constructed with.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.DataManager;
import app.util.SchedulerProvider;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;

    public ViewModelFactory(DataManager dataManager, SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
    }

    // Every view model of the app takes (DataManager, SchedulerProvider)
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // getConstructor finds only a public constructor with exactly these two parameter types in
        // this order. A class without one, an abstract class, or a constructor that throws all end
        // up as an IllegalArgumentException with the cause attached.
        try {
            return modelClass.getConstructor(DataManager.class, SchedulerProvider.class).newInstance(dataManager, schedulerProvider);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName(), e);
        }
    }
}
