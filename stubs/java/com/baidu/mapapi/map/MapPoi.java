package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (no registry serves it): a point of interest the user tapped;
 * the stand-in map has none.
 */
public class MapPoi {
}
