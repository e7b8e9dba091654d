package ru.sytetor.android.presentation.powerbank.validation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.powerbank.plans.PlansFragment

/** The legacy check's station with several tariffs: the tariff plans (PlansFragment). */
class OpenRentEvent : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = PlansFragment()
}
