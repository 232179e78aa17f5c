// Stand-in for com.truizlop.sectionedrecyclerview.SimpleSectionedAdapter (SectionedRecyclerView),
// which is not served: a RecyclerView adapter that puts a header row (a TextView built in code,
// no resources) before each section's items.
package com.truizlop.sectionedrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Adapter positions run through the sections in order: a section's header, then its items.
 * Subclasses give the sections and create and bind the item rows; item positions passed to them
 * are counted within their section.
 */
public abstract class SimpleSectionedAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: header rows, and item rows (the viewType onCreateItemViewHolder receives).
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_ITEM = -3;

    private static final int HEADER_PADDING_DP = 16;

    protected abstract String getSectionHeaderTitle(int section);

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    /**
     * One header row per section plus all the items.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        int sectionCount = getSectionCount();
        for (int section = 0; section < sectionCount; section++) {
            count += 1 + getItemCountForSection(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return findPosition(position)[1] < 0 ? TYPE_SECTION_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            TextView header = new TextView(parent.getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEADER_PADDING_DP,
                    parent.getResources().getDisplayMetrics());
            header.setPadding(padding, padding, padding, padding / 2);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderViewHolder(header);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] sectionAndPosition = findPosition(position);
        if (sectionAndPosition[1] < 0) {
            ((HeaderViewHolder) holder).title.setText(getSectionHeaderTitle(sectionAndPosition[0]));
        } else {
            onBindItemViewHolder((VH) holder, sectionAndPosition[0], sectionAndPosition[1]);
        }
    }

    /**
     * Maps an adapter position to {section, position within the section}; a header row has
     * position -1.
     *
     * @throws IndexOutOfBoundsException if position is not below getItemCount()
     */
    private int[] findPosition(int position) {
        int remaining = position;
        int sectionCount = getSectionCount();
        for (int section = 0; section < sectionCount; section++) {
            int rows = 1 + getItemCountForSection(section);
            if (remaining < rows) {
                return new int[]{section, remaining - 1};
            }
            remaining -= rows;
        }
        throw new IndexOutOfBoundsException("No row at position " + position);
    }

    /**
     * Holds a section's header row.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        final TextView title;

        HeaderViewHolder(TextView itemView) {
            super(itemView);
            title = itemView;
        }
    }
}
