package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection ALL
 */
public final class FragmentOrderFinishNasBinding implements ViewBinding {
	/** Корневое представление этой привязки. */
	private final ConstraintLayout rootLayout;

	/** @noinspection unused*/
	public final AppBarLayout appBarLayout;

	/** @noinspection unused*/
	public final AppCompatImageView imageView1;

	/** @noinspection unused*/
	public final AppCompatImageView imageView2;

	/** @noinspection unused*/
	public final AppCompatImageView imageView3;

	/** @noinspection unused*/
	public final AppCompatTextView textView1;

	/** @noinspection unused*/
	public final FrameLayout frameLayout;

	/** @noinspection unused*/
	public final LinearLayout linearLayout;

	/** @noinspection unused*/
	public final Toolbar toolbar;

	/** @noinspection unused*/
	public final AppCompatTextView textView2;

	/** @noinspection unused*/
	public final View bottomView;

	/**
	 * Инфлейтит (создаёт) экземпляр {@link FragmentOrderFinishNasBinding}.
	 * @param inflater {@link LayoutInflater} для создания представления.
	 * @return созданный экземпляр привязки.
	 */
	public static FragmentOrderFinishNasBinding inflate(LayoutInflater inflater) {
		// No parent is given, so the layout root is inflated without a parent to resolve its
		// layout_* attributes against and is attached nowhere.
		return inflate(inflater, null, false);
	}

	/**
	 * Создаёт экземпляр {@link FragmentOrderFinishNasBinding}.
	 * @param inflater {@link LayoutInflater} для создания представления.
	 * @param parent необязательный {@link ViewGroup}, к которому должно быть подключено представление привязки.
	 * @param attachToParent если следует подключить корневое представление (определение корневого параметра) к родительскому.
	 * @return созданный экземпляр привязки.
	 */
	public static FragmentOrderFinishNasBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches here. The parent only supplies layout params for the root, so
		// bind always receives the layout root and never the parent.
		View root = inflater.inflate(R.layout.fragment_order_finish_nas, parent, false);
		// With attachToParent true, parent must not be null, or this throws NullPointerException.
		if(attachToParent) parent.addView(root);
		return bind(root);
	}

	/**
	 * Argument order must match the call in bind. Neighbouring parameters such as the three image
	 * views share a type, so a swap still compiles and binds the wrong view.
	 */
	private FragmentOrderFinishNasBinding(ConstraintLayout rootLayout, AppBarLayout appBarLayout, AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatTextView textView1, FrameLayout frameLayout, LinearLayout linearLayout, Toolbar toolbar, AppCompatTextView textView2, View bottomView) {
		this.rootLayout = rootLayout;
		this.appBarLayout = appBarLayout;
		this.imageView1 = imageView1;
		this.imageView2 = imageView2;
		this.imageView3 = imageView3;
		this.textView1 = textView1;
		this.frameLayout = frameLayout;
		this.linearLayout = linearLayout;
		this.toolbar = toolbar;
		this.textView2 = textView2;
		this.bottomView = bottomView;
	}

	/**
	 * Привязывает новый экземпляр к корневому представлению.
	 * @param view корневое представление для привязки.
	 * @return новый привязанный экземпляр.
	 * @throws NullPointerException если обязательное представление не найдено в корневом представлении.
	 */
	public static FragmentOrderFinishNasBinding bind(View view) {
		int id;
		// Each step stores its id before the lookup, so on a break id names the first view not
		// found. Lookup order decides which id gets reported.
		missingId: {
			id = R.id.appBarLayout;
			// A view found under this id but of another class fails here with ClassCastException,
			// not with the missing-view exception.
			AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
			if(appBarLayout == null) {
				break missingId;
			}

			id = R.id.imageView1;
			AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
			if(imageView1 == null) {
				break missingId;
			}

			id = R.id.imageView2;
			AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
			if(imageView2 == null) {
				break missingId;
			}

			id = R.id.imageView3;
			AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
			if(imageView3 == null) {
				break missingId;
			}

			id = R.id.textView1;
			AppCompatTextView textView1 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView1 == null) {
				break missingId;
			}

			id = R.id.frameLayout;
			FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
			if(frameLayout == null) {
				break missingId;
			}

			id = R.id.linearLayout;
			LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
			if(linearLayout == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
			if(toolbar == null) {
				break missingId;
			}

			id = R.id.textView2;
			AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if(textView2 == null) {
				break missingId;
			}

			id = R.id.bottomView;
			// There is no cast, so any view class with this id is accepted.
			View bottomView = ViewBindings.findChildViewById(view, id);
			if(bottomView == null) {
				break missingId;
			}

			// The root is cast only after every child was found. A missing child is reported
			// before a root of the wrong type fails with ClassCastException.
			return new FragmentOrderFinishNasBinding((ConstraintLayout) view, appBarLayout, imageView1, imageView2, imageView3, textView1, frameLayout, linearLayout, toolbar, textView2, bottomView);
		}
		String missingId = view.getResources().getResourceName(id);
		// This is reached only through a break. The message carries the full resource name of the
		// first missing id.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}
}
