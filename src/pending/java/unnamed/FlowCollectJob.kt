package unnamed

/**
 * Casts [flow] to [SessionImpl] and runs [SessionImpl.start] on it.
 */
public class FlowCollectJob internal constructor(private val flow: Session) {

    public suspend fun collect() {
        // This throws ClassCastException when flow is not a SessionImpl.
        with(flow as SessionImpl) { start() }
    }
}
