package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for play-services-ads 19's RewardedAdLoadCallback.
 */
public abstract class RewardedAdLoadCallback {

    public void onRewardedAdLoaded() {}

    public void onRewardedAdFailedToLoad(int errorCode) {}
}
