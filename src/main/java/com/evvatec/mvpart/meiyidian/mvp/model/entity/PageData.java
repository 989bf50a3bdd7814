package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged backend list; the items are in records.
 */
public class PageData<T> implements Serializable {

    private List<T> records;

    public List<T> getRecords() {
        return records;
    }
}
