/*
 * Inflates a layout whose root is a LinearLayout and exposes its progress bar and text view as
 * final fields. Both inflate overloads pass the new hierarchy to bind, and only bind resolves the
 * fields. A layout that lacks either ID therefore fails when it is bound, not later when a field
 * is used.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

@SuppressWarnings("ALL")
public final class DialogLoadingTransBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ProgressBar ivLoadingW;
	@NonNull
	public final TextView tvTextLoading;

	/**
	 * Private, so every instance comes from bind, after each view has been checked to be non-null.
	 */
	private DialogLoadingTransBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar ivLoadingW, @NonNull TextView tvTextLoading) {
		this.rootView = rootView;
		this.ivLoadingW = ivLoadingW;
		this.tvTextLoading = tvTextLoading;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogLoadingTransBinding inflate(@NonNull LayoutInflater inflater) {
		return DialogLoadingTransBinding.inflate(inflater, null, false);
	}

	@NonNull
	public static DialogLoadingTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing parent lets the inflater build the root's layout params from that container,
		// while false leaves attaching to the step below.
		View root = inflater.inflate(R.layout.dialog_loading_trans, parent, false);
		if (attachToParent) {
			// When attachToParent is true, parent must be non-null, because addView is called on
			// it directly.
			parent.addView(root);
		}
		return DialogLoadingTransBinding.bind(root);
	}

	@NonNull
	public static DialogLoadingTransBinding bind(@NonNull View rootView) {
		// Looks up each required view; the first missing one is reported by its ID.
		int id;
		missingId: {
			id = R.id.ivLoadingW;
			ProgressBar ivLoadingW = rootView.findViewById(id);
			if (ivLoadingW == null) {
				break missingId;
			}

			id = R.id.tvTextLoading;
			TextView tvTextLoading = rootView.findViewById(id);
			if (tvTextLoading == null) {
				break missingId;
			}

			// Throws ClassCastException if the layout's top element is not a LinearLayout, even
			// when both children were found.
			return new DialogLoadingTransBinding((LinearLayout) rootView, ivLoadingW, tvTextLoading);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
