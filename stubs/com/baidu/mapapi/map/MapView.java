/* Stand-in for Baidu map's MapView (com.baidu.mapapi.map), which no registry serves: a plain View stand-in written from the app's calls. There is no map renderer here; it draws nothing and holds the BaiduMap the app sets its state on. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Lifecycle call from the activity: nothing to resume without a renderer. */
    public void onResume() {
    }

    /** Lifecycle call from the activity: nothing to pause without a renderer. */
    public void onPause() {
    }

    /** Lifecycle call from the activity: forgets the overlays. */
    public void onDestroy() {
        map.clearOverlays();
    }
}
