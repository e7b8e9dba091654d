package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.sytetor.android.R
import ru.sytetor.android.databinding.ActivitySplashScreenBinding

/**
 * The splash: the logo on the brand colour. DrawerMainActivity decides how long it stays (its
 * splash flow) and then opens the map.
 */
class SplashFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ActivitySplashScreenBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.color.green_sytetor)
        binding.splashImage.setImageResource(R.drawable.ic_sytetor_oval)
        return binding.root
    }
}
