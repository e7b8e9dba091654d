/*
 * Reads the current vending machine's plans from PowerBankManager, maps them to a UI model with
 * PlansUiMapper and pushes the result to the view together with the theme flag.
 */
package ru.sytetor.android.presentation.powerbank.plans;

import moxy.InjectViewState;

import ru.sytetor.android.network.response.location.id.Plans;
import ru.sytetor.android.network.response.location.id.VendingDtoV3;
import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.PlansUiMapper;
import unnamed.PlansUiModel;
import unnamed.PowerBankManager;

@InjectViewState
public final class PlansInfoPresenter extends BasePresenter<PlansInfoView> {

    private final PowerBankManager powerBankManager;
    private final PlansUiMapper plansUiMapper;

    public PlansInfoPresenter(PowerBankManager powerBankManager, PlansUiMapper plansUiMapper) {
        this.powerBankManager = powerBankManager;
        this.plansUiMapper = plansUiMapper;

    }

    /**
     * If there is no current vending or it has no plans, nothing is sent, so the view keeps
     * whatever it showed before.
     */
    public final void showPlans(int index, boolean isDark) {
        VendingDtoV3 vending = powerBankManager.getVending();
        if (vending != null) {
            Plans plans = vending.getPlans();
            if (plans != null) {
                PlansUiModel planUiModel = plansUiMapper.map(plans);
                // renderPlans is @Skip, so this call is lost if no view is attached when it runs.
                getViewState().renderPlans(planUiModel, isDark);
            }
        }
    }
}
