package com.belronix;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
