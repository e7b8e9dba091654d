/*
 * Dagger members injector for PowerBankNumberFragment. The instance method takes one AppUtils from
 * the provider on each call and passes it to the static method, which writes it into the
 * fragment's utils field.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
public final class PowerBankNumberFragmentMembersInjector implements MembersInjector<PowerBankNumberFragment>
{
    private final Provider<AppUtils> appUtilsProvider;

    public PowerBankNumberFragmentMembersInjector(Provider<AppUtils> appUtilsProvider)
    {
        this.appUtilsProvider = appUtilsProvider;
    }

    @Override
    public void injectMembers(PowerBankNumberFragment instance)
    {
        injectMembers(instance, appUtilsProvider.get());
    }

    /**
     * Assigns the field directly; utils stays unset until this runs.
     */
    public static void injectMembers(PowerBankNumberFragment profileFragment, AppUtils appUtils)
    {
        profileFragment.utils = appUtils;
    }
}
