package unnamed

/** The app's mode: the main (primary) app or a secondary brand build. */
enum class AppMode(val code: String) {
    Primary("primary"),
    Secondary("secondary"),
}
