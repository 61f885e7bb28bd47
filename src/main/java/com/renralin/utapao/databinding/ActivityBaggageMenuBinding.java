/*
 * Gives typed access to the views of the activity_baggage_menu layout. inflate builds the layout
 * and passes its root to bind, and bind can also be used alone on a view tree that already exists.
 * bind looks up every required id under the root and, only if all are found, builds the object
 * through the private constructor, so the public final fields are never null. Otherwise the first
 * id not found is reported in a NullPointerException.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityBaggageMenuBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed root to ConstraintLayout, so the layout's
     * top-level element has to be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout BlockHeader;

    @NonNull
    public final LinearLayout blockBaggageClaim;

    @NonNull
    public final LinearLayout blockDetail;

    @NonNull
    public final LinearLayout blockLostFound;

    @NonNull
    public final LinearLayout blockSearch;

    /**
     * Two of the clickable blocks are CardViews and one is an ImageView. bind checks these types
     * through findViewById, so changing the element type in the layout means changing the field
     * type here as well.
     */
    @NonNull
    public final CardView btnBaggageClaim;

    @NonNull
    public final CardView btnLostFound;

    @NonNull
    public final ImageView btnSearchFlight;

    @NonNull
    public final EditText edtFlightNumber;

    /**
     * Binding for the included layout, built by ViewBackgroundMain1Binding.bind from the view
     * whose id is include.
     */
    @NonNull
    public final ViewBackgroundMain1Binding include;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvBaggageClaim;

    @NonNull
    public final TextView tvLostFound;

    /**
     * Only bind calls this, and only after every lookup has returned a view.
     */
    private ActivityBaggageMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout BlockHeader,
            @NonNull LinearLayout blockBaggageClaim,
            @NonNull LinearLayout blockDetail,
            @NonNull LinearLayout blockLostFound,
            @NonNull LinearLayout blockSearch,
            @NonNull CardView btnBaggageClaim,
            @NonNull CardView btnLostFound,
            @NonNull ImageView btnSearchFlight,
            @NonNull EditText edtFlightNumber,
            @NonNull ViewBackgroundMain1Binding include,
            @NonNull RecyclerView rvList,
            @NonNull TextView tvBaggageClaim,
            @NonNull TextView tvLostFound) {
        this.rootView = rootView;
        this.BlockHeader = BlockHeader;
        this.blockBaggageClaim = blockBaggageClaim;
        this.blockDetail = blockDetail;
        this.blockLostFound = blockLostFound;
        this.blockSearch = blockSearch;
        this.btnBaggageClaim = btnBaggageClaim;
        this.btnLostFound = btnLostFound;
        this.btnSearchFlight = btnSearchFlight;
        this.edtFlightNumber = edtFlightNumber;
        this.include = include;
        this.rvList = rvList;
        this.tvBaggageClaim = tvBaggageClaim;
        this.tvLostFound = tvLostFound;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaggageMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the root is left for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaggageMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated root itself, which bind needs; with
        // true it would return parent. When parent is non-null, it still provides layout params.
        View root = inflater.inflate(R.layout.activity_baggage_menu, parent, false);
        if (attachToParent) {
            // Requires a non-null parent: with parent null and attachToParent true, this call
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaggageMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this block to the code after it, and id is left holding
        // the id that was missing.
        missingId: {
            id = R.id.BlockHeader;
            LinearLayout BlockHeader = rootView.findViewById(id);
            if (BlockHeader == null) {
                break missingId;
            }

            id = R.id.blockBaggageClaim;
            LinearLayout blockBaggageClaim = rootView.findViewById(id);
            if (blockBaggageClaim == null) {
                break missingId;
            }

            id = R.id.blockDetail;
            LinearLayout blockDetail = rootView.findViewById(id);
            if (blockDetail == null) {
                break missingId;
            }

            id = R.id.blockLostFound;
            LinearLayout blockLostFound = rootView.findViewById(id);
            if (blockLostFound == null) {
                break missingId;
            }

            id = R.id.blockSearch;
            LinearLayout blockSearch = rootView.findViewById(id);
            if (blockSearch == null) {
                break missingId;
            }

            id = R.id.btnBaggageClaim;
            CardView btnBaggageClaim = rootView.findViewById(id);
            if (btnBaggageClaim == null) {
                break missingId;
            }

            id = R.id.btnLostFound;
            CardView btnLostFound = rootView.findViewById(id);
            if (btnLostFound == null) {
                break missingId;
            }

            // If a view with this id is of another class, the assignment fails with a
            // ClassCastException, not the missing-view error.
            id = R.id.btnSearchFlight;
            ImageView btnSearchFlight = rootView.findViewById(id);
            if (btnSearchFlight == null) {
                break missingId;
            }

            id = R.id.edtFlightNumber;
            EditText edtFlightNumber = rootView.findViewById(id);
            if (edtFlightNumber == null) {
                break missingId;
            }

            id = R.id.include;
            // Looked up as a plain View; only its nested binding is kept.
            View include = rootView.findViewById(id);
            if (include == null) {
                break missingId;
            }
            ViewBackgroundMain1Binding binding_include = ViewBackgroundMain1Binding.bind(include);

            id = R.id.rvList;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvBaggageClaim;
            TextView tvBaggageClaim = rootView.findViewById(id);
            if (tvBaggageClaim == null) {
                break missingId;
            }

            id = R.id.tvLostFound;
            TextView tvLostFound = rootView.findViewById(id);
            if (tvLostFound == null) {
                break missingId;
            }

            // All required views were found. The root is cast, and every view is passed in the
            // constructor's parameter order.
            return new ActivityBaggageMenuBinding((ConstraintLayout) rootView, BlockHeader,
                    blockBaggageClaim, blockDetail, blockLostFound, blockSearch, btnBaggageClaim,
                    btnLostFound, btnSearchFlight, edtFlightNumber, binding_include, rvList,
                    tvBaggageClaim, tvLostFound);
        }
        // Only reached through a break. getResourceName gives the package:type/name string for id,
        // for example one ending in id/rvList if rvList were absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
