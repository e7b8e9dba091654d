package ru.sytetor.android.presentation.partners.info;

import android.annotation.SuppressLint;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Map;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.ItemPartnerInfoBinding;

import unnamed.mu;
import unnamed.qx2;
import unnamed.ViewBindingItem;
import unnamed.sv5;

/**
 * List item for one partner: title, description and banner image, plus a details button that
 * appears only when a details URL is set.
 */
public final class PartnerInfoItem extends ViewBindingItem<ItemPartnerInfoBinding> {
    private final String bannerUrl;
    private final String description;
    private final String detailsUrl;
    private PartnerInfoItemClickListener clickListener;
    private final int height;
    private final String partnerId;
    private final String title;
    private final int width;

    public interface PartnerInfoItemClickListener {
        void onItemClick(PartnerInfoItem partnerInfoItem);
    }

    /**
     * detailsUrl and clickListener may be null. Both affect only the details button.
     */
    public PartnerInfoItem(String id, String urlBanner, String detailsUrl, String title, String description, int width, int height, PartnerInfoItemClickListener clickListener) {
        qx2.f(id, "id");
        qx2.f(urlBanner, "urlBanner");
        qx2.f(title, "title");
        qx2.f(description, "description");
        this.partnerId = id;
        this.bannerUrl = urlBanner;
        this.detailsUrl = detailsUrl;
        this.title = title;
        this.description = description;
        this.width = width;
        this.height = height;
        this.clickListener = clickListener;
        Map<String, Object> extras = j();
        qx2.e(extras, "getExtras(...)");
        extras.put("inset_type", "inset");
    }

    @Override
    protected ItemPartnerInfoBinding z(View view) {
        qx2.f(view, "view");
        ItemPartnerInfoBinding bind = ItemPartnerInfoBinding.bind(view);
        qx2.e(bind, "bind(...)");
        return bind;
    }

    @Override
    public int l() {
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
    public void w(ItemPartnerInfoBinding itemPartnerInfoBinding, int position) {
        qx2.f(itemPartnerInfoBinding, "viewBinding");
        itemPartnerInfoBinding.textView.setText(this.title);
        itemPartnerInfoBinding.expandableTextView.setText(this.description);
        mu options = new sv5().i();
        qx2.e(options, "fitCenter(...)");
        sv5 fitCenterOptions = (sv5) options;
        ((RequestBuilder) ((RequestBuilder) Glide.with(itemPartnerInfoBinding.getRoot()).j().C0(this.bannerUrl)
                .a(fitCenterOptions).W(R.drawable.no_image)).V(this.width, this.height))
                .into(itemPartnerInfoBinding.imageView);
        // A null or empty detailsUrl hides the button; 8 is View.GONE, so it takes no space.
        // Otherwise the button is shown (0 is View.VISIBLE) and wired to the listener. Both
        // branches set the visibility.
        if (this.detailsUrl == null || this.detailsUrl.length() == 0) {
            itemPartnerInfoBinding.button.setVisibility(8);
        } else {
            itemPartnerInfoBinding.button.setVisibility(0);
            itemPartnerInfoBinding.button.setOnClickListener(view -> onButtonClick(this, view));
        }
    }

    /**
     * With a null listener a click does nothing.
     */
    private static final void onButtonClick(PartnerInfoItem partnerInfoItem, View view) {
        qx2.f(partnerInfoItem, "this$0");
        PartnerInfoItemClickListener partnerInfoItemClickListener = partnerInfoItem.clickListener;
        if (partnerInfoItemClickListener != null) {
            partnerInfoItemClickListener.onItemClick(partnerInfoItem);
        }
    }
}
