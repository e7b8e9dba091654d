package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.sytetor.android.presentation.payment.card.PaymentZone

/** The user's payment zone as last read from the profile, shared by the screens that use it. */
class ZoneStorage private constructor() {
    @Volatile
    private var zone = PaymentZone.RUS

    fun zoneDelegate(): ReadWriteProperty<Any?, PaymentZone> = object : ReadWriteProperty<Any?, PaymentZone> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = zone

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: PaymentZone) {
            zone = value
        }
    }

    companion object {
        val instance = ZoneStorage()
    }
}
