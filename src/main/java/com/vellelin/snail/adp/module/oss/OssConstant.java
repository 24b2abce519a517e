/*
 * Holds the fixed settings that the upload helper reads: the token service, the storage endpoint,
 * the bucket name and the bucket's public base address.
 */
package com.vellelin.snail.adp.module.oss;

public interface OssConstant {

    String OSS_STS_SERVER = "https://sts-server.example/api/app/oss/willow/sts";

    String ENDPOINT_OUT_URL = "https://oss-cn-beijing.aliyuncs.com";

    String WILLOW_BUCKET_NAME = "willow-diary";

    String WILLOW_BUCKET_URL = "https://willow-diary.oss-cn-beijing.aliyuncs.com";

}
