package com.google.android.gms.common;

/**
 * Stand-in for Play services' ConnectionResult: why a GoogleApiClient could not connect. The
 * stand-in client always connects, so none is ever made.
 */
public final class ConnectionResult {

    private ConnectionResult() {}
}
