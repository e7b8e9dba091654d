package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Интерфейс, позволяющий получить контекст корутины.
 */
public interface CoroutineContextHolder {
    CoroutineContext getCoroutineContext();
}
