/*
 * Wraps an integer IME action code in an inline value class, with named constants 0 through 7 and
 * a readable name for each.
 */
package unnamed

/**
 * IME action of a text field, stored as an [Int]; [toString] gives its display name.
 */
@kotlin.jvm.JvmInline
value class ImeAction internal constructor(public val value: Int) {

    /**
     * Matches by value equality on the wrapped Int, so any code outside 0–7, such as ImeAction(9),
     * yields "Invalid".
     */
    override fun toString(): String = when (this) {
        noneAction -> "None"
        defaultAction -> "Default"
        goAction -> "Go"
        searchAction -> "Search"
        sendAction -> "Send"
        previousAction -> "Previous"
        nextAction -> "Next"
        doneAction -> "Done"
        else -> "Invalid"
    }

    companion object {
        val defaultAction = ImeAction(1)

        val noneAction = ImeAction(0)

        val goAction = ImeAction(2)

        val searchAction = ImeAction(3)

        val sendAction = ImeAction(4)

        val previousAction = ImeAction(5)

        val nextAction = ImeAction(6)

        val doneAction = ImeAction(7)

    }
}
