package com.google.android.gms.ads.initialization;

/**
 * Stand-in for play-services-ads 19's InitializationStatus: the app reads none of it.
 */
public interface InitializationStatus {
}
