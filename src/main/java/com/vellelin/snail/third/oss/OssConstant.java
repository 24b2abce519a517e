/*
 * Holds the OSS endpoint, the diary bucket's name and public URL, and the STS credential server
 * address used by OssHelper.
 */
package com.vellelin.snail.third.oss;

public interface OssConstant {
    String ENDPOINT_OUT_URL = "https://oss-cn-beijing.aliyuncs.com";

    //北京区域
    String WILLOW_BUCKET_NAME = "willow-diary";
    String WILLOW_BUCKET_URL = "https://willow-diary.oss-cn-beijing.aliyuncs.com";

    String OSS_STS_SERVER = "https://app.example/api/app/oss/willow/sts";
}
