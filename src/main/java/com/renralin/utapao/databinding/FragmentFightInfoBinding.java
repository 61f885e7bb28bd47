/*
 * Binds a FrameLayout-rooted layout to nine children: two LinearLayouts, an ImageView, a
 * DiscreteScrollView, a RecyclerView, a SwipeRefreshLayout and three TextViews. inflate builds the
 * hierarchy from the layout resource and hands it to bind. bind resolves the children in
 * declaration order and returns a binding only if every lookup succeeds. The binding then holds
 * final, non-null references, and the hierarchy stays reachable through getRoot.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

@SuppressWarnings("ALL")
public final class FragmentFightInfoBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final LinearLayout btnDate;
	@NonNull
	public final ImageView btnRefreshUpdate;
	@NonNull
	public final LinearLayout linearLayout3;
	@NonNull
	public final DiscreteScrollView pickerDate;
	@NonNull
	public final RecyclerView rvList;
	@NonNull
	public final SwipeRefreshLayout swipeRefresh;
	@NonNull
	public final TextView tvDate;
	@NonNull
	public final TextView tvNoResults;
	@NonNull
	public final TextView tvUpdateDate;

	/**
	 * Private, so instances only come from bind, after every child has been confirmed present.
	 */
	private FragmentFightInfoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnDate,
			@NonNull ImageView btnRefreshUpdate, @NonNull LinearLayout linearLayout3,
			@NonNull DiscreteScrollView pickerDate, @NonNull RecyclerView rvList,
			@NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvDate, @NonNull TextView tvNoResults,
			@NonNull TextView tvUpdateDate) {
		this.rootView = rootView;
		this.btnDate = btnDate;
		this.btnRefreshUpdate = btnRefreshUpdate;
		this.linearLayout3 = linearLayout3;
		this.pickerDate = pickerDate;
		this.rvList = rvList;
		this.swipeRefresh = swipeRefresh;
		this.tvDate = tvDate;
		this.tvNoResults = tvNoResults;
		this.tvUpdateDate = tvUpdateDate;
	}

	/**
	 * Narrows the return type to FrameLayout, the root passed to bind.
	 */
	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentFightInfoBinding inflate(@NonNull LayoutInflater inflater) {
		// Supplies no parent, so layout attributes on the root element are not resolved against a
		// container.
		return FragmentFightInfoBinding.inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentFightInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// parent, if given, only supplies layout params here; attaching happens separately below.
		View root = inflater.inflate(R.layout.fragment_fight_info, parent, false);
		if (attachToParent) {
			// Requires a non-null parent when attachToParent is true, since addView is called on
			// it.
			parent.addView(root);
		}
		return FragmentFightInfoBinding.bind(root);
	}

	@NonNull
	public static FragmentFightInfoBinding bind(@NonNull View rootView) {
		// Looks up each required view; the first missing one is reported by its ID.
		int id;
		// For example, if pickerDate is missing, the three earlier lookups succeed, the break
		// leaves id at the pickerDate ID, and the exception names that ID.
		missingId: {
			id = th.co.braravia.android.u_tapao.R.id.btnDate;
			LinearLayout btnDate = rootView.findViewById(id);
			if (btnDate == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.btnRefreshUpdate;
			ImageView btnRefreshUpdate = rootView.findViewById(id);
			if (btnRefreshUpdate == null) {
				break missingId;
			}

			id = R.id.linearLayout3;
			LinearLayout linearLayout3 = rootView.findViewById(id);
			if (linearLayout3 == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.pickerDate;
			// The assignment casts to DiscreteScrollView, so the layout must declare that class,
			// or a subclass, under this ID.
			DiscreteScrollView pickerDate = rootView.findViewById(id);
			if (pickerDate == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.rvList;
			RecyclerView rvList = rootView.findViewById(id);
			if (rvList == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.swipeRefresh;
			SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
			if (swipeRefresh == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.tvDate;
			TextView tvDate = rootView.findViewById(id);
			if (tvDate == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.tvNoResults;
			TextView tvNoResults = rootView.findViewById(id);
			if (tvNoResults == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.tvUpdateDate;
			TextView tvUpdateDate = rootView.findViewById(id);
			if (tvUpdateDate == null) {
				break missingId;
			}

			// A top element other than FrameLayout makes this cast throw ClassCastException.
			return new FragmentFightInfoBinding((FrameLayout) rootView, btnDate, btnRefreshUpdate, linearLayout3,
					pickerDate, rvList, swipeRefresh, tvDate, tvNoResults, tvUpdateDate);
		}
		// The message holds the full package:type/entry name of the first ID that was not found.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
