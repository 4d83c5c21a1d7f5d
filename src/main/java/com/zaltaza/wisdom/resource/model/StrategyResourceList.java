/*
 * One page of ResourceDetail rows together with the counters page, records and total. Each setter
 * returns this, so calls chain, as in new
 * StrategyResourceList().setPage(1).setTotal(3).setRows(list).
 */
package com.zaltaza.wisdom.resource.model;

import java.util.List;

public class StrategyResourceList {

    private int page;
    private int records;
    private int total;
    /**
     * Stays null until setRows is called. Nothing here defaults it to an empty list.
     */
    private List<ResourceDetail> rows;

    public int getPage() {
        return page;
    }

    public StrategyResourceList setPage(int page) {
        this.page = page;
        return this;
    }

    public int getRecords() {
        return records;
    }

    public StrategyResourceList setRecords(int records) {
        this.records = records;
        return this;
    }

    public List<ResourceDetail> getRows() {
        return rows;
    }

    public StrategyResourceList setRows(List<ResourceDetail> rows) {
        this.rows = rows;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public StrategyResourceList setTotal(int total) {
        this.total = total;
        return this;
    }
}
