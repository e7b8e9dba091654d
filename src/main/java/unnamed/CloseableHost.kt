package unnamed

/** An activity that a screen can ask to close. */
interface CloseableHost {
    fun close()
}
