/*
 * Binds the adapter_item_country layout, a LinearLayout root with three TextViews: firstText,
 * secondText and titleText. bind looks them up in that order and throws NullPointerException with
 * the resource name of the first id not found. inflate creates the views and passes the new root
 * to bind.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import inc.tiptoppay.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterItemCountryBinding implements ViewBinding {
	public final TextView firstText;
	public final TextView secondText;
	private final LinearLayout rootView;
	public final TextView titleText;

	private AdapterItemCountryBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
		this.rootView = linearLayout;
		this.firstText = textView;
		this.secondText = textView2;
		this.titleText = textView3;
	}

	@Override // unnamed.ViewBinding
	public final LinearLayout getRoot() {
		return this.rootView;
	}

	public static AdapterItemCountryBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static AdapterItemCountryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View inflate = layoutInflater.inflate(R.layout.adapter_item_country, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public static AdapterItemCountryBinding bind(View view) {
		// i is set before the first two lookups and in the failing title branch, so it always
		// holds the id being sought when a lookup returns null. If the first and second texts
		// exist but the title does not, i becomes the title id and the message names it.
		int i = R.id.adapter_item_country_first_text;
		TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.adapter_item_country_first_text);
		if (textView != null) {
			i = R.id.adapter_item_country_second_text;
			TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.adapter_item_country_second_text);
			if (textView2 != null) {
				int titleId = R.id.title;
				TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
				if (textView3 != null) {
					return new AdapterItemCountryBinding((LinearLayout) view, textView, textView2, textView3);
				}
				i = titleId;
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
}
