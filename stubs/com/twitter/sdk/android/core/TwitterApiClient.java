package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Stand-in for Twitter Kit's TwitterApiClient. No Twitter server is reached: verify_credentials
 * answers with the user that a test's own call set with setTestUser, and fails without one.
 * Answers of enqueued calls are reported on the main thread.
 */
public class TwitterApiClient {

    private static User testUser;

    TwitterApiClient() {}

    /** Test only: the user that verify_credentials answers with. */
    public static void setTestUser(User user) {
        testUser = user;
    }

    public AccountService getAccountService() {
        return (includeEntities, skipStatus, includeEmail) -> new UserCall(testUser);
    }

    /** A verify_credentials call. */
    private static final class UserCall implements Call<User> {

        private final User user;
        private boolean executed;
        private boolean canceled;

        UserCall(User user) {
            this.user = user;
        }

        @Override
        public Response<User> execute() throws IOException {
            executed = true;
            if (user == null) {
                throw new IOException("No Twitter account");
            }
            return Response.success(user);
        }

        @Override
        public void enqueue(final retrofit2.Callback<User> callback) {
            executed = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    callback.onResponse(this, execute());
                } catch (IOException e) {
                    callback.onFailure(this, e);
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<User> clone() {
            return new UserCall(user);
        }

        @Override
        public Request request() {
            return new Request.Builder().url("https://api.twitter.com/1.1/account/verify_credentials.json").build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
