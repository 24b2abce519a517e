/*
 * Uploads local files to the diary OSS bucket and returns the file's access URL. One shared
 * instance holds the OSS client and the URL prefix; initOss builds both, and uploadImage calls it
 * first if the client is still missing. Credentials come from the STS server through the SDK's
 * credentials provider. Upload failures are logged and reported as an empty string.
 */
package com.vellelin.snail.third.oss;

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
import com.vellelin.adp.network.http.OkHttpClientManager;
import com.vellelin.snail.willow.WillowApplication;

import java.io.File;

public class OssHelper {
    private static final String TAG = "willow_diary";
    private OSS aliOss;
    // 上传后文件的访问地址前缀
    private String bucketUrl = OssConstant.WILLOW_BUCKET_URL;

    /**
     * Created lazily by getInstance; the null check is repeated inside the lock so two threads
     * racing past the first check still create only one instance.
     */
    private static OssHelper instance;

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

    public void initOss(Application context) {
        // 通过STS服务获取临时凭证; STS地址与endpoint跟随 willow.api 设置
        String stsUrl = OkHttpClientManager.resolveUrl(OssConstant.OSS_STS_SERVER);
        // Trailing slashes are stripped, so a host ending in two slashes becomes the bare host,
        // which lets the equality check below match and keeps the slash join from doubling.
        String endpoint = OkHttpClientManager.resolveUrl(OssConstant.ENDPOINT_OUT_URL).replaceAll("/+$", "");
        // The provider fetches temporary credentials from the STS URL for the client's requests.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(stsUrl);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        aliOss = new OSSClient(context, endpoint, credentialProvider, conf);
        // When the resolved endpoint differs from the default, the prefix becomes
        // endpoint/willow-diary, so an object key k is returned as endpoint/willow-diary/k.
        if (!OssConstant.ENDPOINT_OUT_URL.equals(endpoint)) {
            // 非阿里云主机(IP)时SDK按 path-style 上传: endpoint/bucket/key
            bucketUrl = endpoint + "/" + OssConstant.WILLOW_BUCKET_NAME;
        }

        OSSLog.enableLog();
    }

    /**
     * Returns bucketUrl/objKey on a 200 upload; a missing file, any other status, or a client or
     * service exception all return an empty string.
     */
    public String uploadImage(String objKey, String filePath) {
        if (aliOss == null) {
            // Lazy initialisation lets callers upload without calling initOss first.
            initOss(WillowApplication.getInstance());
        }
        File file = new File(filePath);
        if (!file.exists()) {
            Log.d(TAG, "文件路径有问题:" + filePath);
            return "";
        }
        // The bucket name is always the constant, even when initOss rewrote bucketUrl for
        // path-style access.
        PutObjectRequest put = new PutObjectRequest(OssConstant.WILLOW_BUCKET_NAME, objKey, filePath);
        // Enables CRC64 checksum verification of the uploaded data.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        try {
            // putObject is the SDK's synchronous call, so this method blocks until the upload
            // finishes or fails.
            PutObjectResult putResult = aliOss.putObject(put);
            if (putResult.getStatusCode() == 200) {
                return bucketUrl + "/" + objKey;
            }
        } catch (ClientException | ServiceException e) {
            // Request exception
            Log.d(TAG, "上传文件出错:" + e.getMessage());
        }
        return "";
    }
}
