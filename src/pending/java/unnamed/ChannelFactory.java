/*
 * Static helpers that return an empty rendezvous channel and an empty immutable list, each taken
 * from its type's empty factory.
 */
package unnamed;

public final class ChannelFactory {

    public static final <E> RendezvousChannel<E> createRendezvousChannel() {
        return DefaultRendezvousChannel.Companion.empty();
    }

    public static final <E> ImmutableList<E> createChannel() {
        return ImmutableLists.empty();
    }
}
