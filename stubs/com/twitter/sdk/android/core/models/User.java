package com.twitter.sdk.android.core.models;

/**
 * Stand-in for Twitter Kit's User model, with the fields the app reads.
 */
public class User {

    public final String email;
    public final String profileImageUrl;

    public User(String email, String profileImageUrl) {
        this.email = email;
        this.profileImageUrl = profileImageUrl;
    }
}
