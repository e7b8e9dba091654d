package unnamed

import ru.sytetor.android.network.response.location.id.Plans

/** The station's plan (GET api/v3/vendings) for the plans screens: each payment as its amount and message. */
class PlansUiMapper {
    fun map(plans: Plans): PlansUiModel =
        PlansUiModel(plans.id, plans.title, plans.description, plans.payments.map { "${PriceFormatter.format(it.amount)} ${it.message}" })
}
