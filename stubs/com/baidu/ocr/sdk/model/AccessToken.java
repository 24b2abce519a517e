// Stand-in for Baidu OCR SDK (com.baidu.ocr.sdk), not served on Maven Central: only the members this project calls.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
