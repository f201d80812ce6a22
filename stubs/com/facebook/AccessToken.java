package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessToken. The real one is made by a Facebook login; the
 * stand-in's constructor lets a test make the token of the login it sets.
 */
public final class AccessToken {

    private final String token;
    private final String userId;

    public AccessToken(String token, String applicationId, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
