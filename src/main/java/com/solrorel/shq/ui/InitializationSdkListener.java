/*
 * Callback contract for requesting SDK creation; implementers supply createSdk.
 */
package com.solrorel.shq.ui;

public interface InitializationSdkListener {
    public void createSdk();
}
