/*
 * Declares an empty class with no fields or methods.
 */
package com.solrorel.shq.oto.utils;

public class ShareUtils {
}
