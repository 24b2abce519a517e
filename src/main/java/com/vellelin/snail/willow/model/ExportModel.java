/*
 * Read-only export record that holds a name, a date and a URL as Strings.
 */
package com.vellelin.snail.willow.model;

/**
 * 日记导出记录
 */
public class ExportModel {

    private String name;
    private String dt;
    private String url;

    public String getName() {
        return name;
    }

    public String getDt() {
        return dt;
    }

    public String getUrl() {
        return url;
    }
}
