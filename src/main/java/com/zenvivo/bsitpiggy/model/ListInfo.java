/*
 * One page of a paged result: total counts every matching record while rows holds only this page,
 * so rows.size() can be less than total.
 */
package com.zenvivo.bsitpiggy.model;

import java.util.List;

/**
 * 分页列表：total 为总条数，rows 为当前页数据
 */
public class ListInfo<T> {

    private int total;
    private List<T> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
