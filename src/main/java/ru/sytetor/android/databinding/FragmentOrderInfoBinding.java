/*
 * Binds the views of the fragment_order_info layout to typed final fields so callers can reach
 * them without their own lookups. Creation runs inflate(inflater) to inflate(inflater, parent,
 * attachToParent) to bind(root) to the private constructor, and bind can also be called directly
 * on a view that was inflated elsewhere. bind looks up 30 required descendants in a fixed order
 * and throws NullPointerException naming the first absent id. The root itself must be a
 * NestedScrollView; it is returned by getRoot() and also stored in the scrollView field. An
 * instance holds nothing but view references set once in the constructor.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection ALL
 */
public final class FragmentOrderInfoBinding implements ViewBinding {
	/** Корневое представление этой привязки. */
	private final NestedScrollView rootScrollView;

	/** @noinspection unused*/
	public final ConstraintLayout constraintLayout;

	/** @noinspection unused*/
	public final ExpandableLayout expandableLayout;

	/** @noinspection unused*/
	public final View divider;

	/** @noinspection unused*/
	public final AppCompatImageView imageView1;

	/** @noinspection unused*/
	public final AppCompatImageView imageView2;

	/** @noinspection unused*/
	public final AppCompatImageView imageView3;

	/** @noinspection unused*/
	public final AppCompatImageView imageView4;

	/** @noinspection unused*/
	public final AppCompatImageView imageView5;

	/** @noinspection unused*/
	public final LinearLayoutCompat linearLayout1;

	/** @noinspection unused*/
	public final LinearLayoutCompat linearLayout2;

	/** @noinspection unused*/
	public final LinearLayoutCompat linearLayout3;

	/** @noinspection unused*/
	public final NestedScrollView scrollView;

	/** @noinspection unused*/
	public final RecyclerView recyclerView;

	/** @noinspection unused*/
	public final AppCompatTextView textView1;

	/** @noinspection unused*/
	public final AppCompatTextView textView2;

	/** @noinspection unused*/
	public final AppCompatTextView textView3;

	/** @noinspection unused*/
	public final AppCompatTextView textView4;

	/** @noinspection unused*/
	public final AppCompatTextView textView5;

	/** @noinspection unused*/
	public final AppCompatTextView textView6;

	/** @noinspection unused*/
	public final AppCompatTextView textView7;

	/** @noinspection unused*/
	public final AppCompatTextView textView8;

	/** @noinspection unused*/
	public final AppCompatTextView textView9;

	/** @noinspection unused*/
	public final AppCompatTextView textView10;

	/** @noinspection unused*/
	public final AppCompatTextView textView11;

	/** @noinspection unused*/
	public final AppCompatTextView textView12;

	/** @noinspection unused*/
	public final AppCompatTextView textView13;

	/** @noinspection unused*/
	public final AppCompatTextView textView14;

	/** @noinspection unused*/
	public final AppCompatTextView textView15;

	/** @noinspection unused*/
	public final AppCompatTextView textView16;

	/** @noinspection unused*/
	public final AppCompatTextView textView17;

	/** @noinspection unused*/
	public final AppCompatTextView textView18;

	/**
	 * Инфлейтит (создаёт) экземпляр {@link FragmentOrderInfoBinding}.
	 * @param inflater {@link LayoutInflater} для создания представления.
	 * @return созданный экземпляр привязки.
	 */
	public static FragmentOrderInfoBinding inflate(LayoutInflater inflater) {
		// With no parent and no attaching, the root gets no layout params from a parent, so the
		// caller must supply them when adding it to a container.
		return inflate(inflater, null, false);
	}

