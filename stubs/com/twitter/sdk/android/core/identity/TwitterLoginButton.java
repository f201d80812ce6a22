package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Stand-in for Twitter Kit's TwitterLoginButton. No Twitter server is reached: a click starts
 * the authorization screen for a result, and when the activity hands that result to
 * onActivityResult the login succeeds with the session that a test's own call set with
 * setTestSession. Without one, or when the screen was cancelled, it fails.
 */
public class TwitterLoginButton extends Button {

    private static TwitterSession testSession;

    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(v -> activity().startActivityForResult(
                new Intent().setClassName(getContext(), "com.twitter.sdk.android.core.identity.OAuthActivity"),
                TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE));
    }

    /** Test only: the session that the authorization screen returns. */
    public static void setTestSession(TwitterSession session) {
        testSession = session;
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && testSession != null) {
            callback.success(new Result<>(testSession, null));
        } else {
            callback.failure(new TwitterException("Authorize failed."));
        }
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
