// Stand-in for SectioningAdapter of the StickyHeaders library (org.zakariya.stickyheaders, not
// served here): a RecyclerView adapter over sections, each an optional header row and its item
// rows. Only the members the app calls; headers do not stick.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sections are laid out as a flat list in which each section gives one header row when
 * doesSectionHaveHeader is true, followed by its item rows. locate walks the sections to turn a
 * position into a section and item index, with -1 standing for the header. adapterPosition does
 * the reverse for notifySectionItemRemoved.
 */
public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        return null;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        return null;
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void notifySectionItemRemoved(int sectionIndex, int itemIndex) {
        notifyItemRemoved(adapterPosition(sectionIndex, itemIndex));
    }

    /** {section, item index}; item index -1 is the section's header. */
    private int[] locate(int position) {
        for (int section = 0; section < getNumberOfSections(); section++) {
            if (doesSectionHaveHeader(section)) {
                if (position == 0) return new int[]{section, -1};
                position--;
            }
            int items = getNumberOfItemsInSection(section);
            if (position < items) return new int[]{section, position};
            position -= items;
        }
        throw new IndexOutOfBoundsException();
    }

    private int adapterPosition(int sectionIndex, int itemIndex) {
        int position = 0;
        for (int section = 0; section < sectionIndex; section++)
            position += (doesSectionHaveHeader(section) ? 1 : 0) + getNumberOfItemsInSection(section);
        return position + (doesSectionHaveHeader(sectionIndex) ? 1 : 0) + itemIndex;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getNumberOfSections(); section++)
            count += (doesSectionHaveHeader(section) ? 1 : 0) + getNumberOfItemsInSection(section);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stub always passes 0 as the user type, unlike the library, which takes it from
        // getSectionHeaderUserType or getSectionItemUserType.
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, 0) : onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) onBindHeaderViewHolder((HeaderViewHolder) holder, at[0], 0);
        else onBindItemViewHolder((ItemViewHolder) holder, at[0], at[1], 0);
    }
}
