package unnamed

/** A station's tariff plan as the plans screens show it: its title, description and payment steps. */
data class PlansUiModel(
    val id: Int,
    val title: String,
    val description: String,
    val payments: List<String>
)
