package sid.sdk.ui.utils.extensions

import androidx.compose.runtime.Composable

// A single-word name yields one letter, since both lookups hit the same first character.
internal fun String.getFirstLettersFromName(): String {
    // An empty string yields "" for both letters, so the result is empty.
    val firstLetter = firstOrNull() ?: ""
    val secondLetter = substringAfter(" ").firstOrNull() ?: ""
    // Two words with the same initial also collapse to one letter.
    return if (firstLetter == secondLetter) {
        firstLetter.toString().trim()
    } else {
        "$firstLetter$secondLetter".trim()
    }
}

@Composable
internal fun String?.replaceCarriageTransfer(need: Boolean, replaceOnValue: String = " ") =
    if (need) {
        this?.replace("\n", replaceOnValue)
    } else {
        this
    }
