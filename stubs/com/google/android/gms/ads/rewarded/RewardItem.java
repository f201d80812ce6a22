package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for play-services-ads 19's RewardItem: the type and amount a watched ad grants.
 */
public interface RewardItem {

    String getType();

    int getAmount();
}
