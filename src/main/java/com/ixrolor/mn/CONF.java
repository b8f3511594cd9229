/*
 * Holds the search plugin's package name and the store link built from it.
 */
package com.ixrolor.mn;

public class CONF extends com.ixrolor.m.CONF{

    public final static String YSEARCH_PKG = "mobi.ixrolor.ysearch";
    public final static String YSEARCH_URL = "market://details?id="+ YSEARCH_PKG;
}
