package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (no registry serves it): what BaiduMap.addOverlay returns and
 * keeps; the code casts it to Marker.
 */
public abstract class Overlay {
}
