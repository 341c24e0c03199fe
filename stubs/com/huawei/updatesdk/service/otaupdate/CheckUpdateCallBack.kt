// Stand-in for the Huawei update SDK (not served): the callback the app hands to the update check.
package com.huawei.updatesdk.service.otaupdate

abstract class CheckUpdateCallBack
