package com.tt.travel_and.base.model;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.common.net.manager.ServerSetting;

/**
 * 上传文件到 OSS。地址经过应用的服务器设置改写。
 */
public class UploadOssModel {
    private static final String ENDPOINT = "https://oss.service.example";
    /** Hands out short-lived upload tokens, so no storage key ships in the app. */
    private static final String STS_SERVER = ENDPOINT + "/sts";

    /**
     * Uploads the local file as objectKey in the bucket; the result arrives on the callback, on a
     * background thread.
     */
    public void updateOssFile(String filePath, String bucketName, String objectKey,
                              OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        OSSCredentialProvider credentials = new OSSAuthCredentialsProvider(ServerSetting.rewrite(STS_SERVER));
        OSSClient client = new OSSClient(MyApplication.getInstance(), ServerSetting.rewrite(ENDPOINT), credentials);
        client.asyncPutObject(new PutObjectRequest(bucketName, objectKey, filePath), callback);
    }
}
