/*
 * Four stateless effect objects: idle, loading, error and done.
 */
package unnamed

internal sealed class ScreenEffect : SealedName() {
    object Idle : ScreenEffect()
    object Loading : ScreenEffect()
    object Error : ScreenEffect()
    object Done : ScreenEffect()
}
