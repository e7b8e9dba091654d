package unnamed

import android.util.Base64

/** Bytes as one line of Base64, as a header carries them; null stays null. */
fun encode(bytes: ByteArray?): String? = bytes?.let { Base64.encodeToString(it, Base64.NO_WRAP) }
