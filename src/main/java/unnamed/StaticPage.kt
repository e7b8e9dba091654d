package unnamed

/** The info pages that the server keeps as static data; toString() is the page's type. */
enum class StaticPage(private val type: String) {
    ABOUT_US("about_us"),
    FAQ("faq"),
    FOR_PARTNERS("for_partners"),
    PRICING("pricing"),
    AGREEMENT("agreement"),
    PARTNERS_SUBSCRIPTION("partners_subscription");

    override fun toString(): String = type
}
