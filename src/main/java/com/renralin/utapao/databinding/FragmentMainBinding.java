/*
 * Binds a FrameLayout-rooted layout to its single required RecyclerView. inflate creates the
 * hierarchy from the layout resource and delegates to bind, which returns a binding only when that
 * child exists.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

@SuppressWarnings("ALL")
public final class FragmentMainBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final RecyclerView rvMenuGrid;

	private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvMenuGrid) {
		this.rootView = rootView;
		this.rvMenuGrid = rvMenuGrid;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes no parent, so the root's layout params are not resolved against a container.
		return FragmentMainBinding.inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_main, parent, false);
		if (attachToParent) {
			// parent must be non-null when attachToParent is true, because addView is called on
			// it.
			parent.addView(root);
		}
		return FragmentMainBinding.bind(root);
	}

	@NonNull
	public static FragmentMainBinding bind(@NonNull View rootView) {
		// Looks up the required view; if it is missing, it is reported by its ID.
		int id;
		// If rvMenuGrid is not found, the break skips the return with id still set, and the throw
		// below reports that ID.
		missingId: {
			id = th.co.braravia.android.u_tapao.R.id.rvMenuGrid;
			RecyclerView rvMenuGrid = rootView.findViewById(id);
			if (rvMenuGrid == null) {
				break missingId;
			}

			// The root must be a FrameLayout; any other top element fails this cast.
			return new FragmentMainBinding((FrameLayout) rootView, rvMenuGrid);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
