/*
 * Declares an empty class with no declared members.
 */
package com.dorsatix.app.network.rxjava.exception;

public class RetryWhenNetworkException {
}
