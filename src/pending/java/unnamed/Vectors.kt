/*
 * Builds one- to four-component animation vectors and copies values between ValueInterpolator
 * instances slot by slot. copyVector makes a fresh instance through newVector and fills each of
 * its size slots.
 */
package unnamed

fun vectorOf(v0: Float) = AnimationVector1D(v0)
fun vectorOf(v0: Float, v1: Float) = AnimationVector2D(v0, v1)
fun vectorOf(v0: Float, v1: Float, v2: Float) =
    AnimationVector3D(v0, v1, v2)
fun vectorOf(v0: Float, v1: Float, v2: Float, v3: Float) =
    AnimationVector4D(v0, v1, v2, v3)

internal fun <T : ValueInterpolator> T.copyVector(): T {
    return newInstance().also {
        for (i in 0 until it.size) {
            it.setValueAt(i, getValueAt(i))
        }
    }
}

internal fun <T : ValueInterpolator> T.assignValues(from: T) {
    // Loops over the receiver's size, so from needs at least that many slots.
    for (i in 0 until size) {
        setValueAt(i, from.getValueAt(i))
    }
}

internal fun <T : ValueInterpolator> T.newInstance(): T {
    return newVector() as T
}
