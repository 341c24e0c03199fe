// Stand-in for the Baidu search SDK (not served): answer language.
package com.baidu.mapapi.search.base;

public enum LanguageType { LanguageTypeChinese }
