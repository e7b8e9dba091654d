package unnamed

/** Обрабатывает процесс разрешения зависимости. */
sealed class Resolver {
  /**
   * Возвращает `true`, если резолвер отвечает за разрешение зависимости с `key`.
   */
  abstract fun canResolve(key: ContextKey<*>): Boolean

  /** Возвращает зависимость для `key`. */
  abstract fun <T> get(key: ContextKey<T>): T
}
