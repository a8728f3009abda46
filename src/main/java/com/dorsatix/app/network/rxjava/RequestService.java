/*
 * Declares RequestService as an empty public class with no declared members.
 */
package com.dorsatix.app.network.rxjava;

public class RequestService {
}
