package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable

/** The drawable as a transition between two states, or null when it is none. */
fun Drawable?.toTransitionDrawable(): TransitionDrawable? = this as? TransitionDrawable
