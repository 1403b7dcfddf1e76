/*
 * Wraps one LocationClient bound to the application context and routes every location result it
 * reports to BDLocationListenerManager, which passes it to the listeners added here. Adding or
 * removing a listener only touches that manager, so listeners can be registered independently of
 * startLoc.
 */
package cn.valrevan.app.badiu.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.valrevan.ebao.application.AndroidApplication;

/**
 * Baidu定位客户端：定位结果交给BDLocationListenerManager分发给各监听
 */
public class MyBaiduLocationClient {

    private static MyBaiduLocationClient mClient;
    private LocationClient mLocationClient;

    private MyBaiduLocationClient() {
        // AndroidApplication.onCreate must already have run, because the client is built from the
        // stored application instance.
        mLocationClient = new LocationClient(AndroidApplication.getInstance());
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                BDLocationListenerManager.getInstance().locationFinished(bdLocation);
            }
        });
    }

    public static MyBaiduLocationClient getInstance() {
        if (mClient == null) {
            mClient = new MyBaiduLocationClient();
        }
        return mClient;
    }

    public void addLocationListener(BDLocationListener l) {
        BDLocationListenerManager.getInstance().addListener(l);
    }

    public void removeLocationListener(BDLocationListener l) {
        BDLocationListenerManager.getInstance().removeListener(l);
    }

    /**
     * 开始定位
     */
    public void startLoc() {
        mLocationClient.start();
    }
}
