// Part of the stand-in for the app's API server (stubs/server): maps API paths to handlers.
package com.tortavo.stub.server;

import java.util.HashMap;
import java.util.Map;

/** Path → handler. Signed routes need a valid sign header and read the AES params field. */
final class Router {
    interface Handler {
        Reply handle(Request request);
    }

    record Route(Handler handler, boolean signed) {
    }

    private final Map<String, Route> routes = new HashMap<>();

    /** A POST endpoint with the sign header and AES params/data. */
    void post(String path, Handler handler) {
        routes.put(path, new Route(handler, true));
    }

    /** A POST endpoint without sign and without AES (e.g. server time). */
    void open(String path, Handler handler) {
        routes.put(path, new Route(handler, false));
    }

    Route find(String path) {
        return routes.get(path);
    }
}
