package com.cmcm.cloud.core.report;

import com.cmcm.cloud.core.common.AppContext;
import com.cmcm.common.kinfoc.KInfocClient;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One row of a report table. Fields are sent in the order they were first set.
 */
public abstract class BaseReport {
    private String tableName;
    private final LinkedHashMap<String, Object> row = new LinkedHashMap<>();

    protected void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Takes a byte, short, int, long or String value.
     */
    public void set(String key, Object value) {
        row.put(key, value);
    }

    protected abstract void fillData();

    public void reset() {
        row.clear();
    }

    protected void initData() {
        reset();
    }

    public void send() {
        fillData();
        StringBuilder data = new StringBuilder();
        for (Map.Entry<String, Object> field : row.entrySet()) {
            if (data.length() > 0) {
                data.append('&');
            }
            data.append(field.getKey()).append('=').append(field.getValue());
        }
        KInfocClient.getInstance(AppContext.getContext(), true).send(tableName, data.toString());
    }
}
