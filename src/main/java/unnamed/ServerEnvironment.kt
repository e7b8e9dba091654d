package unnamed

/**
 * The server environments a build can be made for; value() names the one each stands for, and
 * the production builds are the ones whose value is "production".
 */
enum class ServerEnvironment(private val value: String) {
    DEV0("dev0"),
    DEV2("dev2"),
    DEV3("dev3"),
    DEV4("dev4"),
    DEV5("dev5"),
    STAGING("staging"),
    PRODUCTION("production"),
    PRODUCTION_HUAWEI("production-huawei");

    fun value(): String = value
}
