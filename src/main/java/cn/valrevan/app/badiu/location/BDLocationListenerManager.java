/*
 * Fans out one location result to every registered Baidu listener. A single shared instance keeps
 * the listener list. Callers register and unregister, and locationFinished delivers the same
 * BDLocation to each listener in registration order, skipping null entries.
 */
package cn.valrevan.app.badiu.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.ArrayList;

/**
 * Baidu定位监听
 */

public class BDLocationListenerManager {


    private static BDLocationListenerManager mBDLManager;
    private ArrayList<BDLocationListener> mLocationListeners;

    private BDLocationListenerManager(){}
    /**
     * Created lazily on first call, without synchronization.
     */
    public static BDLocationListenerManager getInstance(){
        if(mBDLManager==null){
            mBDLManager=new BDLocationListenerManager();
        }
        return mBDLManager;
    }

    /**
     * The list is built on the first add, and a listener already present by equals is not added
     * twice.
     */
    public void addListener(BDLocationListener l){
        if(mLocationListeners==null){
            mLocationListeners=new ArrayList<BDLocationListener>();
        }
        if(!mLocationListeners.contains(l)){
            mLocationListeners.add(l);
        }
    }

    public void removeListener(BDLocationListener l){
        if(mLocationListeners!=null){
            mLocationListeners.remove(l);
        }
    }

    public void locationFinished(BDLocation bdLocation){
        if(mLocationListeners!=null){
            for(BDLocationListener l:mLocationListeners){
                if(l!=null){
                    l.onReceiveLocation(bdLocation);
                }
            }
        }
    }
}
