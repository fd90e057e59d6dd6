// Stand-in for the Baidu OCR SDK's IDCardResult: a recognised ID card (never produced by this stand-in).
package com.baidu.ocr.sdk.model;

public class IDCardResult {
}
