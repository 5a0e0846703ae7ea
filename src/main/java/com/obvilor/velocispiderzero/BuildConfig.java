package com.obvilor.velocispiderzero;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
