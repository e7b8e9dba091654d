/*
 * Shows one image in a fragment of the location screen, loading the address passed in through the
 * fragment arguments with Glide, with a placeholder while loading and a separate drawable on
 * failure. It reads and writes the LocationViewModel of its parent fragment rather than its own.
 * Tapping the image takes the location's photo list and current photo position from that shared
 * state and sends a SaveLocation intent. Creating it through newInstance is what puts the image
 * address into the arguments.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentImageBinding
import kotlin.LazyThreadSafetyMode

class ImageFragment : MviFragment<FragmentImageBinding, UiEffect, LocationViewModel, LocationState>(
	layoutRes = R.layout.fragment_image,
	viewBindingFactory = FragmentImageBinding::bind
) {

	// Shared with the parent fragment
	override val viewModel: LocationViewModel by lazy(LazyThreadSafetyMode.NONE) {
		// Scoping to requireParentFragment makes every sibling share one ViewModel instance, and
		// it throws if this fragment is not hosted inside another fragment.
		ViewModelProvider(requireParentFragment(), viewModelFactory).get(LocationViewModel::class.java)
	}

	private val argumentImage by FragmentArguments.stringArgument(this, KEY_ARGUMENT_IMAGE, String())

	private fun onSaveClicked(clickedView: View) {
		val location: LocationPresentationModel = (viewModel.state as LocationState).location
		val photos: List<String> = location.photos
		val photoPosition: Int = (viewModel.state as LocationState).photoPosition
		viewModel.intent(
			LocationIntent.SaveLocation(
				photos,
				photoPosition
			)
		)
	}

	fun bindImage(binding: FragmentImageBinding) {
		// The whole image acts as the save button; no separate control exists in this binding.
		binding.image.setOnClickListener(::onSaveClicked)
		Glide.with(requireContext())
			.load(argumentImage)
			.placeholder(R.drawable.bg_no_image_placeholder)
			.error(ContextCompat.getDrawable(requireContext(), R.drawable.bg_no_image_fail_load))
			.into(binding.image)
	}

	override fun bindViews(binding: FragmentImageBinding) {
		bindImage(binding)
	}

	companion object {

		private const val KEY_ARGUMENT_IMAGE: String = "KEY_ARGUMENT_IMAGE"

		fun newInstance(image: String): ImageFragment = ImageFragment().apply {
			arguments = bundleOf(KEY_ARGUMENT_IMAGE to image)
		}
	}
}
