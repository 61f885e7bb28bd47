/*
 * Binds a layout whose root is a CardView to six children: four TextViews, an ImageView and a
 * CheckBox. The inflate overloads build the hierarchy from the layout resource and delegate to
 * bind. bind checks each child in declaration order before it constructs the binding. A returned
 * instance therefore has all fields non-null, and any absent child aborts binding with an
 * exception that names its ID.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

@SuppressWarnings("ALL")
public final class DialogTermsConditionsBinding implements ViewBinding {
	@NonNull
	private final CardView rootView;

	@NonNull
	public final TextView btnTermsAccept;
	@NonNull
	public final TextView btnTermsCancel;
	@NonNull
	public final ImageView btnTermsClose;
	@NonNull
	public final CheckBox checkBox;
	@NonNull
	public final TextView tvTermsContent;
	@NonNull
	public final TextView tvTermsTitle;

	/**
	 * Private, so instances only come from bind after every child has been checked.
	 */
	private DialogTermsConditionsBinding(@NonNull CardView rootView, @NonNull TextView btnTermsAccept,
			@NonNull TextView btnTermsCancel, @NonNull ImageView btnTermsClose, @NonNull CheckBox checkBox,
			@NonNull TextView tvTermsContent, @NonNull TextView tvTermsTitle) {
		this.rootView = rootView;
		this.btnTermsAccept = btnTermsAccept;
		this.btnTermsCancel = btnTermsCancel;
		this.btnTermsClose = btnTermsClose;
		this.checkBox = checkBox;
		this.tvTermsContent = tvTermsContent;
		this.tvTermsTitle = tvTermsTitle;
	}

	/**
	 * Narrows the ViewBinding return type to CardView, so callers get the concrete root type
	 * without a cast.
	 */
	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses no parent, so the root's layout params are not resolved against a container.
		return DialogTermsConditionsBinding.inflate(inflater, null, false);
	}

	@NonNull
	public static DialogTermsConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.dialog_terms_conditions, parent, false);
		// parent must be non-null when attachToParent is true, because addView is called on it.
		if (attachToParent) {
			parent.addView(root);
		}
		return DialogTermsConditionsBinding.bind(root);
	}

	@NonNull
	public static DialogTermsConditionsBinding bind(@NonNull View rootView) {
		// Looks up each required view; the first missing one is reported by its ID.
		int id;
		// For example, if checkBox is missing, the first three lookups pass, the break leaves id
		// set to the checkBox ID, and control reaches the throw below.
		missingId: {
			id = th.co.braravia.android.u_tapao.R.id.btnTermsAccept;
			TextView btnTermsAccept = rootView.findViewById(id);
			if (btnTermsAccept == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.btnTermsCancel;
			TextView btnTermsCancel = rootView.findViewById(id);
			if (btnTermsCancel == null) {
				break missingId;
			}

			id = R.id.btnTermsClose;
			ImageView btnTermsClose = rootView.findViewById(id);
			if (btnTermsClose == null) {
				break missingId;
			}

			id = R.id.checkBox;
			// The result is cast to CheckBox on assignment, so a different widget type under this
			// ID fails with ClassCastException.
			CheckBox checkBox = rootView.findViewById(id);
			if (checkBox == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.tvTermsContent;
			TextView tvTermsContent = rootView.findViewById(id);
			if (tvTermsContent == null) {
				break missingId;
			}

			id = th.co.braravia.android.u_tapao.R.id.tvTermsTitle;
			TextView tvTermsTitle = rootView.findViewById(id);
			if (tvTermsTitle == null) {
				break missingId;
			}

			// The root must be a CardView, or this cast fails.
			return new DialogTermsConditionsBinding((CardView) rootView, btnTermsAccept, btnTermsCancel, btnTermsClose,
					checkBox, tvTermsContent, tvTermsTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		// The absent view is signalled with a NullPointerException whose message carries the
		// resolved resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
