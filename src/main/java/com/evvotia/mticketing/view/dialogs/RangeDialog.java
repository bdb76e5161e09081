/*
 * Shows a dialog with two lists, one for the lower bound and one for the upper bound, each a
 * RecyclerView whose items carry their own selected flag. Callers hand over both lists with
 * setMinRange and setMaxRange before the view is built, since createContent passes them to the
 * adapters; onCreateView then adds that content to BaseDialog's content container. Choosing a
 * lower item past the upper one, or an upper item before the lower one, moves the other list to
 * the same position, so the lower index never exceeds the upper. Once the view exists,
 * onViewCreated scrolls each list to its preselected item.
 */
package com.evvotia.mticketing.view.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.mvp.BaseRecyclerAdapter;

import java.util.List;

public class RangeDialog<T extends RangeDialogItem> extends BaseDialog {
    protected RecyclerView minSelector, maxSelector;
    protected List<T> minRange, maxRange;

    /**
     * Builds one adapter per list, each with its own row layout and a click handler. minRange and
     * maxRange must already be set here, because they are read only at this point.
     */
    public View createContent(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_content_range, container, false);
        minSelector = view.findViewById(R.id.min_selector);
        maxSelector = view.findViewById(R.id.max_selector);

        minSelector.setLayoutManager(new LinearLayoutManager(getContext()));
        maxSelector.setLayoutManager(new LinearLayoutManager(getContext()));

