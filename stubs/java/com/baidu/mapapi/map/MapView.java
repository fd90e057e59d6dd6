// Stand-in for the Baidu map SDK's MapView: a plain FrameLayout holding a BaiduMap (no tiles are drawn).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public final class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing is drawn, so there is nothing to resume or pause. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        map.clear();
    }

    /** No scale bar or zoom buttons are drawn by this stand-in. */
    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    void showInfoView(View view) {
        if (view.getParent() == null) addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER));
    }

    void removeInfoView(View view) {
        if (view.getParent() == this) removeView(view);
    }

    /** The point of the map under view coordinate (x, y), the map's target being at the view's centre. */
    LatLng pointAt(float x, float y) {
        MapStatus s = map.getMapStatus();
        double mpp = map.metresPerPixel();
        double north = (getHeight() / 2f - y) * mpp;
        double east = (x - getWidth() / 2f) * mpp;
        double lat = s.target.latitude + Math.toDegrees(north / 6371008.8);
        double lng = s.target.longitude
                + Math.toDegrees(east / (6371008.8 * Math.cos(Math.toRadians(s.target.latitude))));
        return new LatLng(lat, lng);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !destroyed) {
            map.tap(pointAt(event.getX(), event.getY()));
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (!destroyed) map.tap(map.getMapStatus().target);
        return true;
    }
}
