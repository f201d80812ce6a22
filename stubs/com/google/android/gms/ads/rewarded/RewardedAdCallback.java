package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for play-services-ads 19's RewardedAdCallback.
 */
public abstract class RewardedAdCallback {

    /**
     * Only two codes here. The library also defines ERROR_CODE_INTERNAL_ERROR and
     * ERROR_CODE_APP_NOT_FOREGROUND.
     */
    public static final int ERROR_CODE_AD_REUSED = 1;
    public static final int ERROR_CODE_NOT_READY = 2;

    public void onRewardedAdOpened() {}

    public void onRewardedAdClosed() {}

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {}
}
