/*
 * A plain generic holder for one list row, filled through setters. The getters return the stored
 * references, so the list is shared with whoever set it, not copied.
 */
package com.lordalia.xiaoy.xyinterface;

import java.util.List;

/**
 * One row of a list page: an optional name, the row's items, and the row type that picks the
 * row view (1 = with a title header).
 */
public class RowItem<T> {

    private String name;
    private List<T> list;
    /**
     * Stays 0 until setItemType is called.
     */
    private int itemType;
    private int itemLayoutType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemLayoutType() {
        return itemLayoutType;
    }
}
