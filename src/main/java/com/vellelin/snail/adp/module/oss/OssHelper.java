/*
 * Uploads local image files to one fixed Alibaba Cloud OSS bucket and returns their public
 * address. One shared instance is reached through getInstance. initOss must run once with the
 * Application before any upload, because it builds the client that uploadImage uses and that field
 * starts null. uploadImage waits for the put to finish and reports every failure as an empty
 * string.
 */
package com.vellelin.snail.adp.module.oss;

import android.app.Application;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

public class OssHelper {

    private final static String TAG = "willow_diary";

    private static OssHelper instance;

    private OSS aliOss;

    /**
     * The instance is created on the first call. The second null check inside the lock stops two
     * threads that both passed the first check from each creating one.
     */
    public static OssHelper getInstance() {
        if (instance == null) {
            synchronized (OssHelper.class) {
                if (instance == null) {
                    instance = new OssHelper();
                }
            }
        }
        return instance;
    }

    public void initOss(Application application) {
        // Credentials come from the STS token server named in OssConstant; the SDK requests tokens
        // from that server when it needs them.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(OssConstant.OSS_STS_SERVER);
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        // The client uses 15 000 ms connect and socket timeouts, runs at most five requests at
        // once, and retries a failed request twice.
        clientConfiguration.setConnectionTimeout(15 * 1000);
        clientConfiguration.setSocketTimeout(15 * 1000);
        clientConfiguration.setMaxConcurrentRequest(5);
        clientConfiguration.setMaxErrorRetry(2);
        aliOss = new OSSClient(application, OssConstant.ENDPOINT_OUT_URL, credentialProvider, clientConfiguration);
        OSSLog.enableLog();
    }

    /**
     * On a 200 response this returns WILLOW_BUCKET_URL + "/" + key, so the key a/b.jpg gives the
     * bucket address followed by /a/b.jpg. It returns "" when the file does not exist, when the
     * status is not 200, or when the SDK throws.
     */
    public String uploadImage(String key, String imagePath) {
        File image = new File(imagePath);
        if (!image.exists()) {
            Log.d(TAG, "文件路径有问题:" + imagePath);
            return "";
        }

        PutObjectRequest put = new PutObjectRequest(OssConstant.WILLOW_BUCKET_NAME, key, imagePath);
        // Asks the SDK to verify the upload with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        try {
            PutObjectResult putResult = aliOss.putObject(put);
            // 可以获取响应里面的信息putResult.getETag,putResult.requestId等等
            if (putResult.getStatusCode() == 200) {
                //上传成功
                return OssConstant.WILLOW_BUCKET_URL + "/" + key;
            }
        } catch (ClientException | ServiceException e) {
            Log.d(TAG, "上传文件出错:" + e.getMessage());
        }
        return "";
    }

}
