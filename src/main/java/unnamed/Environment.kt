package unnamed

/** The flavor this build was made for. */
object Environment {
    fun current(): Flavor = Flavor.INSTANCE.resolve()
}