        // A tap on an upper row goes through setSelectedMaxPosition, so the lower list is
        // corrected as well, not just the tapped row.
        BaseRecyclerAdapter maxAdapter = new RangeAdapter<>(R.layout.range_item_right, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setSelectedMaxPosition(position);
            }
        });

        maxAdapter.setItems(maxRange);
        maxSelector.setHasFixedSize(true);
        maxSelector.setAdapter(maxAdapter);

        BaseRecyclerAdapter minAdapter = new RangeAdapter<>(R.layout.range_item_left, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setSelectedMinPosition(position);
            }
        });
        minAdapter.setItems(minRange);

        minSelector.setHasFixedSize(true);
        minSelector.setAdapter(minAdapter);
        return view;
    }

    /**
     * Returns null until createContent has run. getSelectedMax and getSelectedMin call it without
     * a null check, so they need the view to exist.
     */
    public RangeAdapter<T> getMaxAdapter() {
        if (maxSelector == null) return null;
        return (RangeAdapter<T>) maxSelector.getAdapter();
    }

    public RangeAdapter<T> getMinAdapter() {
        if (minSelector == null) return null;
        return (RangeAdapter<T>) minSelector.getAdapter();
    }

    /**
     * Yields the first upper item whose flag is set, or null when none is selected.
     */
    public T getSelectedMax() {
        return getMaxAdapter().getSelected();
    }

    public T getSelectedMin() {
        return getMinAdapter().getSelected();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the fragment across configuration changes; onDestroyView depends on this flag.
        setRetainInstance(true);
        ViewGroup contentContainer = getContentContainer();
        contentContainer.addView(createContent(inflater, contentContainer));
        return dialogView;
    }

    @Override
    public boolean showTitleDivider() {
        return true;
    }

    @Override
    public boolean showButtonsDivider() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // For a retained instance the dismiss listener is removed before the view is torn down, so
        // destroying the view does not run the dialog's dismiss handling.
        if (getDialog() != null && getRetainInstance())
            getDialog().setOnDismissListener(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A position of -1 means no item is flagged, and that list is then left where it is.
        if (getMaxAdapter() != null && getMaxAdapter().getSelectedPosition() >= 0)
            setInitialRecyclerPosition(maxSelector, getMaxAdapter().getSelectedPosition());

        if (getMinAdapter() != null && getMinAdapter().getSelectedPosition() >= 0)
            setInitialRecyclerPosition(minSelector, getMinAdapter().getSelectedPosition());
    }

    public void setMaxRange(List<T> maxRange) {
        this.maxRange = maxRange;
    }

    public void setMinRange(List<T> minRange) {
        this.minRange = minRange;
    }

    /**
     * Example: the lower list is at 4 and the user taps upper row 2. The upper flag moves to 2;
     * the lower 4 is greater than 2, so setSelectedMinPosition(2) runs. That call sees upper 2,
     * which is not below 2, so the mutual calls stop after one round.
     */
    public void setSelectedMaxPosition(int pos) {
        if (maxSelector == null) return;
        getMaxAdapter().setSelectedPosition(pos);

        // minSelector is assumed to be set whenever maxSelector is, since createContent assigns
        // both together.
        int minSelected = ((RangeAdapter) minSelector.getAdapter()).getSelectedPosition();
        if (minSelected >= 0 && minSelected > pos)
            setSelectedMinPosition(pos);

        maxSelector.smoothScrollToPosition(getMaxAdapter().getSelectedPosition());
    }

    public void setSelectedMinPosition(int pos) {
        if (minSelector == null) return;
        getMinAdapter().setSelectedPosition(pos);

        int maxSelected = ((RangeAdapter) maxSelector.getAdapter()).getSelectedPosition();
        // This mirrors the upper case: a lower pick past the current upper index drags the upper
        // selection forward to the same index.
        if (maxSelected >= 0 && maxSelected < pos)
            setSelectedMaxPosition(pos);

        minSelector.smoothScrollToPosition(getMinAdapter().getSelectedPosition());
    }

    // Jumps to the position at once, then smooth-scrolls shortly after layout
    private void setInitialRecyclerPosition(final RecyclerView recycler, final int position) {
        recycler.scrollToPosition(position);
        // The Runnable keeps a reference to the recycler and runs 50 ms later on the main thread,
        // even if the view is gone by then.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                recycler.smoothScrollToPosition(position);
            }
        }, 50);
    }

    /**
     * Selection lives in each item's isSelected flag, not in the adapter, so the lookups below
     * scan the whole list each time. Every row uses the single layoutId given at creation.
     */
    public class RangeAdapter<T extends RangeDialogItem> extends BaseRecyclerAdapter<T, RangeHolder> {
        private int layoutId;
        private OnItemClickListener itemClickListener;

        private RangeAdapter(int layoutId, OnItemClickListener listener) {
            this.layoutId = layoutId;
            itemClickListener = listener;
        }

        @Override
        public RangeHolder onGetViewHolderInstance(View view, int viewType) {
            return new RangeHolder(view);
        }

        @Override
        public void onBindViewHolder(RangeHolder holder, final int position) {
            // The click handler captures the position it was bound with and reports that index to
            // the listener.
            holder.bind(getItem(position));
            if (itemClickListener != null)
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(position);
                    }
                });
        }

        @Override
        public int getItemLayoutId(int position) {
            return layoutId;
        }

        public T getSelected() {
            for (T item : getItems())
                if (item.isSelected())
                    return item;
            return null;
        }

        public int getSelectedPosition() {
            for (int i = 0; i < getItems().size(); i++)
                if (getItems().get(i).isSelected())
                    return i;
            return -1;
        }

        /**
         * Matches by equals, so for seat and time items a new item with the same number or hour
         * selects the existing one. No match leaves the selection unchanged; if several items
         * match, each is selected in turn and the last one wins.
         */
        public void setSelected(T selected) {
            for (int i = 0; i < getItems().size(); i++)
                if (getItems().get(i).equals(selected))
                    setSelectedPosition(i);
        }

        /**
         * Keeps exactly one flag set. Example: with row 1 selected, calling this with 3 clears row
         * 1, sets row 3 and redraws both rows. Calling it with the already selected position
         * returns early without any redraw.
         */
        public void setSelectedPosition(int position) {
            int selectedPos = getSelectedPosition();
            if (selectedPos == position)
                return;

            if (selectedPos >= 0)
                getItem(selectedPos).setSelected(false);
            getItem(position).setSelected(true);
            if (selectedPos >= 0)
                notifyItemChanged(selectedPos);
            notifyItemChanged(position);
        }
    }

    /**
     * This is an inner class so that bind can reach the dialog's getResources.
     */
    public class RangeHolder<T extends RangeDialogItem> extends RecyclerView.ViewHolder {
        @BindView(R.id.range_item_text)
        TextView rangeItemText;

        public RangeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Selected rows get the active background, the other text color and the text_size_20
         * dimension instead of text_size_18. Sizes are applied in pixels because
         * getDimensionPixelSize already converts them.
         */
        public void bind(T item) {
            rangeItemText.setText(item.getString());
            rangeItemText.setBackgroundColor(getResources().getColor(item.isSelected() ? R.color.main_color_active : R.color.transparent));
            rangeItemText.setTextColor(getResources().getColor(item.isSelected() ? R.color.main_color_w : R.color.main_color_b));
            rangeItemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(item.isSelected() ? R.dimen.text_size_20 : R.dimen.text_size_18));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
