package com.twitter.sdk.android.core;

import retrofit2.Response;

/**
 * Stand-in for Twitter Kit's Result: the data a call gave and its HTTP response, if any.
 */
public class Result<T> {

    public final T data;
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }
}
