// Stand-in for the Baidu OCR SDK's AccessToken: the token an authorised client gets (never issued by this stand-in).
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
