package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (no registry serves it): what BaiduMap.addOverlay takes.
 */
public abstract class OverlayOptions {

	abstract Overlay newOverlay();
}
