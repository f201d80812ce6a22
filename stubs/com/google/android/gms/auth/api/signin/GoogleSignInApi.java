package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' GoogleSignInApi. No Google server is reached: the sign-in screen's
 * result holds the account that a test's own call set with setTestAccount, or, without one, a
 * cancelled sign-in (status 12501, GoogleSignInStatusCodes.SIGN_IN_CANCELLED).
 */
public class GoogleSignInApi {

    private static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount testAccount;

    /** Test only: the account that the sign-in screen returns. */
    public static void setTestAccount(GoogleSignInAccount account) {
        testAccount = account;
    }

    /** The intent of the sign-in screen, to be started for a result. */
    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = testAccount;
        return new GoogleSignInResult(account, new Status(account != null ? 0 : SIGN_IN_CANCELLED));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(0));
    }
}
