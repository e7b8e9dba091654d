package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Returns a state that is true while this source has a hover that has not ended yet.
 */
@Composable
fun InteractionSource.collectIsHoveredAsState(): State<Boolean> {
    val isHovered = remember { mutableStateOf(false) }

    // Keyed on the source, so a new source cancels the old collection and starts again with an
    // empty list of enters.
    LaunchedEffect(this) {
        val hoverInteractions =  ArrayList<HoverInteraction.Enter>()
        interactions.collect(HoverInteractionCollector(hoverInteractions, isHovered))
    }

    return isHovered
}
