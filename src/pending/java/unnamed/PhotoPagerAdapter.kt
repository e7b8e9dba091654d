package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.GlideException
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import ru.sytetor.android.databinding.PhotoPointItemBinding

class PhotoPagerAdapter(
    private val photoUrls : List<String>,
    private val photoTransformations : PhotoTransformation<Bitmap> = PhotoTransformationWrapper(BasePhotoTransformation()),
    private val loadingHidden: Boolean = true,
    private val onClick : (() -> Unit)? = null
) : RecyclerView.Adapter<PhotoPagerAdapter.PhotoViewHolder>() {
    private var clickSubscription : Disposable? = null

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val binding = holder.binding

        // When loading is shown, the progress bar stays visible until onResourceReady. A failed
        // load leaves it visible.
        if (loadingHidden) {
            binding.progressBar.visibility = View.GONE
        } else {
            binding.root.background = ColorDrawable(Color.BLACK)
            binding.root.a()
        }

        // Debounce fires only after 500 ms without taps, so a burst of taps gives one click,
        // delayed by 500 ms.
        clickSubscription = binding.root.clickEvents()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe {
                onClick?.invoke()
            }

        // Loads the URL at this position as a Bitmap and applies photoTransformations before it
        // reaches imageView.
        com.bumptech.glide.a.t(holder.itemView.context)
            .j()
            .C0(photoUrls[position])
            .h0(photoTransformations)
            .z0(PhotoImageListener(holder, binding))
            .x0(binding.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = PhotoPointItemBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return PhotoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return photoUrls.size
    }
    class PhotoImageListener(
        private val holder : PhotoViewHolder,
        private val binding : PhotoPointItemBinding
    ) : ImageLoadListener<Bitmap> {
        override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: ImageTarget<Bitmap>,
                isFirstResource: Boolean
        ): Boolean {
            // Failures are only logged. The progress bar is not hidden here.
            Logger2.d(e)
            return false
        }
        override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: ImageTarget<Bitmap>,
                dataSource: ImageDataSource,
                isFirstResource: Boolean
        ): Boolean {
            holder.binding.root.a()
            binding.progressBar.visibility = View.GONE
            return false
        }

    }
    inner class PhotoViewHolder(val binding : PhotoPointItemBinding) : RecyclerView.ViewHolder(binding.root)
}
