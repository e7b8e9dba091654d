package unnamed;

import android.annotation.SuppressLint;

/**
 * Sends events of a transport immediately, without scheduling.
 */
public final class ForcedSender {


    /**
     * Logs the events of the given transport right away with the given priority.
     */
    @SuppressLint("DiscouragedApi")
    public static void send(Transport<?> transport, Priority priority) {
        // Only a TransportImpl carries a context; any other transport is just logged as a warning,
        // and nothing is sent.
        if (transport instanceof TransportImpl) {
            TransportContext context = ((TransportImpl) transport).getTransportContext().withPriority(priority);
            TransportRuntime.getInstance().getUploader().logAndUpdateState(context, 1);
        } else {
            Logger.warn("ForcedSender", "Expected instance of `TransportImpl`, got `%s`.",
                        transport);
        }
    }
}
