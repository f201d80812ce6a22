package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.models.User;

import retrofit2.Call;

/**
 * Stand-in for Twitter Kit's AccountService.
 */
public interface AccountService {

    /**
     * Unlike Twitter Kit's, it has no Retrofit annotations.
     */
    Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail);
}
