/*
 * View model that adds nothing to ActivationViewModel; it passes its data manager and scheduler
 * provider straight to the base constructor.
 */
package app.player;

import app.data.DataManager;
import app.util.SchedulerProvider;

import base.ActivationViewModel;

public class PlayerViewModel extends ActivationViewModel {

    public PlayerViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
