/*
 * Supplies spinner rows for a list of strings under a heading passed in by the caller: getView
 * draws the collapsed spinner as heading, selected text and a bottom line, and getDropDownView
 * draws each entry of the open list. Views are inflated only when none is handed back for reuse,
 * and each keeps its holder in its tag. When the adapter is built with isHideFromVideoAnalytic
 * true, each holder it creates also passes itself to ForbiddenForRecordVideoAnnotationHandler once
 * its fields are bound. setEnabled changes how the collapsed view looks, and setItems replaces the
 * list.
 */
package com.evvotia.mticketing.view.stages.passengers.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideo;
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideoAnnotationHandler;

import java.util.ArrayList;
import java.util.List;

public class StringSpinnerAdapter extends ArrayAdapter<String> {

    private final LayoutInflater inflater;
    private final List<String> docList;
    private final String upperText;
    /**
     * Fixed at construction and passed to every holder; the four-argument constructor sets it to
     * false.
     */
    private final boolean isHideFromVideoAnalytic;
    /**
     * Read only in getView, so rows of the open list don't reflect the enabled state.
     */
    private boolean isEnabled = true;

    public StringSpinnerAdapter(Context context, int viewID, List<String> docList, String upperText) {
        this(context, viewID, docList, upperText, false);
    }

    public StringSpinnerAdapter(Context context, int viewID, List<String> docList, String upperText, boolean isHideFromVideoAnalytic) {
        super(context, viewID);
        this.docList = new ArrayList<>();
        // setItems needs docList to exist, so the list is created before this call; a null list
        // leaves the adapter empty.
        setItems(docList);
        this.upperText = upperText;
        this.isHideFromVideoAnalytic = isHideFromVideoAnalytic;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return docList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public String getItem(int position) {
        return docList.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        DropDownViewHolder holder;
        if (convertView != null) {
            holder = (DropDownViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.country_list_item, parent, false);
            holder = new DropDownViewHolder(convertView, isHideFromVideoAnalytic);
            convertView.setTag(holder);
        }
        holder.text.setText(docList.get(position));
        return convertView;
    }

    public void setEnabled(boolean enabled){
        isEnabled = enabled;
        // notifyDataSetChanged makes the spinner redraw, which runs getView again and applies the
        // new flag to the heading, text and line.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder holder;
        if (convertView != null) {
            holder = (SpinnerViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.spinner_view, parent, false);
            holder = new SpinnerViewHolder(convertView, isHideFromVideoAnalytic);
            convertView.setTag(holder);
        }
        holder.upperText.setText(upperText);
        // The bounds check means a position outside the list, e.g. -1 or getCount(), leaves
        // contentText untouched instead of throwing, so a reused view keeps its earlier text.
        if(position>=0 && position < docList.size())holder.contentText.setText(docList.get(position));
        holder.upperText.setEnabled(isEnabled);
        holder.contentText.setEnabled(isEnabled);
        holder.bottomLine.setEnabled(isEnabled);
        return convertView;
    }

    public void setItems(List<String> items) {
        // Clears and refills the same list object in place without calling notifyDataSetChanged,
        // so a caller changing items after display must trigger the redraw itself.
        docList.clear();
        if (items != null)
            docList.addAll(items);
    }

    public static class DropDownViewHolder {
        @BindView(R.id.text)
        @ForbiddenForRecordVideo
        TextView text;

        public DropDownViewHolder(View view, Boolean isHideFromVideoAnalytic) {
            ButterKnife.bind(this, view);
            // The handler runs after bind so the annotated fields already hold their views; any
            // exception it throws is only logged and the holder is still used.
            if (isHideFromVideoAnalytic) {
                try {
                    ForbiddenForRecordVideoAnnotationHandler forbiddenAnnotationHandler = new ForbiddenForRecordVideoAnnotationHandler();
                    forbiddenAnnotationHandler.handle(DropDownViewHolder.this);

                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), "Unable to check @ForbiddenForRecordVideo", e);
                }
            }
        }
    }

    public static class SpinnerViewHolder {
        @BindView(R.id.content_text)
        @ForbiddenForRecordVideo
        TextView contentText;

        @BindView(R.id.upper_text)
        @ForbiddenForRecordVideo
        TextView upperText;

        @BindView(R.id.bottomLine)
        View bottomLine;

        public SpinnerViewHolder(View view, Boolean isHideFromVideoAnalytic) {
            ButterKnife.bind(this, view);
            if (isHideFromVideoAnalytic) {
                try {
                    ForbiddenForRecordVideoAnnotationHandler forbiddenAnnotationHandler = new ForbiddenForRecordVideoAnnotationHandler();
                    forbiddenAnnotationHandler.handle(SpinnerViewHolder.this);

                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), "Unable to check @ForbiddenForRecordVideo", e);
                }
            }
        }
    }
}
