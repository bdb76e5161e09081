/*
 * Binds the fragment_orders_active layout into an immutable object of typed references. The root
 * is a FrameLayout with ten required children, including a RecyclerView, a SwipeRefreshLayout, two
 * LinearLayout containers and several text views and a button. All of them are resolved together
 * in bind, so a caller gets either every reference or an exception. The inflate methods inflate
 * that layout and delegate to bind.
 */
package com.evvotia.mticketing.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentOrdersActiveBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView authSuggestionText;

    @NonNull
    public final Button btnBuyTicket;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView emptyTextCaption;

    @NonNull
    public final LinearLayout emptyTextLayout;

    @NonNull
    public final LinearLayout llErrorLayout;

    @NonNull
    public final RecyclerView ordersActiveRecyclerView;

    /**
     * srlRefreshOrders and ordersActiveRecyclerView are separate fields found by separate ids.
     * bind does not check how they are nested, only that each can be found from the root.
     */
    @NonNull
    public final SwipeRefreshLayout srlRefreshOrders;

    @NonNull
    public final TextView tvErrorCaption;

    @NonNull
    public final TextView tvErrorDescription;

    private FragmentOrdersActiveBinding(@NonNull FrameLayout rootView,
            @NonNull TextView authSuggestionText, @NonNull Button btnBuyTicket,
            @NonNull TextView emptyText, @NonNull TextView emptyTextCaption,
            @NonNull LinearLayout emptyTextLayout, @NonNull LinearLayout llErrorLayout,
            @NonNull RecyclerView ordersActiveRecyclerView,
            @NonNull SwipeRefreshLayout srlRefreshOrders, @NonNull TextView tvErrorCaption,
            @NonNull TextView tvErrorDescription) {
        this.rootView = rootView;
        this.authSuggestionText = authSuggestionText;
        this.btnBuyTicket = btnBuyTicket;
        this.emptyText = emptyText;
        this.emptyTextCaption = emptyTextCaption;
        this.emptyTextLayout = emptyTextLayout;
        this.llErrorLayout = llErrorLayout;
        this.ordersActiveRecyclerView = ordersActiveRecyclerView;
        this.srlRefreshOrders = srlRefreshOrders;
        this.tvErrorCaption = tvErrorCaption;
        this.tvErrorDescription = tvErrorDescription;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Runs ten nested lookups in a fixed order and builds the binding only in the innermost
     * branch, after tvErrorDescription is found. Any null ends the chain early and falls through
     * to the throw.
     */
    @NonNull
    public static FragmentOrdersActiveBinding bind(@NonNull android.view.View view) {
        int id = R.id.authSuggestionText;
        TextView authSuggestionText = ViewBindings.findChildViewById(view, id);
        if (authSuggestionText != null) {
            id = R.id.btnBuyTicket;
            Button btnBuyTicket = ViewBindings.findChildViewById(view, id);
            if (btnBuyTicket != null) {
                id = R.id.emptyText;
                TextView emptyText = ViewBindings.findChildViewById(view, id);
                if (emptyText != null) {
                    id = R.id.emptyTextCaption;
                    TextView emptyTextCaption = ViewBindings.findChildViewById(view, id);
                    if (emptyTextCaption != null) {
                        id = R.id.emptyTextLayout;
                        LinearLayout emptyTextLayout = ViewBindings.findChildViewById(view, id);
                        if (emptyTextLayout != null) {
                            id = R.id.llErrorLayout;
                            LinearLayout llErrorLayout = ViewBindings.findChildViewById(view, id);
                            if (llErrorLayout != null) {
                                id = R.id.ordersActiveRecyclerView;
                                RecyclerView ordersActiveRecyclerView = ViewBindings.findChildViewById(view, id);
                                if (ordersActiveRecyclerView != null) {
                                    id = R.id.srlRefreshOrders;
                                    SwipeRefreshLayout srlRefreshOrders = ViewBindings.findChildViewById(view, id);
                                    if (srlRefreshOrders != null) {
                                        id = R.id.tvErrorCaption;
                                        TextView tvErrorCaption = ViewBindings.findChildViewById(view, id);
                                        if (tvErrorCaption != null) {
                                            id = R.id.tvErrorDescription;
                                            TextView tvErrorDescription = ViewBindings.findChildViewById(view, id);
                                            if (tvErrorDescription != null) {
                                                // The root is cast rather than looked up, so a root
                                                // that is not a FrameLayout throws
                                                // ClassCastException here even after all ten
                                                // children were found.
                                                return new FragmentOrdersActiveBinding((FrameLayout) view, authSuggestionText, btnBuyTicket, emptyText, emptyTextCaption, emptyTextLayout, llErrorLayout, ordersActiveRecyclerView, srlRefreshOrders, tvErrorCaption, tvErrorDescription);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the layout defines everything except emptyTextCaption, the chain stops at
        // the fourth lookup. id then equals R.id.emptyTextCaption, and getResourceName yields a
        // name ending in id/emptyTextCaption for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience form with no parent. The root is inflated without container layout params and
     * stays detached until the caller adds getRoot().
     */
    @NonNull
    public static FragmentOrdersActiveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrdersActiveBinding inflate(@NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so the inflater returns the layout's own root, which
        // bind needs, while still using parent for layout params.
        android.view.View view = inflater.inflate(R.layout.fragment_orders_active, parent, false);
        // Attaching is manual. When attachToParent is true, parent must be non-null because
        // addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
