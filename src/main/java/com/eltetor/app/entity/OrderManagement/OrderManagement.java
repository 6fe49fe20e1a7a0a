/*
 * Holds one result page of order records together with its count and page numbers. Every member is
 * a plain field with a setter and a getter. Nothing here computes or checks how totalCount,
 * pageSize, pageNo, minPage and maxPage relate, so callers must set them consistently themselves.
 */
package com.eltetor.app.entity.OrderManagement;

import java.util.List;

public class OrderManagement {
    /**
     * The list and the int array are stored and returned by reference, so later edits to the
     * caller's objects show through the getters.
     */
    private List<mList> list;
    private int[] localArrayList;
    private int totalCount;
    private int pageSize;
    private int pageNo;
    private int minPage;
    private int maxPage;

    public void setList(List<mList> list) {
        this.list = list;
    }
    public List<mList> getList() {
        return list;
    }

    public void setLocalArrayList(int[] localArrayList) {
        this.localArrayList = localArrayList;
    }
    public int[] getLocalArrayList() {
        return localArrayList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
    public int getTotalCount() {
        return totalCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    public int getPageSize() {
        return pageSize;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
    public int getPageNo() {
        return pageNo;
    }

    public void setMinPage(int minPage) {
        this.minPage = minPage;
    }
    public int getMinPage() {
        return minPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }
    public int getMaxPage() {
        return maxPage;
    }

}
