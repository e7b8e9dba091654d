package unnamed;

import dagger.MembersInjector;
public final class ProfileMembersInjector implements MembersInjector<PowerBankNumberFragment>
{
    /**
     * Assigns the field directly; utils stays unset until this runs.
     */
    public static void injectMembers(PowerBankNumberFragment profileFragment, AppUtils appUtils)
    {
        profileFragment.utils = appUtils;
    }
}
