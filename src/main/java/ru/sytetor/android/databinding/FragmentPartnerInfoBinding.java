package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection ALL
 */
public final class FragmentPartnerInfoBinding implements ViewBinding {
	/** Корневое представление этой привязки. */
	private final ConstraintLayout rootLayout;

	/** @noinspection unused*/
	public final RecyclerView recyclerView;

	/**
	 * Инфлейтит (создаёт) экземпляр {@link FragmentPartnerInfoBinding}.
	 * @param inflater {@link LayoutInflater} для создания представления.
	 * @return созданный экземпляр привязки.
	 */
	public static FragmentPartnerInfoBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Создаёт экземпляр {@link FragmentPartnerInfoBinding}.
	 * @param inflater {@link LayoutInflater} для создания представления.
	 * @param parent необязательный {@link ViewGroup}, к которому должно быть подключено представление привязки.
	 * @param attachToParent если следует подключить корневое представление (определение корневого параметра) к родительскому.
	 * @return созданный экземпляр привязки.
	 */
	public static FragmentPartnerInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_partner_info, parent, false);
		// With attachToParent true, parent must not be null, or this throws NullPointerException.
		if(attachToParent) parent.addView(root);
		return bind(root);
	}

	private FragmentPartnerInfoBinding(ConstraintLayout rootLayout, RecyclerView recyclerView) {
		this.rootLayout = rootLayout;
		this.recyclerView = recyclerView;
	}

	/**
	 * Привязывает новый экземпляр к корневому представлению.
	 * @param view корневое представление для привязки.
	 * @return новый привязанный экземпляр.
	 * @throws NullPointerException если обязательное представление не найдено в корневом представлении.
	 */
	public static FragmentPartnerInfoBinding bind(View view) {
		// There is only one required child, so a miss throws here directly instead of breaking out
		// of a labeled block. The message names this id.
		int id = R.id.recyclerView;
		RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
		if(recyclerView == null) {
			String missingId = view.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// The root is cast only after the child was found. A root that is not a ConstraintLayout
		// fails with ClassCastException.
		return new FragmentPartnerInfoBinding((ConstraintLayout) view, recyclerView);
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}
}
