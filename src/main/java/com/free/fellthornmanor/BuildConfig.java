package com.free.fellthornmanor;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
