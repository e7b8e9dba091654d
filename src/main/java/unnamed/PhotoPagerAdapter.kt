/*
 * Shows a pager of photos loaded from URLs, one per item, with a loading placeholder and a
 * debounced click callback. onCreateViewHolder inflates the item binding. onBindViewHolder sets
 * the loading look, replaces the holder's click subscription and starts a Glide bitmap load.
 * PhotoImageListener clears the placeholder once the bitmap arrives. Each holder keeps its own
 * click Disposable, which is disposed and replaced on every bind, so a recycled view does not keep
 * an older subscription.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import ru.sytetor.android.databinding.PhotoPointItemBinding

class PhotoPagerAdapter(
    private val photoUrls : List<String>,
    private val photoTransformations : Transformation<Bitmap> = MultiTransformation(CenterCrop()),
    private val loadingHidden: Boolean = true,
    private val onClick : (() -> Unit)? = null
) : RecyclerView.Adapter<PhotoPagerAdapter.PhotoViewHolder>() {
    private var clickSubscription : Disposable? = null

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val binding = holder.binding

        // When loading is hidden, the progress bar is gone from the start. Otherwise the root gets
        // a black background and its shimmer is stopped, and the progress bar stays until the
        // image is ready.
        if (loadingHidden) {
            binding.progressBar.visibility = View.GONE
        } else {
            binding.root.background = ColorDrawable(Color.BLACK)
            binding.root.hideShimmer()
        }

        // Disposed first because recycled holders are bound again; without this, each rebind would
        // add another click stream on the same view.
        holder.clickSubscription?.dispose()
        // debounce emits only after 500 ms with no further click, so three quick taps give one
        // callback. It emits on RxJava's computation scheduler, so the callback is posted back to
        // the view's thread.
        clickSubscription = RxView.clicks(binding.root)
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe {
                binding.root.post { onClick?.invoke() }
            }
        holder.clickSubscription = clickSubscription

        Glide.with(holder.itemView.context)
            .asBitmap()
            .load(photoUrls[position])
            .transform(photoTransformations)
            .listener(PhotoImageListener(holder, binding))
            .into(binding.imageView)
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
    ) : RequestListener<Bitmap> {
        override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
        ): Boolean {
            if (e != null) AppLogger.d(e)
            // Returning false lets Glide carry on with its normal failure handling for the target.
            return false
        }
        override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean
        ): Boolean {
            // Returning false below lets Glide still set the bitmap into the image view after the
            // placeholders are cleared.
            holder.binding.root.hideShimmer()
            binding.progressBar.visibility = View.GONE
            return false
        }

    }
    inner class PhotoViewHolder(val binding : PhotoPointItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var clickSubscription : Disposable? = null
    }
}
