/*
 * Binds the add_card_bottomsheet layout: a ConstraintLayout root with two icons, a MaterialButton
 * and two TextViews. bind looks up five children in a fixed order and returns a binding only when
 * all are found. The root itself is stored both as rootView and as contentLayout.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddCardBottomsheetBinding implements ViewBinding {
	private final ConstraintLayout rootView;
	public final MaterialButton button;
	/**
	 * Same object as rootView, because bind passes the cast root for both constructor arguments.
	 */
	public final ConstraintLayout contentLayout;
	public final ImageView firstIcon;
	public final TextView firstText;
	public final ImageView secondIcon;
	public final TextView secondText;

	/**
	 * Arguments run first icon, button, second icon, content layout, then the two texts. The two
	 * ImageView and two TextView arguments can be swapped without a compile error, so bind must
	 * keep this order.
	 */
	private AddCardBottomsheetBinding(ConstraintLayout constraintLayout, ImageView imageView, MaterialButton materialButton, ImageView imageView2, ConstraintLayout constraintLayout2, TextView textView, TextView textView2) {
		this.rootView = constraintLayout;
		this.firstIcon = imageView;
		this.button = materialButton;
		this.secondIcon = imageView2;
		this.contentLayout = constraintLayout2;
		this.firstText = textView;
		this.secondText = textView2;
	}

	public static AddCardBottomsheetBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static AddCardBottomsheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View inflate = layoutInflater.inflate(R.layout.add_card_bottomsheet, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public static AddCardBottomsheetBinding bind(View view) {
		// i is set before each lookup, so when one returns null the nested ifs fall through to the
		// throw with i naming that view; a missing txt_hint, for example, reports txt_hint.
		int i = R.id.first_icon;
		ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.first_icon);
		if (imageView != null) {
			i = R.id.add_card_bottomsheet_button;
			MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.add_card_bottomsheet_button);
			if (materialButton != null) {
				// secondIcon is bound from the close_img_blue id.
				i = R.id.close_img_blue;
				ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.close_img_blue);
				if (imageView2 != null) {
					// The root cast comes after three lookups, so a root of another type fails
					// only when those first three children exist.
					ConstraintLayout constraintLayout = (ConstraintLayout) view;
					i = R.id.add_card_bottomsheet_text_desc;
					TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.add_card_bottomsheet_text_desc);
					if (textView != null) {
						i = R.id.txt_hint;
						TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_hint);
						if (textView2 != null) {
							return new AddCardBottomsheetBinding(constraintLayout, imageView, materialButton, imageView2, constraintLayout, textView, textView2);
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}

	@Override // unnamed.ViewBinding
	public final ConstraintLayout getRoot() {
		return this.rootView;
	}
}
