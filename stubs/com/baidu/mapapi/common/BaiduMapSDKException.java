// Stand-in for the Baidu map SDK (not served): the SDK's runtime exception.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {
    public BaiduMapSDKException(String message) { super(message); }
}
