package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection ALL
 */
public final class FragmentPartnersBannerBinding implements ViewBinding {
	/** Корневое представление этой привязки. */
	private final ConstraintLayout rootLayout;

	/** @noinspection unused*/
	public final ImageView imageView;

	/** @noinspection unused*/
	public final FrameLayout frameLayout;

	/** @noinspection unused*/
	public final ShapeableImageView bannerImage;

	/** @noinspection unused*/
	public final AppCompatButton button;

	/** @noinspection unused*/
	public final TextView textView1;

	/** @noinspection unused*/
	public final TextView textView2;

	/** @noinspection unused*/
	public final CardView cardView;

	/** @noinspection unused*/
	public final ConstraintLayout contentLayout;

	/**
	 * Инфлейтит (создаёт) экземпляр {@link FragmentPartnersBannerBinding}.
	 * @param inflater {@link LayoutInflater} для создания представления.
	 * @return созданный экземпляр привязки.
	 */
	public static FragmentPartnersBannerBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Создаёт экземпляр {@link FragmentPartnersBannerBinding}.
	 * @param inflater {@link LayoutInflater} для создания представления.
	 * @param parent необязательный {@link ViewGroup}, к которому должно быть подключено представление привязки.
	 * @param attachToParent если следует подключить корневое представление (определение корневого параметра) к родительскому.
	 * @return созданный экземпляр привязки.
	 */
	public static FragmentPartnersBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches here, so bind always receives the layout root. With
		// attachToParent true, parent must not be null.
		View root = inflater.inflate(R.layout.fragment_partners_banner, parent, false);
		if(attachToParent) parent.addView(root);
		return bind(root);
	}

	/**
	 * Argument order must match the call in bind. textView1 and textView2 share a type, so
	 * swapping them still compiles.
	 */
	private FragmentPartnersBannerBinding(ConstraintLayout rootLayout, ImageView imageView, FrameLayout frameLayout, ShapeableImageView bannerImage, AppCompatButton button, TextView textView1, TextView textView2, CardView cardView, ConstraintLayout contentLayout) {
		this.rootLayout = rootLayout;
		this.imageView = imageView;
		this.frameLayout = frameLayout;
		this.bannerImage = bannerImage;
		this.button = button;
		this.textView1 = textView1;
		this.textView2 = textView2;
		this.cardView = cardView;
		this.contentLayout = contentLayout;
	}

	/**
	 * Привязывает новый экземпляр к корневому представлению.
	 * @param view корневое представление для привязки.
	 * @return новый привязанный экземпляр.
	 * @throws NullPointerException если обязательное представление не найдено в корневом представлении.
	 */
	public static FragmentPartnersBannerBinding bind(View view) {
		int id;
		// Each step sets id before its lookup, so a break leaves id on the first view not found,
		// and the exception below reports it.
		missingId: {
			id = R.id.imageView;
			ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
			if(imageView == null) {
				break missingId;
			}

			// Field and id names differ: frameLayout uses bannerFrameLayout, and textView1 and
			// textView2 use bannerTextView1 and bannerTextView2.
			id = R.id.bannerFrameLayout;
			FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
			if(frameLayout == null) {
				break missingId;
			}

			id = R.id.bannerImage;
			ShapeableImageView bannerImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
			if(bannerImage == null) {
				break missingId;
			}

			id = R.id.button;
			AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, id);
			if(button == null) {
				break missingId;
			}

			id = R.id.bannerTextView1;
			TextView textView1 = (TextView) ViewBindings.findChildViewById(view, id);
			if(textView1 == null) {
				break missingId;
			}

			id = R.id.bannerTextView2;
			TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
			if(textView2 == null) {
				break missingId;
			}

			id = R.id.cardView;
			CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
			if(cardView == null) {
				break missingId;
			}

			// contentLayout is the root itself, not a child lookup. contentLayout, rootLayout and
			// getRoot all refer to one object.
			ConstraintLayout contentLayout = (ConstraintLayout) view;

			// This cast repeats the one just above, so it cannot fail here. A root of the wrong
			// type fails above with ClassCastException, after all children were found.
			return new FragmentPartnersBannerBinding((ConstraintLayout) view, imageView, frameLayout, bannerImage, button, textView1, textView2, cardView, contentLayout);
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}
}
