/*
 * Base view model that hands its three dependencies to SPayViewModel and also keeps the reducer in
 * its own field.
 */
package unnamed;

public abstract class SPayBaseViewModel extends SPayViewModel {
    public final EventBus reducer;

    public SPayBaseViewModel(Settings2 metricFacade, AmountThresholdParam sPayDataContract, EventBus sPaySdkReducer) {
        super(metricFacade, sPayDataContract, sPaySdkReducer);
        qx2.f(metricFacade, "metricFacade");
        qx2.f(sPayDataContract, "sPayDataContract");
        qx2.f(sPaySdkReducer, "sPaySdkReducer");
        this.reducer = sPaySdkReducer;
    }
}
