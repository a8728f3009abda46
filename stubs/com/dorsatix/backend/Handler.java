// Stand-in for the shop's backend, written for this project: one endpoint of the route table.
package com.dorsatix.backend;

/**
 * Answers one request. Registered with {@link BackendServer#route(String, String, Handler)}.
 */
public interface Handler {

    Reply handle(Req req) throws Exception;
}
