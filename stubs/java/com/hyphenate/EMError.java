// Stand-in for the Hyphenate chat SDK's EMError: the error code that the connection listeners are told.
package com.hyphenate;

public class EMError {
    public static final int GENERAL_ERROR = 1;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
}
