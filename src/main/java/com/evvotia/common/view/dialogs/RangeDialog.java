/*
 * Presents two lists of selectable items, a minimum and a maximum, each in its own RecyclerView
 * inside the content container that BaseDialog supplies. Call setMinRange and setMaxRange before
 * the view is created, because createContent hands the lists to the adapters at that point.
 * Selection is stored in each item's own selected flag. Clicking a row calls
 * setSelectedMinPosition or setSelectedMaxPosition, which keep the min index no greater than the
 * max index by moving the other side along. After view creation both lists scroll to their
 * preselected rows.
 */
package com.evvotia.common.view.dialogs;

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

import com.evvotia.common.R;
import com.evvotia.common.mvp.BaseRecyclerAdapter;

import java.util.List;

public class RangeDialog<T extends RangeDialogItem> extends BaseDialog {

	protected List<T> maxRange;
	protected List<T> minRange;

	protected RecyclerView maxSelector;
	protected RecyclerView minSelector;

  @Override
  public boolean showButtonsDivider() {
    return true;
  }

  @Override
  public boolean showTitleDivider() {
    return true;
  }

  /**
   * Scrolls in two steps: an immediate jump, then a smooth scroll to the same position posted on
   * the main looper 50 ms later.
   */
  private void setInitialRecyclerPosition(final RecyclerView recycler, final int position) {
		recycler.scrollToPosition(position);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				recycler.smoothScrollToPosition(position);
			}
		}, 50);
	}

	public View createContent(LayoutInflater inflater, ViewGroup viewGroup) {
		View view = inflater.inflate(R.layout.dialog_content_range, viewGroup, false);

		minSelector = view.findViewById(R.id.min_selector);
		maxSelector = view.findViewById(R.id.max_selector);

		minSelector.setLayoutManager(new LinearLayoutManager(getContext()));
		maxSelector.setLayoutManager(new LinearLayoutManager(getContext()));

		// Each list routes its clicks to its own setter, so the min/max ordering rule applies to
		// user taps as well.
		RangeAdapter<T> maxAdapter = new RangeAdapter<>(R.layout.range_item_right,
				new OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				setSelectedMaxPosition(position);
			}
		});
		maxAdapter.setItems(maxRange);
		maxSelector.setHasFixedSize(true);
		maxSelector.setAdapter(maxAdapter);

		RangeAdapter<T> minAdapter = new RangeAdapter<>(R.layout.range_item_left,
				new OnItemClickListener() {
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
   * Returns null until createContent has run, which is why getSelectedMax and getSelectedMin throw
   * NullPointerException if called earlier.
   */
  public RangeAdapter<T> getMaxAdapter() {
		if (maxSelector == null) {
			return null;
		}
		return (RangeAdapter<T>) maxSelector.getAdapter();
	}

  public RangeAdapter<T> getMinAdapter() {
		if (minSelector == null) {
			return null;
		}
		return (RangeAdapter<T>) minSelector.getAdapter();
	}

  /**
   * Returns the first flagged item, or null when nothing is selected.
   */
  public T getSelectedMax() {
		return getMaxAdapter().getSelected();
	}

  public T getSelectedMin() {
		return getMinAdapter().getSelected();
	}

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View parentView = super.onCreateView(inflater, container, savedInstanceState);

    setRetainInstance(true);

    ViewGroup viewGroup = getContentContainer();
    viewGroup.addView(createContent(inflater, viewGroup));

    return parentView;
  }

  /**
   * In a retained instance, this removes the dialog's dismiss listener before teardown, so the
   * dialog closing during a configuration change does not reach the fragment's onDismiss.
   */
  @Override
  public void onDestroyView() {
    if (getDialog() != null && getRetainInstance()) {
      getDialog().setOnDismissListener(null);
    }
    super.onDestroyView();
  }

  @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// A position of -1 means nothing is flagged, so no initial scroll is made.
		if (getMaxAdapter() != null && getMaxAdapter().getSelectedPosition() >= 0) {
			setInitialRecyclerPosition(maxSelector, getMaxAdapter().getSelectedPosition());
		}

		if (getMinAdapter() != null && getMinAdapter().getSelectedPosition() >= 0) {
			setInitialRecyclerPosition(minSelector, getMinAdapter().getSelectedPosition());
		}
	}

	public void setMaxRange(List<T> maxRange) {
		this.maxRange = maxRange;
	}

	public void setMinRange(List<T> minRange) {
		this.minRange = minRange;
	}

  /**
   * Example: with min at 5, picking max 3 sets max to 3, then moves min to 3. The nested call sees
   * max 3, which is not below 3, so the recursion stops. minSelector is assumed set whenever
   * maxSelector is, since createContent assigns both.
   */
  public void setSelectedMaxPosition(int selectedmaxPos) {
		if (maxSelector == null) {
			return;
		}

		getMaxAdapter().setSelectedPosition(selectedmaxPos);

		int selectedminPos = ((RangeAdapter<T>) minSelector.getAdapter()).getSelectedPosition();

		if (selectedminPos >= 0 && selectedminPos > selectedmaxPos) {
			setSelectedMinPosition(selectedmaxPos);
		}

		maxSelector.smoothScrollToPosition(getMaxAdapter().getSelectedPosition());
	}

  /**
   * Mirror of setSelectedMaxPosition: a min beyond the current max drags the max up to the same
   * index.
   */
  public void setSelectedMinPosition(int selectedminPos) {
		if (minSelector == null) {
			return;
		}

		getMinAdapter().setSelectedPosition(selectedminPos);

		int selectedmaxPos = ((RangeAdapter<T>) maxSelector.getAdapter()).getSelectedPosition();

		if (selectedmaxPos >= 0 && selectedmaxPos < selectedminPos) {
			setSelectedMaxPosition(selectedminPos);
		}

		minSelector.smoothScrollToPosition(getMinAdapter().getSelectedPosition());
	}

	public interface OnItemClickListener {
		public void onItemClick(int position);
	}

  /**
   * Its type parameter T shadows the dialog's T, and its private constructor limits creation to
   * this dialog.
   */
  public class RangeAdapter<T extends RangeDialogItem> extends BaseRecyclerAdapter<T, RangeHolder> {

    private int layoutId;

    private OnItemClickListener itemClickListener;

    private RangeAdapter(int layoutId, OnItemClickListener itemClickListener) {
      super();
      this.layoutId = layoutId;
      this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemLayoutId(int position) {
      return layoutId;
    }

    public T getSelected() {
      for (T item : getItems()) {
        if (item.isSelected()) {
          return item;
        }
      }

      return null;
    }

    /**
     * Linear scan returning the index of the first flagged item, or -1 if none.
     */
    public int getSelectedPosition() {
      for (int i = 0; i < getItems().size(); i++) {
        T item = getItems().get(i);
        if (item.isSelected()) {
          return i;
        }
      }
      return -1;
    }

    /**
     * Matches by equals, so an item built with the same hour or number selects the existing row.
     * When several are equal, the last match ends up selected.
     */
    public void setSelected(T selectedItem) {
      for (int i = 0; i < getItems().size(); i++) {
        T item = getItems().get(i);
        if (item.equals(selectedItem)) {
          setSelectedPosition(i);
        }
      }
    }

    /**
     * Moves the flag from the selected item, if any, to the new position and refreshes only the
     * changed rows; the same position does nothing.
     */
    public void setSelectedPosition(int position) {
      int preselectedPosition = getSelectedPosition();
      if (preselectedPosition == position) {
        return;
      }

      if (preselectedPosition >= 0) {
        getItem(preselectedPosition).setSelected(false);
        notifyItemChanged(preselectedPosition);
      }
      getItem(position).setSelected(true);

      notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(RangeHolder holder, final int position) {
      holder.bind(getItem(position));
      if (itemClickListener != null) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Reports the position captured at bind time. notifyItemChanged rebinds the row, so
            // the handler is refreshed after each selection change.
            itemClickListener.onItemClick(position);
          }
        });
      }
    }

    @Override
    public RangeHolder onGetViewHolderInstance(View view, int viewType) {
      return new RangeHolder<>(view);
    }
  }


  /**
   * An inner class, so it resolves colours and sizes through the enclosing fragment's
   * getResources.
   */
  public class RangeHolder<T extends RangeDialogItem> extends RecyclerView.ViewHolder {

    TextView rangeItemText;

    public RangeHolder(View rootView) {
      super(rootView);
      this.rangeItemText = (TextView) rootView.findViewById(R.id.range_item_text);
    }

    /**
     * Selected rows get the active background, the w text colour and the 20 size. Other rows get a
     * transparent background, the b colour and the 18 size. Sizes are set in pixels because
     * getDimensionPixelSize has already converted them.
     */
    public void bind(T item) {
      rangeItemText.setText(item.getString());
      rangeItemText.setBackgroundColor(
          getResources().getColor(item.isSelected() ? R.color.main_color_active : R.color.transparent));
      rangeItemText.setTextColor(getResources()
          .getColor(item.isSelected() ? R.color.main_color_w : R.color.main_color_b));
      rangeItemText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          getResources().getDimensionPixelSize(
              item.isSelected() ? R.dimen.text_size_20 : R.dimen.text_size_18));
    }
  }
}
