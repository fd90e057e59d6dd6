// Stand-in for the Baidu map SDK's OverlayOptions: the description of something to draw on the map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class OverlayOptions {
    int zIndex;
    boolean visible = true;
    Bundle extraInfo;

    abstract Overlay createOverlay();
}
