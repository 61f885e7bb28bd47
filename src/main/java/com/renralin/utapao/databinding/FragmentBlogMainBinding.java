/*
 * Binds a FrameLayout-rooted layout to nine children: an EditText, a RelativeLayout, two
 * LinearLayouts, two ImageViews, a RecyclerView, a SwipeRefreshLayout and a TextView. Both inflate
 * overloads create the hierarchy from the layout resource and pass it to bind. bind looks up each
 * child in a fixed order and constructs the binding only when all of them exist. Each public field
 * is final and non-null, and getRoot returns the FrameLayout that was bound.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

@SuppressWarnings("ALL")
public final class FragmentBlogMainBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final EditText autoSearch;
	@NonNull
	public final RelativeLayout blockMain;
	@NonNull
	public final LinearLayout blockSearch;
	@NonNull
	public final ImageView btnSearch;
	@NonNull
	public final ImageView ivTabCurve;
	@NonNull
	public final LinearLayout linearLayout4;
	@NonNull
	public final RecyclerView rvList;
	@NonNull
	public final SwipeRefreshLayout swipeRefresh;
	@NonNull
	public final TextView tvNoResults;

	/**
	 * Private, so the non-null contract on the fields depends only on bind's checks.
	 */
	private FragmentBlogMainBinding(@NonNull FrameLayout rootView, @NonNull EditText autoSearch,
			@NonNull RelativeLayout blockMain, @NonNull LinearLayout blockSearch, @NonNull ImageView btnSearch,
			@NonNull ImageView ivTabCurve, @NonNull LinearLayout linearLayout4, @NonNull RecyclerView rvList,
			@NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvNoResults) {
		this.rootView = rootView;
		this.autoSearch = autoSearch;
		this.blockMain = blockMain;
		this.blockSearch = blockSearch;
		this.btnSearch = btnSearch;
		this.ivTabCurve = ivTabCurve;
		this.linearLayout4 = linearLayout4;
		this.rvList = rvList;
		this.swipeRefresh = swipeRefresh;
		this.tvNoResults = tvNoResults;
	}

	/**
	 * Returns the FrameLayout type rather than View, so callers need no cast to reach the root.
	 */
	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentBlogMainBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent given, the root's layout attributes are not applied against any
		// container.
		return FragmentBlogMainBinding.inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentBlogMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating against parent without attaching gives the root layout params that fit that
		// parent type.
		View root = inflater.inflate(R.layout.fragment_blog_main, parent, false);
		// When attachToParent is true, parent must be non-null because addView is called on it.
		// When it is false, adding the root is left to the caller.
		if (attachToParent) {
			parent.addView(root);
		}
		return FragmentBlogMainBinding.bind(root);
	}

	@NonNull
	public static FragmentBlogMainBinding bind(@NonNull View rootView) {
		// Looks up each required view; the first missing one is reported by its ID.
		int id;
		// A break jumps past the return with id still naming the failed lookup. For example, if
		// rvList is absent, the six earlier lookups succeed, id keeps the rvList ID, and the throw
		// below reports it.
		missingId: {
			id = th.co.braravia.android.u_tapao.R.id.autoSearch;
			EditText autoSearch = rootView.findViewById(id);
			if (autoSearch == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.blockMain;
			RelativeLayout blockMain = rootView.findViewById(id);
			if (blockMain == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.blockSearch;
			LinearLayout blockSearch = rootView.findViewById(id);
			if (blockSearch == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.btnSearch;
			ImageView btnSearch = rootView.findViewById(id);
			if (btnSearch == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.ivTabCurve;
			ImageView ivTabCurve = rootView.findViewById(id);
			if (ivTabCurve == null) {
				break missingId;
			}

			// linearLayout4 is required like every other child, so a layout without this ID fails
			// to bind.
			id = R.id.linearLayout4;
			LinearLayout linearLayout4 = rootView.findViewById(id);
			if (linearLayout4 == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.rvList;
			RecyclerView rvList = rootView.findViewById(id);
			if (rvList == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.swipeRefresh;
			// Only presence and type are checked here; bind does not verify how the found views
			// are nested relative to one another.
			SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
			if (swipeRefresh == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.tvNoResults;
			TextView tvNoResults = rootView.findViewById(id);
			if (tvNoResults == null) {
				break missingId;
			}

			// The cast requires the layout's top element to be a FrameLayout, even when all
			// children were found.
			return new FragmentBlogMainBinding((FrameLayout) rootView, autoSearch, blockMain, blockSearch, btnSearch,
					ivTabCurve, linearLayout4, rvList, swipeRefresh, tvNoResults);
		}
		String missingId = rootView.getResources().getResourceName(id);
		// getResourceName produces the full package:type/entry name for the missing ID, which is
		// placed in the message.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
