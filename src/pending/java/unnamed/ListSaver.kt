/*
 * Builds a Saver that stores a value as the list produced by save and hands the stored list to
 * restore.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
fun <Original, Saveable> listSaver(
    save: SaverScope.(value: Original) -> List<Saveable>,
    restore: (list: List<Saveable>) -> Original
) = Saver<Original, Any>(
    save = {
        val list = save(it)
        for (index in list.indices) {
            val item = list[index]
            // Null items skip the check, and every other item must pass canBeSaved or require
            // throws.
            require(canBeSaved(item ?: continue)) { "item can't be saved" }
        }
        if (list.isNotEmpty()) ArrayList(list) else null
    },
    restore = restore as (Any) -> Original?
)
