/*
 * Result callback: an OkHttp Call plus a json string on response, or a failure with no data.
 */
package com.solrorel.shq.inters.auditorium;

import okhttp3.Call;

public interface UploadingFilesCallBack {

    void onResponse(Call call, String json);

    void onFailure();
}
