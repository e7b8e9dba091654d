/*
 * Converts between Reactive Streams publishers and coroutine Flows, and passes publishers through
 * plugins found with ServiceLoader.
 */
package unnamed;

import java.util.Collection;
import java.util.ServiceLoader;

import kotlin.coroutines.CoroutineContext;

import org.reactivestreams.Publisher;

public final class ReactiveBridge {
	// Plugins found through ServiceLoader, applied in order by applyPlugins.
	private static final ReactivePlugin[] plugins = (ReactivePlugin[]) ((Collection) ud6.r(ud6.c(ServiceLoader.load(ReactivePlugin.class, ReactivePlugin.class.getClassLoader()).iterator()))).toArray(new ReactivePlugin[0]);

	public static final <T> Flow<T> toFlow(Publisher<T> publisher) {
		return new PublisherAsFlow<>(publisher, null, 0, null, 14, null);
	}

	public static final <T> Publisher<T> toPublisher(Flow<? extends T> flow, CoroutineContext context) {
		// The caller's context is added with plus onto the context from Dispatchers.d(), so its
		// elements override any with the same key.
		return new FlowAsPublisher<>(flow, Dispatchers.d().plus(context));
	}

	/**
	 * Each plugin wraps the result of the one before it, so the first-loaded plugin is innermost;
	 * with no plugins the publisher is returned unchanged.
	 */
	public static final <T> Publisher<T> applyPlugins(Publisher<T> publisher, CoroutineContext context) {
		Publisher result = publisher;
		ReactivePlugin[] allPlugins = plugins;
		int count = allPlugins.length;

		for(int index = 0; index < count; ++index) {
			ReactivePlugin plugin = allPlugins[index];
			result = plugin.wrap(result, context);
		}

		return result;
	}
}
