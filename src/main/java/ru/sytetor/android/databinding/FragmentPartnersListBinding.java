package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.sytetor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection ALL
 */
public final class FragmentPartnersListBinding implements ViewBinding {
	/** Корневое представление этой привязки. */
	private final ConstraintLayout rootLayout;

	/** @noinspection unused*/
	public final LinearLayout linearLayout;

	/** @noinspection unused*/
	public final RecyclerView recyclerView;

	/**
	 * Инфлейтит (создаёт) экземпляр {@link FragmentPartnersListBinding}.
	 * @param inflater {@link LayoutInflater} для создания представления.
	 * @return созданный экземпляр привязки.
	 */
	public static FragmentPartnersListBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Создаёт экземпляр {@link FragmentPartnersListBinding}.
	 * @param inflater {@link LayoutInflater} для создания представления.
	 * @param parent необязательный {@link ViewGroup}, к которому должно быть подключено представление привязки.
	 * @param attachToParent если следует подключить корневое представление (определение корневого параметра) к родительскому.
	 * @return созданный экземпляр привязки.
	 */
	public static FragmentPartnersListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches here, so bind always receives the layout root. With
		// attachToParent true, parent must not be null.
		View root = inflater.inflate(R.layout.fragment_partners_list, parent, false);
		if(attachToParent) parent.addView(root);
		return bind(root);
	}

	private FragmentPartnersListBinding(ConstraintLayout rootLayout, LinearLayout linearLayout, RecyclerView recyclerView) {
		this.rootLayout = rootLayout;
		this.linearLayout = linearLayout;
		this.recyclerView = recyclerView;
	}

	/**
	 * Привязывает новый экземпляр к корневому представлению.
	 * @param view корневое представление для привязки.
	 * @return новый привязанный экземпляр.
	 * @throws NullPointerException если обязательное представление не найдено в корневом представлении.
	 */
	public static FragmentPartnersListBinding bind(View view) {
		int id;
		// Each step sets id before its lookup, so a break leaves id on the first missing view, and
		// the exception below reports it.
		missingId: {
			// Field and id names differ: linearLayout uses partnersLinearLayout and recyclerView
			// uses partnersRecyclerView.
			id = R.id.partnersLinearLayout;
			LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
			if(linearLayout == null) {
				break missingId;
			}

			id = R.id.partnersRecyclerView;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
			if(recyclerView == null) {
				break missingId;
			}

			// The root is cast only after both children were found. A root that is not a
			// ConstraintLayout fails with ClassCastException.
			return new FragmentPartnersListBinding((ConstraintLayout) view, linearLayout, recyclerView);
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}
}
