package com.cyvevel.englishgrammar;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
