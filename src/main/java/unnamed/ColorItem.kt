package unnamed

/**
 * The release screen's style for an order's machine type: a power bank station takes the default
 * style, any other machine (a multibank, an outdoor machine) the accent one.
 */
enum class ColorItem(val isAccent: Boolean) {
    DEFAULT(false),
    ACCENT(true);

    companion object {
        fun fromMachineType(machineType: String?): ColorItem =
            if (machineType == null || machineType == "POWERBANK") DEFAULT else ACCENT
    }
}
