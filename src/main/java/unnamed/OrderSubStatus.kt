package unnamed

/**
 * The sub-status of a rent (order) as the server sends it; value and key are that text.
 */
enum class OrderSubStatus(val value: String) {
    RETRY_SHALLOW_TIMEOUT("retry_shallow_timeout"),
    RETRY_SHALLOW_CELL_ERROR("retry_shallow_cell_error"),
    RETRY_SHALLOW_UNKNOW("retry_shallow_unknow"),
    FOREING_BATTERY("foreing_battery"),
    SHOW_ERROR_PAGE("show_error_page"),
    EJECT_TIMEOUT("eject_timeout"),
    VERIFY_BATTERY("verify_battery");

    val key: String
        get() = value
}
