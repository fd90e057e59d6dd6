/*
 * Callback with four outcomes: a File, a Throwable, a response string, or a failure with no data.
 */
package com.solrorel.shq.inters;

import java.io.File;

public interface ImgPath2FileInterface {

    void onSuccessListener(File file);

    void onErrorListener(Throwable e);

    void onResponse(String response);

    void onFailure();
}
