// Stand-in for com.thoughtbot.expandablerecyclerview.models.ExpandableList (thoughtbot
// expandablerecyclerview, androidx): the groups and which of them are expanded, in flat positions.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

public class ExpandableList {
    public List<ExpandableGroup> groups;
    public boolean[] expandedGroupIndexes;

    @SuppressWarnings("unchecked")
    public ExpandableList(List<? extends ExpandableGroup> groups) {
        this.groups = (List<ExpandableGroup>) groups;
        this.expandedGroupIndexes = new boolean[groups.size()];
    }

    private int numberOfVisibleItemsInGroup(int group) {
        boolean expanded = group < expandedGroupIndexes.length && expandedGroupIndexes[group];
        return expanded ? groups.get(group).getItemCount() + 1 : 1;
    }

    public int getVisibleItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) count += numberOfVisibleItemsInGroup(i);
        return count;
    }

    public ExpandableListPosition getUnflattenedPosition(int flatPos) {
        int adapted = flatPos;
        for (int i = 0; i < groups.size(); i++) {
            int n = numberOfVisibleItemsInGroup(i);
            if (adapted == 0) return new ExpandableListPosition(ExpandableListPosition.GROUP, i, -1, flatPos);
            if (adapted < n) return new ExpandableListPosition(ExpandableListPosition.CHILD, i, adapted - 1, flatPos);
            adapted -= n;
        }
        throw new RuntimeException("Unknown state");
    }

    public int getFlattenedGroupIndex(ExpandableGroup group) {
        int index = groups.indexOf(group);
        int runningTotal = 0;
        for (int i = 0; i < index; i++) runningTotal += numberOfVisibleItemsInGroup(i);
        return runningTotal;
    }

    public ExpandableGroup getExpandableGroup(ExpandableListPosition position) {
        return groups.get(position.groupPos);
    }
}
