package unnamed

/**
 * The map filter: the mode, and the power bank types a returned bank must match (used in CAN_PUT).
 */
data class FilterConfig(
    val filterType: FilterType = FilterType.ALL,
    val machineTypes: List<MachineType> = emptyList(),
)
