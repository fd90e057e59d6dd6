// Stand-in for the Baidu OCR SDK's OCRError: why an OCR request failed.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    /** No valid access token: the OCR service cannot be reached with this build. */
    public static final int ACCESS_TOKEN_DATA_ERROR = 283501;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "[" + errorCode + "] " + getMessage();
    }
}
