/*
 * Binds the views of the register step-two layout into typed, final fields so callers can reach
 * them without repeated lookups. Callers either use an inflate method, which inflates the layout
 * and hands its root to bind, or call bind directly on a view that is already inflated. bind looks
 * up each required child in turn and builds the instance only if all of them are found. Once
 * built, the fields and the root never change.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ViewRegisterStepTwoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout blockStepTwo;

    @NonNull
    public final LinearLayout btnNextP2;

    @NonNull
    public final EditText edtOtpP2;

    @NonNull
    public final TextView tvPhoneNoP2;

    @NonNull
    public final TextView tvRefOtpP2;

    @NonNull
    public final TextView tvRenewOtpP2;

    /**
     * Only reached from bind after every lookup has succeeded, so each field holds a view from the
     * root's own tree.
     */
    private ViewRegisterStepTwoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout blockStepTwo, @NonNull LinearLayout btnNextP2,
            @NonNull EditText edtOtpP2, @NonNull TextView tvPhoneNoP2,
            @NonNull TextView tvRefOtpP2, @NonNull TextView tvRenewOtpP2) {
        this.rootView = rootView;
        this.blockStepTwo = blockStepTwo;
        this.btnNextP2 = btnNextP2;
        this.edtOtpP2 = edtOtpP2;
        this.tvPhoneNoP2 = tvPhoneNoP2;
        this.tvRefOtpP2 = tvRefOtpP2;
        this.tvRenewOtpP2 = tvRenewOtpP2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-generated layout parameters and stays
     * detached.
     */
    @NonNull
    public static ViewRegisterStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRegisterStepTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater uses parent only to build layout parameters; attaching is
        // done once, by the explicit addView below, and only when it is asked for.
        View root = inflater.inflate(R.layout.view_register_step_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRegisterStepTwoBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still holding the ID that was just
        // searched, so the error below names the first missing view.
        missingId: {
            // The root itself serves as blockStepTwo, so a root that is not a LinearLayout fails
            // here with a ClassCastException before any lookup runs.
            LinearLayout blockStepTwo = (LinearLayout) rootView;

            id = th.co.braravia.android.u_tapao.R.id.btnNextP2;
            LinearLayout btnNextP2 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnNextP2);
            if (btnNextP2 == null) {
                break missingId;
            }

            id = th.co.braravia.android.u_tapao.R.id.edtOtpP2;
            EditText edtOtpP2 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.edtOtpP2);
            if (edtOtpP2 == null) {
                break missingId;
            }

            id = th.co.braravia.android.u_tapao.R.id.tvPhoneNoP2;
            TextView tvPhoneNoP2 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvPhoneNoP2);
            if (tvPhoneNoP2 == null) {
                break missingId;
            }

            id = th.co.braravia.android.u_tapao.R.id.tvRefOtpP2;
            TextView tvRefOtpP2 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvRefOtpP2);
            if (tvRefOtpP2 == null) {
                break missingId;
            }

            id = th.co.braravia.android.u_tapao.R.id.tvRenewOtpP2;
            TextView tvRenewOtpP2 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvRenewOtpP2);
            if (tvRenewOtpP2 == null) {
                break missingId;
            }

            return new ViewRegisterStepTwoBinding((LinearLayout) rootView, blockStepTwo,
                    btnNextP2, edtOtpP2, tvPhoneNoP2, tvRefOtpP2, tvRenewOtpP2);
        }
        // Reached only through a break; turns the numeric ID into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
