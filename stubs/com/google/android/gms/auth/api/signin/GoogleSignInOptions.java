package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Play services' GoogleSignInOptions: what a sign-in asks for.
 */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false);

    /**
     * Only the email request is kept; Play services' class also holds scopes, ID requests and
     * others.
     */
    private final boolean requestsEmail;

    private GoogleSignInOptions(boolean requestsEmail) {
        this.requestsEmail = requestsEmail;
    }

    public static final class Builder {

        private boolean requestsEmail;

        public Builder(GoogleSignInOptions options) {
            this.requestsEmail = options.requestsEmail;
        }

        public Builder requestEmail() {
            this.requestsEmail = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestsEmail);
        }
    }
}
