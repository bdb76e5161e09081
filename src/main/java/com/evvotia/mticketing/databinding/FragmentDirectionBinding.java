/*
 * Holds typed references to the views of the fragment_direction layout so that callers reach them
 * without repeated lookups. Both inflate methods build the view tree and hand its root to bind,
 * and bind can also be called directly on a tree that already exists. Either way, an instance
 * exists only after every required view has been found. bind checks views in a fixed order and, at
 * the first absent one, throws NullPointerException naming that view's resource id, so a layout
 * that drops or renames a view fails at binding time rather than on later use.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor, so only bind creates instances,
 * and each one holds all of its views non-null.
 */
public final class FragmentDirectionBinding {
    /**
     * Kept private and returned by getRoot; it is the same object as directionMainScreen, because
     * bind casts the root itself for both.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout directionMainScreen;

    @NonNull
    public final TextInputEditText etDirectionsSearch;

    @NonNull
    public final LinearLayout llNotFound;

    @NonNull
    public final RecyclerView rvDirections;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvDirectionsChooseNotFoundCity;

    @NonNull
    public final TextView tvDirectionsEmptyText;

    private FragmentDirectionBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout directionMainScreen, @NonNull TextInputEditText etDirectionsSearch,
            @NonNull LinearLayout llNotFound, @NonNull RecyclerView rvDirections,
            @NonNull Toolbar toolbar, @NonNull TextView tvDirectionsChooseNotFoundCity,
            @NonNull TextView tvDirectionsEmptyText) {
        this.rootView = rootView;
        this.directionMainScreen = directionMainScreen;
        this.etDirectionsSearch = etDirectionsSearch;
        this.llNotFound = llNotFound;
        this.rvDirections = rvDirections;
        this.toolbar = toolbar;
        this.tvDirectionsChooseNotFoundCity = tvDirectionsChooseNotFoundCity;
        this.tvDirectionsEmptyText = tvDirectionsEmptyText;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDirectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflated root gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDirectionBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here: parent, when given, only supplies layout params for the
        // root, and attaching is done separately by addView. With attachToParent true, parent must
        // be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_direction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDirectionBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The root itself serves as directionMainScreen, so a root that is not a FrameLayout
            // throws ClassCastException before any child is looked up.
            FrameLayout directionMainScreen = (FrameLayout) rootView;

            id = R.id.etDirectionsSearch;
            // findChildViewById searches below rootView, and its result is cast to the declared
            // type, so a view with this id but another class fails with ClassCastException instead
            // of the missing-view error.
            TextInputEditText etDirectionsSearch = ViewBindings.findChildViewById(rootView, id);
            if (etDirectionsSearch == null) {
                break missingId;
            }

            id = R.id.llNotFound;
            LinearLayout llNotFound = ViewBindings.findChildViewById(rootView, id);
            if (llNotFound == null) {
                break missingId;
            }

            id = R.id.rvDirections;
            RecyclerView rvDirections = ViewBindings.findChildViewById(rootView, id);
            if (rvDirections == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvDirectionsChooseNotFoundCity;
            TextView tvDirectionsChooseNotFoundCity = ViewBindings.findChildViewById(rootView, id);
            if (tvDirectionsChooseNotFoundCity == null) {
                break missingId;
            }

            id = R.id.tvDirectionsEmptyText;
            TextView tvDirectionsEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (tvDirectionsEmptyText == null) {
                break missingId;
            }

            return new FragmentDirectionBinding((FrameLayout) rootView, directionMainScreen,
                    etDirectionsSearch, llNotFound, rvDirections, toolbar,
                    tvDirectionsChooseNotFoundCity, tvDirectionsEmptyText);
        }
        // Reached only through a break. If llNotFound and toolbar are both absent, the message
        // names llNotFound, since it is checked first and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
