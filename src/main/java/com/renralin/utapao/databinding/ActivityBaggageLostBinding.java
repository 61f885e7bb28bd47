/*
 * Gives typed access to the views of the activity_baggage_lost layout, so callers do not have to
 * look them up by id. An instance comes either from inflate, which builds the layout and hands its
 * root to bind, or from bind on a view tree that already exists. bind finds every required id
 * under the root, and only when all are present does it build the object through the private
 * constructor. The views are then exposed as public final fields and the root through getRoot. A
 * missing view aborts with a NullPointerException that names its id.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityBaggageLostBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and reachable only through getRoot. bind casts it
     * to ConstraintLayout, so that is the type the root of activity_baggage_lost must have.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout BlockHeader;

    @NonNull
    public final LinearLayout blockAddress;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText edtAddCity;

    @NonNull
    public final EditText edtAddPostCode;

    @NonNull
    public final EditText edtAddRegion;

    @NonNull
    public final EditText edtCardID;

    @NonNull
    public final EditText edtDetailAsset;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtFirstName;

    @NonNull
    public final EditText edtLostArea;

    @NonNull
    public final EditText edtPhoneNumber;

    @NonNull
    public final EditText edtSurname;

    /**
     * Holds the ViewBackgroundMain2Binding that bind builds from the view with id include, not the
     * raw view.
     */
    @NonNull
    public final ViewBackgroundMain2Binding include;

    @NonNull
    public final RecyclerView rvAttachFile;

    @NonNull
    public final Spinner spnAddCountry;

    @NonNull
    public final Spinner spnTypeCard;

    @NonNull
    public final TextView tvAddCountry;

    /**
     * tvDateTimeLost and tvLostDateTime are two separate ids, and bind requires both to be
     * present.
     */
    @NonNull
    public final TextView tvDateTimeLost;

    @NonNull
    public final TextView tvLostDateTime;

    @NonNull
    public final TextView tvTitleAddress;

    @NonNull
    public final TextView tvTitleTypeCard;

    @NonNull
    public final TextView tvTypeCard;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every parameter;
     * the public fields can therefore be read without null checks.
     */
    private ActivityBaggageLostBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout BlockHeader,
            @NonNull LinearLayout blockAddress,
            @NonNull TextView btnSubmit,
            @NonNull EditText edtAddCity,
            @NonNull EditText edtAddPostCode,
            @NonNull EditText edtAddRegion,
            @NonNull EditText edtCardID,
            @NonNull EditText edtDetailAsset,
            @NonNull EditText edtEmail,
            @NonNull EditText edtFirstName,
            @NonNull EditText edtLostArea,
            @NonNull EditText edtPhoneNumber,
            @NonNull EditText edtSurname,
            @NonNull ViewBackgroundMain2Binding include,
            @NonNull RecyclerView rvAttachFile,
            @NonNull Spinner spnAddCountry,
            @NonNull Spinner spnTypeCard,
            @NonNull TextView tvAddCountry,
            @NonNull TextView tvDateTimeLost,
            @NonNull TextView tvLostDateTime,
            @NonNull TextView tvTitleAddress,
            @NonNull TextView tvTitleTypeCard,
            @NonNull TextView tvTypeCard) {
        this.rootView = rootView;
        this.BlockHeader = BlockHeader;
        this.blockAddress = blockAddress;
        this.btnSubmit = btnSubmit;
        this.edtAddCity = edtAddCity;
        this.edtAddPostCode = edtAddPostCode;
        this.edtAddRegion = edtAddRegion;
        this.edtCardID = edtCardID;
        this.edtDetailAsset = edtDetailAsset;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLostArea = edtLostArea;
        this.edtPhoneNumber = edtPhoneNumber;
        this.edtSurname = edtSurname;
        this.include = include;
        this.rvAttachFile = rvAttachFile;
        this.spnAddCountry = spnAddCountry;
        this.spnTypeCard = spnTypeCard;
        this.tvAddCountry = tvAddCountry;
        this.tvDateTimeLost = tvDateTimeLost;
        this.tvLostDateTime = tvLostDateTime;
        this.tvTitleAddress = tvTitleAddress;
        this.tvTitleTypeCard = tvTitleTypeCard;
        this.tvTypeCard = tvTypeCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaggageLostBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container and is left for the caller to place, for example with
        // setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaggageLostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. With false the inflater returns
        // the layout's own root rather than parent, and bind needs that root. A non-null parent
        // still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_baggage_lost, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a layout that lacks a required view throws only after
        // its root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityBaggageLostBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // The labeled block lets any failed lookup jump straight past the constructor to the
        // exception code after it, with id still holding the id that was not found; lookups after
        // the failure never run.
        missingId: {
            // Lookups go in a fixed order, so when several views are absent the message names the
            // first one: if both edtEmail and tvTypeCard were missing, it would report edtEmail.
            // findViewById infers its type from the variable, so a view with this id that is not a
            // LinearLayout causes a ClassCastException rather than the missing-view exception.
            id = R.id.BlockHeader;
            LinearLayout BlockHeader = rootView.findViewById(id);
            if (BlockHeader == null) {
                break missingId;
            }

            id = R.id.blockAddress;
            LinearLayout blockAddress = rootView.findViewById(id);
            if (blockAddress == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            TextView btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edtAddCity;
            EditText edtAddCity = rootView.findViewById(id);
            if (edtAddCity == null) {
                break missingId;
            }

            id = R.id.edtAddPostCode;
            EditText edtAddPostCode = rootView.findViewById(id);
            if (edtAddPostCode == null) {
                break missingId;
            }

            id = R.id.edtAddRegion;
            EditText edtAddRegion = rootView.findViewById(id);
            if (edtAddRegion == null) {
                break missingId;
            }

            id = R.id.edtCardID;
            EditText edtCardID = rootView.findViewById(id);
            if (edtCardID == null) {
                break missingId;
            }

            id = R.id.edtDetailAsset;
            EditText edtDetailAsset = rootView.findViewById(id);
            if (edtDetailAsset == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            EditText edtEmail = rootView.findViewById(id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edtFirstName;
            EditText edtFirstName = rootView.findViewById(id);
            if (edtFirstName == null) {
                break missingId;
            }

            id = R.id.edtLostArea;
            EditText edtLostArea = rootView.findViewById(id);
            if (edtLostArea == null) {
                break missingId;
            }

            id = R.id.edtPhoneNumber;
            EditText edtPhoneNumber = rootView.findViewById(id);
            if (edtPhoneNumber == null) {
                break missingId;
            }

            id = R.id.edtSurname;
            EditText edtSurname = rootView.findViewById(id);
            if (edtSurname == null) {
                break missingId;
            }

            id = R.id.include;
            // Fetched as a plain View because it is only handed to
            // ViewBackgroundMain2Binding.bind, whose result is what goes into the include field.
            View include = rootView.findViewById(id);
            if (include == null) {
                break missingId;
            }
            ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

            id = R.id.rvAttachFile;
            RecyclerView rvAttachFile = rootView.findViewById(id);
            if (rvAttachFile == null) {
                break missingId;
            }

            id = R.id.spnAddCountry;
            Spinner spnAddCountry = rootView.findViewById(id);
            if (spnAddCountry == null) {
                break missingId;
            }

            id = R.id.spnTypeCard;
            Spinner spnTypeCard = rootView.findViewById(id);
            if (spnTypeCard == null) {
                break missingId;
            }

            id = R.id.tvAddCountry;
            TextView tvAddCountry = rootView.findViewById(id);
            if (tvAddCountry == null) {
                break missingId;
            }

            id = R.id.tvDateTimeLost;
            TextView tvDateTimeLost = rootView.findViewById(id);
            if (tvDateTimeLost == null) {
                break missingId;
            }

            id = R.id.tvLostDateTime;
            TextView tvLostDateTime = rootView.findViewById(id);
            if (tvLostDateTime == null) {
                break missingId;
            }

            id = R.id.tvTitleAddress;
            TextView tvTitleAddress = rootView.findViewById(id);
            if (tvTitleAddress == null) {
                break missingId;
            }

            id = R.id.tvTitleTypeCard;
            TextView tvTitleTypeCard = rootView.findViewById(id);
            if (tvTitleTypeCard == null) {
                break missingId;
            }

            id = R.id.tvTypeCard;
            TextView tvTypeCard = rootView.findViewById(id);
            if (tvTypeCard == null) {
                break missingId;
            }

            // Reached only if all required views were found. The cast means a root of another type
            // fails here with a ClassCastException, after every lookup has succeeded.
            return new ActivityBaggageLostBinding((ConstraintLayout) rootView, BlockHeader,
                    blockAddress, btnSubmit, edtAddCity, edtAddPostCode, edtAddRegion, edtCardID,
                    edtDetailAsset, edtEmail, edtFirstName, edtLostArea, edtPhoneNumber, edtSurname,
                    binding_include, rvAttachFile, spnAddCountry, spnTypeCard, tvAddCountry,
                    tvDateTimeLost, tvLostDateTime, tvTitleAddress, tvTitleTypeCard, tvTypeCard);
        }
        // Runs only after a break. Resources.getResourceName turns the numeric id into its
        // package:type/name form so the message is readable, for example ending in id/edtEmail.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate are not forced to
        // catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
