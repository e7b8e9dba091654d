package unnamed

/** The mode this build runs in: this app is the primary one. */
object AppModeProvider {
    fun current(): AppMode = AppMode.Primary
}
