package ru.sytetor.android.view.scrollable

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame around the older station card's photo pager (item_vp_card_point's root). */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
