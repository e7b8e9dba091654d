package unnamed

/** What the user did with a support contact: dial a phone, copy it (long press), open a messenger. */
enum class SupportEvent {
    PHONE_CLICK,
    PHONE_LONG_CLICK,
    MESSENGER_CLICK
}
