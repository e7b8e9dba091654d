package unnamed

import androidx.compose.ui.unit.dp

/** The Sber ID screens' spacing between items in a row (ArrangementExtensions). */
internal object Dimens {
    val horizontalSpacing = 8.dp
}
