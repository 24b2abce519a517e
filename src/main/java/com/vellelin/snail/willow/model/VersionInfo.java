/*
 * Read-only version record: the private fields have no setters, so only reflection fills them;
 * versionCode is boxed and may be null.
 */
package com.vellelin.snail.willow.model;

/**
 * 应用市场最新版本信息
 */
public class VersionInfo {

    private Integer versionCode;
    private String storeVersion;
    private String content;

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getStoreVersion() {
        return storeVersion;
    }

    public String getContent() {
        return content;
    }
}
