package com.solrorel.shq.jpush;

/**
 * Push foreground state read by PusshReceiver: custom push messages are forwarded as a local
 * broadcast only while a push message screen is in the foreground. No screen of the app sets it,
 * so it stays false.
 */
public class MainActivity {

    public static boolean isForeground = false;
}
