package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import ru.sytetor.android.R

/** The flag shown beside a phone code. The flags' art is not here: each country shows the same placeholder. */
object CountryFlags {
    @Suppress("UNUSED_PARAMETER")
    fun getFlagResId(isoCode: String): Int = R.drawable.ic_flag

    fun getRoundedFlag(context: Context, flagResId: Int): Drawable? = ContextCompat.getDrawable(context, flagResId)
}
