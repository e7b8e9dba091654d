package ru.sytetor.android.presentation.powerbank.validation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.orderfinish.OrderFinishFragment

/** The legacy check's return by number: the wait for the station to take the power bank (OrderFinishFragment). */
class EasyReturnEvent(private val easyReturn: Boolean?) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = OrderFinishFragment.newInstance(easyReturn)
}
