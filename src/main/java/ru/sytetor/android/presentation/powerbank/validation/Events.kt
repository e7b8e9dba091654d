package ru.sytetor.android.presentation.powerbank.validation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.orderfinish.OrderFinishFragment
import ru.sytetor.android.presentation.powerbank.plans.PlansFragment
import unnamed.PowerBankNumberFragment

/** The legacy check's return by number: the wait for the station to take the power bank (OrderFinishFragment). */
class EasyReturnEvent(private val easyReturn: Boolean?) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = OrderFinishFragment.newInstance(easyReturn)
}

/** The legacy check's station with several tariffs: the tariff plans (PlansFragment). */
class OpenRentEvent : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = PlansFragment()
}

/** Back from the legacy check to the station number screen, with the number (checked again when submitting). */
class OpenVendingEvent(
    private val vendingNumber: String,
    private val isFromVendingValidation: Boolean,
    private val isSubmiting: Boolean = true,
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        PowerBankNumberFragment.newInstance(vendingNumber, false, isSubmiting, true, false)
}
