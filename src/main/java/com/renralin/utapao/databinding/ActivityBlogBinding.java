/*
 * Binds the four views of the activity_blog layout (an AppBarLayout, a LinearLayout, a
 * RecyclerView and a ViewPager2) to public final fields. inflate creates the layout and hands its
 * root to bind. bind looks up each id, aborts with a NullPointerException naming the first one not
 * found, and otherwise builds the object.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renralin.utapao.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityBlogBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot. bind requires it to be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout blockTabMenu;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityBlogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull LinearLayout blockTabMenu,
            @NonNull RecyclerView rvList,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.blockTabMenu = blockTabMenu;
        this.rvList = rvList;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBlogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout's root, not parent.
        // Attaching, when asked for, is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_blog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlogBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // Lookups run in the order below and stop at the first null: if both rvList and viewPager
        // were absent, the message would name rvList.
        missingId: {
            id = R.id.appBarLayout;
            // AppBarLayout comes from the Material Components library. The type findViewById
            // infers must match the view's class, or a ClassCastException is thrown.
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.blockTabMenu;
            LinearLayout blockTabMenu = rootView.findViewById(id);
            if (blockTabMenu == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityBlogBinding((ConstraintLayout) rootView, appBarLayout, blockTabMenu,
                    rvList, viewPager);
        }
        // getResourceName turns the numeric id into its resource name, so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
