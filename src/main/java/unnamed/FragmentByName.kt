package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * Creates the fragment whose class is named className through the activity's FragmentFactory, with
 * arguments (if given) as its arguments: the same fragment its newInstance would build. Screens use
 * this for fragments they name rather than link against.
 */
fun FragmentFactory.instantiateByName(className: String, arguments: Bundle? = null): Fragment =
    instantiate(FragmentByNameLoader::class.java.classLoader!!, className).also { fragment ->
        if (arguments != null) {
            fragment.arguments = arguments
        }
    }

private object FragmentByNameLoader
