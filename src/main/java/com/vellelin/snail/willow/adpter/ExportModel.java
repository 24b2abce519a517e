/*
 * Plain data holder pairing a date-time string with a file URL, accessed only through its getters
 * and setters.
 */
package com.vellelin.snail.willow.adpter;

public class ExportModel {
    private String dataTime;
    private String fileUrl;

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
