package com.ixrolor.mn;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