	/**
	 * Создаёт экземпляр {@link FragmentOrderInfoBinding}.
	 * @param inflater {@link LayoutInflater} для создания представления.
	 * @param parent необязательный {@link ViewGroup}, к которому должно быть подключено представление привязки.
	 * @param attachToParent если следует подключить корневое представление (определение корневого параметра) к родительскому.
	 * @return созданный экземпляр привязки.
	 */
	public static FragmentOrderInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here even when a parent is given: the parent is used only
		// to build the root's layout params, and attaching is done separately below so bind always
		// receives the layout root itself.
		View root = inflater.inflate(R.layout.fragment_order_info, parent, false);
		// When attachToParent is true, parent must be non-null, or this addView call throws
		// NullPointerException. The root is added before bind runs, so if bind then throws, the
		// partly bound view stays in the parent.
		if(attachToParent) parent.addView(root);
		// The root is bound after the optional attach. A missing required view therefore surfaces
		// from this call, not from inflate.
		return bind(root);
	}

	/**
	 * Private, so instances come only from bind, which has already checked that every argument is
	 * non-null.
	 */
	private FragmentOrderInfoBinding(NestedScrollView rootScrollView, ConstraintLayout constraintLayout, ExpandableLayout expandableLayout, View divider, AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4, AppCompatImageView imageView5, LinearLayoutCompat linearLayout1, LinearLayoutCompat linearLayout2, LinearLayoutCompat linearLayout3, NestedScrollView scrollView, RecyclerView recyclerView, AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10, AppCompatTextView textView11, AppCompatTextView textView12, AppCompatTextView textView13, AppCompatTextView textView14, AppCompatTextView textView15, AppCompatTextView textView16, AppCompatTextView textView17, AppCompatTextView textView18) {
		this.rootScrollView = rootScrollView;
		this.constraintLayout = constraintLayout;
		this.expandableLayout = expandableLayout;
		this.divider = divider;
		this.imageView1 = imageView1;
		this.imageView2 = imageView2;
		this.imageView3 = imageView3;
		this.imageView4 = imageView4;
		this.imageView5 = imageView5;
		this.linearLayout1 = linearLayout1;
		this.linearLayout2 = linearLayout2;
		this.linearLayout3 = linearLayout3;
		// scrollView receives the same object as rootScrollView, because bind passes the root view
		// for both.
		this.scrollView = scrollView;
		this.recyclerView = recyclerView;
		this.textView1 = textView1;
		this.textView2 = textView2;
		this.textView3 = textView3;
		this.textView4 = textView4;
		this.textView5 = textView5;
		this.textView6 = textView6;
		this.textView7 = textView7;
		this.textView8 = textView8;
		this.textView9 = textView9;
		this.textView10 = textView10;
		this.textView11 = textView11;
		this.textView12 = textView12;
		this.textView13 = textView13;
		this.textView14 = textView14;
		this.textView15 = textView15;
		this.textView16 = textView16;
		this.textView17 = textView17;
		this.textView18 = textView18;
	}

	/**
	 * Привязывает новый экземпляр к корневому представлению.
	 * @param view корневое представление для привязки.
	 * @return новый привязанный экземпляр.
	 * @throws NullPointerException если обязательное представление не найдено в корневом представлении.
	 */
	public static FragmentOrderInfoBinding bind(View view) {
		// id is declared outside the labeled block so that, after a break, it still holds the id
		// of the view that was not found, and the code after the block can use it for the message.
		int id;
		// Each failed lookup breaks out of this block and skips the return, so control only
		// reaches the code after the block when something is missing. Checks run top to bottom and
		// stop at the first gap. For example, if both divider and textView5 are absent, the
		// message names divider.
		missingId: {
			id = R.id.constraintLayout;
			// findChildViewById searches the descendants of view and returns null when no view has
			// the id. If a view with the id exists but has another type, the cast throws
			// ClassCastException instead of reaching the null check.
			ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
			if(constraintLayout == null) {
				break missingId;
			}

			id = R.id.expandableLayout;
			ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(view, id);
			if(expandableLayout == null) {
				break missingId;
			}

			id = R.id.divider;
			View divider = ViewBindings.findChildViewById(view, id);
			if(divider == null) {
				break missingId;
			}

			// The field is named imageView1 but is looked up by the id orderImageView1, so a
			// layout search by the field name will not find it. The same holds for imageView2,
			// imageView3, textView1 and textView2.
			id = R.id.orderImageView1;
			AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
			if(imageView1 == null) {
				break missingId;
			}

			id = R.id.orderImageView2;
			AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
			if(imageView2 == null) {
				break missingId;
			}

			id = R.id.orderImageView3;
			AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
			if(imageView3 == null) {
				break missingId;
			}

			// From here the image ids match the field names again, so renaming an id in the layout
			// requires changing the matching R.id reference here.
			id = R.id.imageView4;
			AppCompatImageView imageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
			if(imageView4 == null) {
				break missingId;
			}

			id = R.id.imageView5;
			AppCompatImageView imageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
			if(imageView5 == null) {
				break missingId;
			}

			id = R.id.linearLayout1;
			LinearLayoutCompat linearLayout1 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
			if(linearLayout1 == null) {
				break missingId;
			}

			id = R.id.linearLayout2;
			LinearLayoutCompat linearLayout2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
			if(linearLayout2 == null) {
				break missingId;
			}

			id = R.id.linearLayout3;
			LinearLayoutCompat linearLayout3 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
			if(linearLayout3 == null) {
				break missingId;
			}

			// This is not a lookup: the root itself is cast, so it cannot be missing, but a root
			// that is not a NestedScrollView throws ClassCastException here. The same cast is
			// repeated at construction below.
			NestedScrollView scrollView = (NestedScrollView) view;

			id = R.id.recyclerView;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
			if(recyclerView == null) {
				break missingId;
			}

			// The text view ids switch back to the order prefix only for the first two, then use
			// plain textViewN names through textView18.
			id = R.id.orderTextView1;
			AppCompatTextView textView1 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView1 == null) {
				break missingId;
			}

			id = R.id.orderTextView2;
			AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView2 == null) {
				break missingId;
			}

			id = R.id.textView3;
			AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView3 == null) {
				break missingId;
			}

			id = R.id.textView4;
			AppCompatTextView textView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView4 == null) {
				break missingId;
			}

			id = R.id.textView5;
			AppCompatTextView textView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView5 == null) {
				break missingId;
			}

			id = R.id.textView6;
			AppCompatTextView textView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView6 == null) {
				break missingId;
			}

			id = R.id.textView7;
			AppCompatTextView textView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView7 == null) {
				break missingId;
			}

			id = R.id.textView8;
			AppCompatTextView textView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView8 == null) {
				break missingId;
			}

			id = R.id.textView9;
			AppCompatTextView textView9 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView9 == null) {
				break missingId;
			}

			id = R.id.textView10;
			AppCompatTextView textView10 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView10 == null) {
				break missingId;
			}

			id = R.id.textView11;
			AppCompatTextView textView11 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView11 == null) {
				break missingId;
			}

			id = R.id.textView12;
			AppCompatTextView textView12 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView12 == null) {
				break missingId;
			}

			id = R.id.textView13;
			AppCompatTextView textView13 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView13 == null) {
				break missingId;
			}

			id = R.id.textView14;
			AppCompatTextView textView14 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView14 == null) {
				break missingId;
			}

			id = R.id.textView15;
			AppCompatTextView textView15 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView15 == null) {
				break missingId;
			}

			id = R.id.textView16;
			AppCompatTextView textView16 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView16 == null) {
				break missingId;
			}

			id = R.id.textView17;
			AppCompatTextView textView17 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView17 == null) {
				break missingId;
			}

			id = R.id.textView18;
			AppCompatTextView textView18 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView18 == null) {
				break missingId;
			}

			// Reached only when all lookups succeeded. Argument order must match the constructor's
			// parameter list exactly, because most parameters share a type and a swap would
			// compile but bind the wrong view.
			return new FragmentOrderInfoBinding((NestedScrollView) view, constraintLayout, expandableLayout, divider, imageView1, imageView2, imageView3, imageView4, imageView5, linearLayout1, linearLayout2, linearLayout3, scrollView, recyclerView, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18);
		}
		// getResourceName turns the numeric id held in id into its full package:type/entry name
		// for the message. It throws Resources.NotFoundException if the id is not present in the
		// view's resources.
		String missingId = view.getResources().getResourceName(id);
		// NullPointerException is thrown rather than returning null, so callers never get a
		// binding with a missing field.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Returns the view bind was given, already cast to NestedScrollView. This is the same object
	 * exposed through scrollView.
	 */
	@Override
	public NestedScrollView getRoot() {
		return rootScrollView;
	}
}
