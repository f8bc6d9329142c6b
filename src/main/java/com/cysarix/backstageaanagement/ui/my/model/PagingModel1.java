package com.cysarix.backstageaanagement.ui.my.model;

import java.util.List;

/**
 * A page whose rows the caller parses again into its own type.
 */
public class PagingModel1 {
    private List<Object> dataList;

    public List<Object> getDataList() {
        return dataList;
    }
}
