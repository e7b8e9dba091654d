package unnamed

/** The build the app is made as (the legacy registration hides its e-mail field in the default one); this build is the default one. */
enum class BuildTarget {
    Default;

    fun key() = name
}

object BuildTargetProvider {
    fun current() = BuildTarget.Default
}
