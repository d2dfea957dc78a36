// Stand-in for com.thoughtbot.expandablerecyclerview.models.ExpandableGroup (thoughtbot
// expandablerecyclerview; the served 1.0 is built on android.support): a titled group of items.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

public class ExpandableGroup<T> {
    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() { return title; }

    public List<T> getItems() { return items; }

    public int getItemCount() { return items == null ? 0 : items.size(); }
}
