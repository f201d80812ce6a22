package com.google.android.gms.ads.initialization;

/**
 * Stand-in for play-services-ads 19's OnInitializationCompleteListener.
 */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
