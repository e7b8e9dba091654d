/*
 * Groupie list row for one partner offer. It holds the partner's id, banner url, optional details
 * url, title, description and banner size, and binds them into the item_partner_info layout. bind
 * fills in the texts, loads the banner through Glide and shows the details button only when a
 * details url is present. Tapping the button hands the whole item to the optional click listener,
 * which can read the id and details url through the getters.
 */
package ru.sytetor.android.presentation.partners.info;

import android.annotation.SuppressLint;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.xwray.groupie.viewbinding.BindableItem;

import java.util.Map;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.ItemPartnerInfoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PartnerInfoItem extends BindableItem<ItemPartnerInfoBinding> {
    private final String bannerUrl;
    private final String description;
    private final String detailsUrl;
    /**
     * May be null; taps are then ignored.
     */
    private PartnerInfoItemClickListener clickListener;
    /**
     * Together with width, this is the pixel size passed to Glide's override, so the banner is
     * loaded at this size rather than the image view's measured size.
     */
    private final int height;
    private final String partnerId;
    private final String title;
    private final int width;

    public interface PartnerInfoItemClickListener {
        void onItemClick(PartnerInfoItem partnerInfoItem);
    }

    /**
     * id, urlBanner, title and description must be non-null; detailsUrl and clickListener may be
     * null.
     */
    public PartnerInfoItem(String id, String urlBanner, String detailsUrl, String title, String description, int width, int height, PartnerInfoItemClickListener clickListener) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(urlBanner, "urlBanner");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.partnerId = id;
        this.bannerUrl = urlBanner;
        this.detailsUrl = detailsUrl;
        this.title = title;
        this.description = description;
        this.width = width;
        this.height = height;
        this.clickListener = clickListener;
        Map<String, Object> extras = getExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "getExtras(...)");
        // Stores inset_type=inset in Groupie's per-item extras map; this class never reads the
        // entry back.
        extras.put("inset_type", "inset");
    }

    @Override
    protected ItemPartnerInfoBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemPartnerInfoBinding bind = ItemPartnerInfoBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        return bind;
    }

    @Override
    public int getLayout() {
        return R.layout.item_partner_info;
    }

    public final String getPartnerId() {
        return this.partnerId;
    }

    public final String getDetailsUrl() {
        return this.detailsUrl;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void bind(ItemPartnerInfoBinding itemPartnerInfoBinding, int position) {
        Intrinsics.checkNotNullParameter(itemPartnerInfoBinding, "viewBinding");
        itemPartnerInfoBinding.textView.setText(this.title);
        itemPartnerInfoBinding.expandableTextView.setText(this.description);
        RequestOptions options = new RequestOptions().fitCenter();
        Intrinsics.checkNotNullExpressionValue(options, "fitCenter(...)");
        RequestOptions fitCenterOptions = options;
        ((RequestBuilder) ((RequestBuilder) Glide.with(itemPartnerInfoBinding.getRoot()).asDrawable().load(this.bannerUrl)
                .apply(fitCenterOptions).placeholder(R.drawable.no_image)).override(this.width, this.height))
                .into(itemPartnerInfoBinding.imageView);
        // Both branches set the visibility because the RecyclerView reuses rows, and a reused row
        // may still carry the previous item's state. An empty string counts as no url, so "" hides
        // the button just as null does.
        if (this.detailsUrl == null || this.detailsUrl.length() == 0) {
            itemPartnerInfoBinding.button.setVisibility(View.GONE);
        } else {
            itemPartnerInfoBinding.button.setVisibility(View.VISIBLE);
            itemPartnerInfoBinding.button.setOnClickListener(view -> onButtonClick(this, view));
        }
    }

    /**
     * Reads the listener at tap time, so a null listener makes the tap a no-op.
     */
    private static final void onButtonClick(PartnerInfoItem partnerInfoItem, View view) {
        Intrinsics.checkNotNullParameter(partnerInfoItem, "this$0");
        PartnerInfoItemClickListener partnerInfoItemClickListener = partnerInfoItem.clickListener;
        if (partnerInfoItemClickListener != null) {
            partnerInfoItemClickListener.onItemClick(partnerInfoItem);
        }
    }
}
