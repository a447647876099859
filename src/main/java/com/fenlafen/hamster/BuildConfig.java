package com.fenlafen.hamster;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
