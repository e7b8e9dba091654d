/*
 * Tracks hover state from a stream of interactions: each Enter is kept in a list until its
 * matching Exit removes it, and isHovered is true while any remain.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class HoverInteractionCollector(
    private val hoverInteractions: MutableList<HoverInteraction.Enter>,
    private val isHovered: MutableState<Boolean>
) : FlowCollector<Interaction> {

    suspend fun handleInteraction(interaction: Interaction) {
        when (interaction) {
            is HoverInteraction.Enter -> {
                hoverInteractions.add(interaction)
            }
            is HoverInteraction.Exit -> {
                hoverInteractions.remove(interaction.enter)
            }
        }
        // Set after every interaction, so unrelated interactions just store the current value
        // again.
        isHovered.value = hoverInteractions.isNotEmpty()
    }

    override suspend fun emit(value: Interaction) {
        handleInteraction(value)
    }
}
