// Stand-in for the Baidu map SDK (not served): where the map logo sits (the name is the SDK's).
package com.baidu.mapapi.map;

public enum LogoPosition { logoPostionleftBottom }
