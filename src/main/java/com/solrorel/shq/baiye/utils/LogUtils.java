package com.solrorel.shq.baiye.utils;

/**
 * The app's log output under the baiye name; all methods come from utils.LogUtils.
 */
public class LogUtils extends com.solrorel.shq.utils.LogUtils {
}
