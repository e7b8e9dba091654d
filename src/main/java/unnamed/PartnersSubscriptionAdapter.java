/*
 * Turns a list of PartnerSubscription entries into RecyclerView rows, each built on a
 * PartnersSubscriptionItemSubscriptionBinding. onCreateViewHolder inflates one binding per holder.
 * onBindViewHolder fills the price, name, progress text, progress bar and colours from the entry
 * at the given position. The logo area shows either an image fetched through Glide or a text
 * label: loadImage and showText switch the same two views in opposite directions, and a failed
 * image load falls back to showText with the label.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.text.StringsKt;
import timber.log.Timber;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.List;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.PartnersSubscriptionItemSubscriptionBinding;

public final class PartnersSubscriptionAdapter extends RecyclerView.Adapter<PartnersSubscriptionAdapter.SubscriptionViewHolder> {
    /**
     * Read by position in onBindViewHolder and sized in getItemCount. It is stored by reference,
     * so the caller's list is the one the adapter reads.
     */
    private final List<PartnerSubscription> subscriptions;

    public PartnersSubscriptionAdapter(List<PartnerSubscription> list) {
        Intrinsics.checkNotNullParameter(list, "subscriptions");
        this.subscriptions = list;
    }

    /**
     * Keeps the row's binding so the bind code and both logo helpers reach its views without
     * looking them up again.
     */
    public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        private final PartnersSubscriptionItemSubscriptionBinding binding;

        public SubscriptionViewHolder(PartnersSubscriptionItemSubscriptionBinding partnersSubscriptionItemSubscriptionBinding) {
            super(partnersSubscriptionItemSubscriptionBinding.getRoot());
            this.binding = partnersSubscriptionItemSubscriptionBinding;
        }

        public final PartnersSubscriptionItemSubscriptionBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Shows the logo and hides the status text before the request starts, so a recycled row that
     * last showed text switches back to image mode. The image is resized to the logo width and
     * height dimensions. GranularRoundedCorners takes topLeft, topRight, bottomRight and
     * bottomLeft radii, so only the top-left corner is rounded. On failure the listener logs the
     * error and swaps to the fallback text.
     */
    private final void loadImage(final SubscriptionViewHolder subscriptionViewHolder, String imageUrl, final String fallbackText) {
        PartnersSubscriptionItemSubscriptionBinding binding = subscriptionViewHolder.getBinding();
        binding.logo.setVisibility(View.VISIBLE);
        binding.status.setVisibility(View.GONE);
        int dimensionPixelSize = subscriptionViewHolder.getBinding().getRoot().getContext().getResources().getDimensionPixelSize(R.dimen.partners_subscription_logo_width);
        int dimensionPixelSize2 = subscriptionViewHolder.getBinding().getRoot().getContext().getResources().getDimensionPixelSize(R.dimen.partners_subscription_logo_height);
        Glide.with(binding.getRoot().getContext()).load(imageUrl).override(dimensionPixelSize, dimensionPixelSize2).transform(new GranularRoundedCorners(subscriptionViewHolder.itemView.getContext().getResources().getDimension(R.dimen.partners_subscription_logo_radius), 0.0f, 0.0f, 0.0f)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide go on and put the drawable into the logo view itself.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Timber.d(e);
                // Hides the logo and shows the label in its place. Returning false leaves Glide's
                // own failure handling on the target as it is.
                PartnersSubscriptionAdapter.showFallbackText(PartnersSubscriptionAdapter.this, subscriptionViewHolder, fallbackText);
                return false;
            }
        }).into(binding.logo);
    }

    /**
     * Static bridge so the anonymous listener in loadImage can reach the private showText; it only
     * forwards to the given adapter.
     */
    public static final void showFallbackText(PartnersSubscriptionAdapter adapter, SubscriptionViewHolder subscriptionViewHolder, String text) {
        adapter.showText(subscriptionViewHolder, text);
    }

    /**
     * Does the reverse of loadImage's first two steps, so after either helper runs exactly one of
     * logo and status is visible.
     */
    private final void showText(SubscriptionViewHolder subscriptionViewHolder, String text) {
        PartnersSubscriptionItemSubscriptionBinding binding = subscriptionViewHolder.getBinding();
        binding.logo.setVisibility(View.GONE);
        binding.status.setVisibility(View.VISIBLE);
        binding.status.setText(text);
    }

    /**
     * Each field is set on every bind, visible or not, so a recycled row never keeps another
     * entry's text or colour.
     */
    @Override
    public void onBindViewHolder(SubscriptionViewHolder subscriptionViewHolder, int i) {
        boolean nameEmpty;
        Intrinsics.checkNotNullParameter(subscriptionViewHolder, "holder");
        PartnersSubscriptionItemSubscriptionBinding binding = subscriptionViewHolder.getBinding();
        PartnerSubscription partnerSubscription = this.subscriptions.get(i);
        TextView priceText = binding.summary;
        CharSequence price = partnerSubscription.getPrice();
        // 8 and 0 are View.GONE and View.VISIBLE. An empty price hides the row, but its formatted
        // text is still set below.
        priceText.setVisibility(price.length() == 0 ? 8 : 0);
        TextView textView = binding.summary;
        String string = subscriptionViewHolder.itemView.getContext().getString(R.string.partners_subscription_item_price, partnerSubscription.getPrice());
        textView.setText(string);
        TextView nameText = binding.name;
        CharSequence name = partnerSubscription.getName();
        // Same empty check as for the price, applied to the name row.
        if (name.length() == 0) {
            nameEmpty = true;
        } else {
            nameEmpty = false;
        }
        nameText.setVisibility(nameEmpty ? View.GONE : View.VISIBLE);
        TextView textView2 = binding.name;
        String string2 = subscriptionViewHolder.itemView.getContext().getString(R.string.partners_subscription_item_name, partnerSubscription.getName());
        textView2.setText(string2);
        TextView textView3 = binding.date;
        // Progress and total are passed as integers, e.g. progress 3 and total 10 become the two
        // arguments 3 and 10 of the date string.
        String string3 = subscriptionViewHolder.itemView.getContext().getString(R.string.partners_subscription_item_date, Integer.valueOf(partnerSubscription.getProgress()), Integer.valueOf(partnerSubscription.getTotal()));
        textView3.setText(string3);
        LinearProgressIndicator linearProgressIndicator = binding.progress;
        // Max is set before progress so the new progress is measured against this entry's total.
        // Setting it first could clamp it against the previous row's max.
        linearProgressIndicator.setMax(partnerSubscription.getTotal());
        linearProgressIndicator.setProgress(partnerSubscription.getProgress());
        AppUtils.Companion formatter = AppUtils.Companion;
        // The colour is parsed twice with the same default, so the bar, the date and the title
        // always end up in one colour.
        linearProgressIndicator.setIndicatorColor(new int[]{formatter.parseColorOrDefault(partnerSubscription.getColor(), -7829368)});
        int color = formatter.parseColorOrDefault(partnerSubscription.getColor(), -7829368);
        binding.date.setTextColor(color);
        binding.title.setTextColor(color);
        // isBlank is also true for whitespace-only strings; such URLs skip Glide and show the
        // label directly.
        if (!StringsKt.isBlank(partnerSubscription.getImageUrl())) {
            loadImage(subscriptionViewHolder, partnerSubscription.getImageUrl(), partnerSubscription.getLabel());
        } else {
            showText(subscriptionViewHolder, partnerSubscription.getLabel());
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        PartnersSubscriptionItemSubscriptionBinding binding = PartnersSubscriptionItemSubscriptionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new SubscriptionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.subscriptions.size();
    }
}
