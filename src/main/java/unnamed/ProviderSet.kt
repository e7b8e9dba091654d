package unnamed

/**
 * The payment provider set of the build's label dimension; Kind is the set that includes SberPay.
 */
object ProviderSet {
    object Kind {
        val key: String get() = LabelSource.Default.INSTANCE.label
    }
}
