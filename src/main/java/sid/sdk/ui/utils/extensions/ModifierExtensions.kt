/*
 * Provides two Modifier extensions, each built inside composed so that its remembered state is
 * kept per call site. The shimmer measures its own layout size and feeds it into an endlessly
 * repeating float animation, which moves a three-stop gradient band across the element. The click
 * extension attaches a handler that shows no visual indication.
 */
package sid.sdk.ui.utils.extensions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import sid.sdk.ui.design_system.ShimmerEnd
import sid.sdk.ui.design_system.ShimmerStart

internal fun Modifier.shimmerEffect(): Modifier = composed {
	
	// Zero until the first layout pass, so the animation runs from 0 to 0 and the band is empty
	// until onGloballyPositioned writes the real size.
	var size by remember { mutableStateOf(IntSize.Zero) }
	
	val transition = rememberInfiniteTransition(label = "transitionOfShimmerEffect")
	
	// For a 100 px wide element the offset sweeps from -200 to 200 every 2000 ms, then restarts.
	val startOffsetX by transition.animateFloat(
		
		initialValue = -2 * size.width.toFloat(),
		
		targetValue = 2 * size.width.toFloat(),
		
		animationSpec = infiniteRepeatable(animation = tween(durationMillis = 2000)),
		
		label = "transitionOfShimmerEffect"
	
	)
	
	this
		
		.background(
			
			brush = Brush.linearGradient(
				
				colors = listOf(Color.ShimmerStart, Color.ShimmerEnd, Color.ShimmerStart),
				
				start = Offset(startOffsetX, 0F),
				
				end = Offset(startOffsetX + size.width.toFloat(), size.height.toFloat())
			
			)
		
		)
		
		.onGloballyPositioned { layoutCoordinates ->
			
			size = layoutCoordinates.size
			
		}
	
}

internal fun Modifier.clickableWithoutIndicator(onClick: () -> Unit): Modifier = composed {
	
	// A null indication removes the ripple; the remembered interaction source stays the same
	// across recompositions.
	clickable(
		
		interactionSource = remember { MutableInteractionSource() },
		
		indication = null,
		
		onClickLabel = null,
		
		role = null
		
	) {
		
		onClick()
		
	}
	
}
