/*
 * Wraps the view_tab_curve layout and exposes its left and right tab buttons, their labels, a line
 * image for each side and a background image as final fields. The inflate overloads create the
 * layout and pass its root to bind. bind can also be given a view inflated elsewhere. It resolves
 * each child by ID in a fixed order and fails on the first one that is absent. The root is held as
 * a ConstraintLayout and returned by getRoot.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ViewTabCurveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnTabLeft;

    @NonNull
    public final LinearLayout btnTabRight;

    @NonNull
    public final ImageView ivLineTabLeft;

    @NonNull
    public final ImageView ivLineTabRight;

    @NonNull
    public final ImageView ivTabBg;

    @NonNull
    public final TextView tvTabLeft;

    @NonNull
    public final TextView tvTabRight;

    /**
     * Private, so instances come only from bind, which supplies views it has already checked are
     * non-null.
     */
    private ViewTabCurveBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnTabLeft, @NonNull LinearLayout btnTabRight,
            @NonNull ImageView ivLineTabLeft, @NonNull ImageView ivLineTabRight,
            @NonNull ImageView ivTabBg, @NonNull TextView tvTabLeft,
            @NonNull TextView tvTabRight) {
        this.rootView = rootView;
        this.btnTabLeft = btnTabLeft;
        this.btnTabRight = btnTabRight;
        this.ivLineTabLeft = ivLineTabLeft;
        this.ivLineTabRight = ivLineTabRight;
        this.ivTabBg = ivTabBg;
        this.tvTabLeft = tvTabLeft;
        this.tvTabRight = tvTabRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTabCurveBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching, so the
        // result is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTabCurveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent, if given, only shapes the layout parameters,
        // and addView below performs the attach when attachToParent is true.
        View root = inflater.inflate(R.layout.view_tab_curve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTabCurveBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in order, and before each one id is set to the ID about to be
        // searched, so on any break id names the view that was not found. For example, if
        // btnTabLeft and btnTabRight exist but ivLineTabLeft does not, id ends as ivLineTabLeft's
        // ID.
        missingId: {
            id = th.co.braravia.android.u_tapao.R.id.btnTabLeft;
            LinearLayout btnTabLeft = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnTabLeft);
            if (btnTabLeft == null) {
                break missingId;
            }

            id = th.co.braravia.android.u_tapao.R.id.btnTabRight;
            LinearLayout btnTabRight = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnTabRight);
            if (btnTabRight == null) {
                break missingId;
            }

            id = th.co.braravia.android.u_tapao.R.id.ivLineTabLeft;
            ImageView ivLineTabLeft = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.ivLineTabLeft);
            if (ivLineTabLeft == null) {
                break missingId;
            }

            id = th.co.braravia.android.u_tapao.R.id.ivLineTabRight;
            ImageView ivLineTabRight = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.ivLineTabRight);
            if (ivLineTabRight == null) {
                break missingId;
            }

            id = th.co.braravia.android.u_tapao.R.id.ivTabBg;
            ImageView ivTabBg = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.ivTabBg);
            if (ivTabBg == null) {
                break missingId;
            }

            id = th.co.braravia.android.u_tapao.R.id.tvTabLeft;
            TextView tvTabLeft = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvTabLeft);
            if (tvTabLeft == null) {
                break missingId;
            }

            id = th.co.braravia.android.u_tapao.R.id.tvTabRight;
            TextView tvTabRight = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvTabRight);
            if (tvTabRight == null) {
                break missingId;
            }

            // The root is not looked up by ID; the cast requires it to be a ConstraintLayout and
            // throws ClassCastException otherwise.
            return new ViewTabCurveBinding((ConstraintLayout) rootView, btnTabLeft, btnTabRight,
                    ivLineTabLeft, ivLineTabRight, ivTabBg, tvTabLeft, tvTabRight);
        }
        // Only reached through a break; the resource name, not the raw integer, goes into the
        // NullPointerException message so the missing view is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
