package unnamed

/**
 * A power bank (machine) type as the server names it, e.g. in an order's machine-types list and a
 * location's machine_type; code is sent back unchanged in map filters.
 */
data class MachineType(val code: String) {
    val name: String
        get() = code
}
