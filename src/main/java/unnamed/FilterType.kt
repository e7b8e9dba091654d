package unnamed

/**
 * Which stations the map shows: NONE hides all, ALL shows all, CAN_TAKE those with a charged power
 * bank, CAN_PUT those with an empty cell for returning one.
 */
enum class FilterType {
    NONE,
    ALL,
    CAN_TAKE,
    CAN_PUT,
}
