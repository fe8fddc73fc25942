// Stand-in for Play services ConnectionResult (the stand-in client never fails to connect).
package com.google.android.gms.common;

/**
 * Empty, unlike Play services, which carries an error code.
 */
public class ConnectionResult {
}
