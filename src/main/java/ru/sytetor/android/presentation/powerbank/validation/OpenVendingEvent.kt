package ru.sytetor.android.presentation.powerbank.validation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.PowerBankNumberFragment

/** Back from the legacy check to the station number screen, with the number (checked again when submitting). */
class OpenVendingEvent(
    private val vendingNumber: String,
    private val isFromVendingValidation: Boolean,
    private val isSubmiting: Boolean = true,
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        PowerBankNumberFragment.newInstance(vendingNumber, false, isSubmiting, true, false)
}
