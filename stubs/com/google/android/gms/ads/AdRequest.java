package com.google.android.gms.ads;

/**
 * Stand-in for play-services-ads 19's AdRequest: the stand-in ads take no targeting, so a
 * request carries nothing.
 */
public class AdRequest {

    private AdRequest() {}

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
