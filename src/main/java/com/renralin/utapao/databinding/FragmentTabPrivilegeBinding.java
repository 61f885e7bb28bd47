/*
 * Binds a FrameLayout-rooted layout to four children: a RelativeLayout, a RecyclerView, a
 * SwipeRefreshLayout and a TextView. Both inflate overloads create the hierarchy from the layout
 * resource and pass it to bind. bind checks the children in order and builds the binding only when
 * all four exist, so every public field is non-null afterwards.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

@SuppressWarnings("ALL")
public final class FragmentTabPrivilegeBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final RelativeLayout blockMain;
	@NonNull
	public final RecyclerView rvList;
	@NonNull
	public final SwipeRefreshLayout swipeRefresh;
	@NonNull
	public final TextView tvNoResults;

	/**
	 * Private, so every instance comes from bind after its null checks.
	 */
	private FragmentTabPrivilegeBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout blockMain,
			@NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvNoResults) {
		this.rootView = rootView;
		this.blockMain = blockMain;
		this.rvList = rvList;
		this.swipeRefresh = swipeRefresh;
		this.tvNoResults = tvNoResults;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentTabPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root's layout attributes are not applied against a container.
		return FragmentTabPrivilegeBinding.inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTabPrivilegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_tab_privilege, parent, false);
		if (attachToParent) {
			// When attachToParent is true, parent must be non-null, since addView is called on it
			// directly.
			parent.addView(root);
		}
		return FragmentTabPrivilegeBinding.bind(root);
	}

	@NonNull
	public static FragmentTabPrivilegeBinding bind(@NonNull View rootView) {
		// Looks up each required view; the first missing one is reported by its ID.
		int id;
		// For example, if swipeRefresh is missing, the first two lookups pass, id is left at the
		// swipeRefresh ID, and the throw below reports it.
		missingId: {
			id = th.co.braravia.android.u_tapao.R.id.blockMain;
			RelativeLayout blockMain = rootView.findViewById(id);
			if (blockMain == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.rvList;
			RecyclerView rvList = rootView.findViewById(id);
			if (rvList == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.swipeRefresh;
			SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
			// findViewById also matches the root itself, so the ID may sit on rootView or on any
			// descendant.
			if (swipeRefresh == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.tvNoResults;
			TextView tvNoResults = rootView.findViewById(id);
			if (tvNoResults == null) {
				break missingId;
			}

			// Throws ClassCastException if the top element is not a FrameLayout.
			return new FragmentTabPrivilegeBinding((FrameLayout) rootView, blockMain, rvList, swipeRefresh,
					tvNoResults);
		}
		String missingId = rootView.getResources().getResourceName(id);
		// The absent view is signalled with a NullPointerException that carries its full resource
		// name.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
