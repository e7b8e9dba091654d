package unnamed

/**
 * Information pages of the web site that the app opens in its web view; toString() is the page's
 * address.
 */
enum class PageType(private val path: String) {
    PRICING("pricing"),
    PRICING_PRO("pricing-pro"),
    PRICING_KZ("pricing-kz"),
    PRICING_BY("pricing-by"),
    PRICING_KG("pricing-kg"),
    FOR_PARTNERS("for-partners"),
    FAQ("faq");

    override fun toString(): String = siteUrl() + path

    companion object {
        /** The site's base address: the system property sytetor.site.url, else the default. */
        fun siteUrl(): String = System.getProperty(SITE_URL_PROPERTY, DEFAULT_SITE_URL)!!

        private const val SITE_URL_PROPERTY = "sytetor.site.url"
        private const val DEFAULT_SITE_URL = "https://site.example/"
    }
}
