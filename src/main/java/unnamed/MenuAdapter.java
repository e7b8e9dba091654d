/*
 * Shows menu entries in a RecyclerView, inflating one item_menu row per entry and passing taps to
 * a callback given at construction. onBindViewHolder picks a bind method by the item's subtype.
 * Plain items get a title and an icon. Bonuses add an amount label, and Subscription adds an order
 * counter on a gradient background when colors are present. Each view holder keeps the item it
 * last bound, so its click listener can hand that item to the callback.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.ItemMenuBinding;

public final class MenuAdapter extends ListAdapter<MenuItemPresentationModel, MenuAdapter.MenuItemViewHolder> {

    /**
     * Called with the tapped row's item; view holders reach it through getOnMenuItemClicked.
     */
    private final Function1<MenuItemPresentationModel, Unit> onMenuItemClicked;

    /**
     * @param onMenuItemClicked callback
     */
    public MenuAdapter(Function1<? super MenuItemPresentationModel, Unit> onMenuItemClicked) {
        // Diffing comes from MenuItemPresentationModel's companion callback, so update the list through submitList
        // and let that callback decide which rows change.
        super(MenuItemPresentationModel.Companion.getDiffCallback());
        Intrinsics.checkNotNullParameter(onMenuItemClicked, "onMenuItemClicked");
        this.onMenuItemClicked = (Function1<MenuItemPresentationModel, Unit>) onMenuItemClicked;
    }

    /**
     * Static accessor the view holder's click handler uses to get the adapter's callback.
     */
    public static final Function1 getOnMenuItemClicked(MenuAdapter menuAdapter) {
        return menuAdapter.onMenuItemClicked;
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MenuItemPresentationModel item = getItem(position);
        // Throws at once if the list holds null at this position, since every bind method needs a
        // non-null model.
        Intrinsics.checkNotNull(item);
        MenuItemPresentationModel menuItem = item;
        // Bonuses and Subscription get extra views. Any other MenuItemPresentationModel falls back to just a title
        // and an icon.
        if (menuItem instanceof MenuItemPresentationModel.Bonuses) {
            holder.bindBonus((MenuItemPresentationModel.Bonuses) menuItem);
        } else if (menuItem instanceof MenuItemPresentationModel.Subscription) {
            holder.bindSubscription((MenuItemPresentationModel.Subscription) menuItem);
        } else {
            holder.bindBase(menuItem);
        }
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to itself, while the parent
        // still supplies layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new MenuItemViewHolder(inflate);
    }

    public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemMenuBinding binding;

        /**
         * Null until the first bind; the click handler ignores taps while it is null.
         */
        private MenuItemPresentationModel currentItem;

        public MenuItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            ItemMenuBinding bind = ItemMenuBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            this.binding = bind;
            MenuItemViewHolder menuItemViewHolder = this;
            // The listener is set once per holder and reads currentItem at tap time, so a recycled
            // holder reports the item it was most recently bound to.
            bind.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MenuItemViewHolder._init_$lambda$5(MenuAdapter.this, menuItemViewHolder, view);
                }
            });
        }

        public static final void _init_$lambda$5(MenuAdapter this$0, MenuItemViewHolder this$1, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            Function1 access$getOnMenuItemClicked = getOnMenuItemClicked(this$0);
            MenuItemPresentationModel listItem = this$1.currentItem;
            // A tap before any bind does nothing.
            if (listItem == null) {
                return;
            }
            access$getOnMenuItemClicked.invoke(listItem);
        }

        public final void bindBase(MenuItemPresentationModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            this.currentItem = model;
            // Hides the extra views so a recycled holder that earlier showed a bonus or
            // subscription row doesn't keep them; bindBonus and bindSubscription call this first
            // and then show what they need again.
            this.binding.textView2.setVisibility(View.GONE);
            this.binding.cardView.setVisibility(View.GONE);
            this.binding.textView3.setVisibility(View.GONE);
            this.binding.textView1.setText(this.itemView.getContext().getString(model.getTitleRes()));
            this.binding.imageView.setImageResource(model.getIconRes());
        }

        public final void bindBonus(MenuItemPresentationModel.Bonuses model) {
            Intrinsics.checkNotNullParameter(model, "model");
            bindBase(model);
            this.binding.textView2.setVisibility(View.VISIBLE);
            // The title resource is formatted with the amount as its argument, so an amount of 150
            // fills the string's placeholder with 150, and textView2 shows 150 on its own.
            this.binding.textView1.setText(this.itemView.getContext().getString(model.getTitleRes(), Integer.valueOf(model.getAmount())));
            this.binding.textView2.setText(String.valueOf(model.getAmount()));
        }

        @SuppressLint({"SetTextI18n"})
        public final void bindSubscription(MenuItemPresentationModel.Subscription model) {
            Intrinsics.checkNotNullParameter(model, "model");
            bindBase(model);
            // Without colors the row stays as bindBase left it, with the counter and card hidden.
            if (model.getColors() != null) {
                this.binding.textView3.setVisibility(View.VISIBLE);
                this.binding.cardView.setVisibility(View.VISIBLE);
                // Shows remaining over cap, so 3 and 10 give "3/10".
                this.binding.textView3.setText(model.getOrdersRemaining() + "/" + model.getOrdersCap());
                // get(1) needs at least two colors; the first is the top of the gradient and the
                // second the bottom.
                String colorStart = model.getColors().get(0);
                String colorEnd = model.getColors().get(1);
                GradientDrawable gradient = AppUtils.Companion.createGradientDrawable(colorStart, colorEnd, GradientDrawable.Orientation.TOP_BOTTOM);
                // A radius of 0 gives square corners.
                gradient.setCornerRadius(0.0f);
                this.binding.textView3.setBackground(gradient);
            }
        }
    }
}
