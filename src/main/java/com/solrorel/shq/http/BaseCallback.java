package com.solrorel.shq.http;

/**接口
 */
public interface BaseCallback {
}
