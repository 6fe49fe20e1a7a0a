/*
 * Generic page holder whose three list getters are aliases of one field. totalCount lets a caller
 * decide whether more pages remain, e.g. 20 items loaded of a total of 45 means more.
 */
package com.eltetor.app.entity;

import java.util.List;

/**
 * One page of items and the total count of the whole list. The callers read the page as getList,
 * getDataList or getData; all three return the one list field, and setDataList replaces it.
 */
public class ListEntry<T> {
    private List<T> list;
    private int totalCount;

    public List<T> getList() {
        return list;
    }

    public List<T> getDataList() {
        return list;
    }

    public void setDataList(List<T> dataList) {
        this.list = dataList;
    }

    public List<T> getData() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
