/*
 * Receives a login outcome: success with no data, or failure with an int code.
 */
package com.solrorel.shq.inters;

public interface EmLoginInterface {

    void onSuccessListener();

    void onFailListener(int code);
}
