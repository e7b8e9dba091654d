package ru.sytetor.android.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** The card of a plan in item_plan (ItemPlanBinding); nothing in the tree calls a member of its own. */
class CheckableCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs)
