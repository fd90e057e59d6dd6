// Stand-in for FloatWindow (com.yhao.floatwindow), written from this app's calls.
package com.yhao.floatwindow;

public interface PermissionListener {
    void onSuccess();

    void onFail();
}
