// Stand-in for the Baidu OCR SDK's OCR: the OCR service cannot be reached, so every request is answered with an OCRError.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance() {
        if (instance == null) instance = new OCR();
        return instance;
    }

    /** Refused: there is no licence for the OCR service, so no token is issued. */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        fail(listener, "no access token: the OCR service is not available");
    }

    /** Refused: without an access token nothing can be recognised. */
    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        fail(listener, "no access token: the OCR service is not available");
    }

    private void fail(final OnResultListener<?> listener, final String message) {
        if (listener == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(OCRError.ACCESS_TOKEN_DATA_ERROR, message));
            }
        });
    }
}
