// Stand-in for the Baidu OCR SDK's IDCardParams: the ID-card image to recognise and how.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    File imageFile;
    String idCardSide;
    boolean detectDirection;
    int imageQuality = 20;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }
}
