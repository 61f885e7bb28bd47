/*
 * Binds a LinearLayout-rooted layout to nine typed child views: two LinearLayouts, a plain View,
 * an ImageView, two RecyclerViews, a Spinner and two TextViews. Callers either call inflate, which
 * builds the hierarchy from the layout resource and hands it to bind, or call bind directly on a
 * view that is already inflated. bind resolves the children in a fixed order and returns an
 * instance only when all of them are present, so every public field is non-null afterwards.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

@SuppressWarnings("ALL")
public final class DialogMenuHomeBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout btnLanguage;
	/**
	 * Typed as a plain View, so only View methods are available on it without a cast.
	 */
	@NonNull
	public final View btnMenuHomeClose;
	@NonNull
	public final ImageView ivMenuIcon;
	@NonNull
	public final LinearLayout llHeader;
	@NonNull
	public final RecyclerView rvListMenu1;
	@NonNull
	public final RecyclerView rvListMenu2;
	@NonNull
	public final Spinner spinnerLang;
	@NonNull
	public final TextView tvLanguage;
	@NonNull
	public final TextView tvVersionApp;

	/**
	 * Private, so the non-null guarantee on the fields rests on bind's checks.
	 */
	private DialogMenuHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLanguage,
			@NonNull View btnMenuHomeClose, @NonNull ImageView ivMenuIcon, @NonNull LinearLayout llHeader,
			@NonNull RecyclerView rvListMenu1, @NonNull RecyclerView rvListMenu2, @NonNull Spinner spinnerLang,
			@NonNull TextView tvLanguage, @NonNull TextView tvVersionApp) {
		this.rootView = rootView;
		this.btnLanguage = btnLanguage;
		this.btnMenuHomeClose = btnMenuHomeClose;
		this.ivMenuIcon = ivMenuIcon;
		this.llHeader = llHeader;
		this.rvListMenu1 = rvListMenu1;
		this.rvListMenu2 = rvListMenu2;
		this.spinnerLang = spinnerLang;
		this.tvLanguage = tvLanguage;
		this.tvVersionApp = tvVersionApp;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogMenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
		// Supplies no parent, so the root's layout attributes are not resolved against any
		// container.
		return DialogMenuHomeBinding.inflate(inflater, null, false);
	}

	@NonNull
	public static DialogMenuHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating against parent with attachToRoot false gives the root matching layout params
		// without adding it yet.
		View root = inflater.inflate(R.layout.dialog_menu_home, parent, false);
		// When true, parent must be non-null, since addView is called on it. When false, the
		// caller must add getRoot() to a container itself.
		if (attachToParent) {
			parent.addView(root);
		}
		return DialogMenuHomeBinding.bind(root);
	}

	@NonNull
	public static DialogMenuHomeBinding bind(@NonNull View rootView) {
		// Looks up each required view; the first missing one is reported by its ID.
		int id;
		// A failed lookup breaks out of this labeled block past the return, and id still holds the
		// ID that was not found. For example, if spinnerLang is absent, the six earlier lookups
		// succeed, id is left at the spinnerLang ID, and control reaches the throw.
		missingId: {
			id = th.co.braravia.android.u_tapao.R.id.btnLanguage;
			LinearLayout btnLanguage = rootView.findViewById(id);
			if (btnLanguage == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.btnMenuHomeClose;
			// findViewById searches rootView and all its descendants, so a matching ID at any
			// depth satisfies the check.
			View btnMenuHomeClose = rootView.findViewById(id);
			if (btnMenuHomeClose == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.ivMenuIcon;
			ImageView ivMenuIcon = rootView.findViewById(id);
			if (ivMenuIcon == null) {
				break missingId;
			}

			id = R.id.ll_header;
			LinearLayout llHeader = rootView.findViewById(id);
			if (llHeader == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.rvListMenu1;
			RecyclerView rvListMenu1 = rootView.findViewById(id);
			if (rvListMenu1 == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.rvListMenu2;
			RecyclerView rvListMenu2 = rootView.findViewById(id);
			if (rvListMenu2 == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.spinnerLang;
			// The assignment casts the result to Spinner, so a different widget type under this ID
			// fails with ClassCastException.
			Spinner spinnerLang = rootView.findViewById(id);
			if (spinnerLang == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.tvLanguage;
			TextView tvLanguage = rootView.findViewById(id);
			if (tvLanguage == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.tvVersionApp;
			TextView tvVersionApp = rootView.findViewById(id);
			if (tvVersionApp == null) {
				break missingId;
			}

			// The root is cast to LinearLayout. A layout with a different top element throws here
			// even when all nine children were found.
			return new DialogMenuHomeBinding((LinearLayout) rootView, btnLanguage, btnMenuHomeClose, ivMenuIcon,
					llHeader, rvListMenu1, rvListMenu2, spinnerLang, tvLanguage, tvVersionApp);
		}
		// getResourceName returns the full package:type/entry name, so the message ends with
		// something like id/spinnerLang.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
