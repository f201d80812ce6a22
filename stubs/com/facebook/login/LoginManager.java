package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's LoginManager. No Facebook server is reached: a login starts
 * the SDK's login screen for a result, and when that result comes back through a CallbackManager
 * the login succeeds with the LoginResult that a test's own call set with setTestLoginResult.
 * Without one it fails; a cancelled screen cancels.
 */
public class LoginManager {

    /** Request code of the login screen (the SDK's 0xface offset). */
    private static final int LOGIN_REQUEST_CODE = 0xface;

    private static LoginManager instance;
    private static LoginResult testLoginResult;

    private LoginManager() {}

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Test only: the result that the login screen returns. */
    public static void setTestLoginResult(LoginResult loginResult) {
        testLoginResult = loginResult;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent().setClassName(activity, "com.facebook.FacebookActivity");
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (testLoginResult == null) {
                callback.onError(new FacebookException("Login failed: no Facebook account"));
            } else {
                callback.onSuccess(testLoginResult);
            }
            return true;
        });
    }

    /** The stand-in keeps no session, so there is nothing to end. */
    public void logOut() {}
}
