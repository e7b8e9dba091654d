package sid.sdk.ui.design_system

import androidx.compose.ui.graphics.Color

// The two greys of the loading shimmer (Modifier.shimmerEffect): a darker band over a lighter one.
val Color.Companion.ShimmerStart: Color get() = Color(0xFFE0E0E0)

val Color.Companion.ShimmerEnd: Color get() = Color(0xFFF5F5F5)
