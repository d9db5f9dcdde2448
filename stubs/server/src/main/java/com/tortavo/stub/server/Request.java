// Part of the stand-in for the app's API server (stubs/server): one decoded API request.
package com.tortavo.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The decoded params map, the login token (header ca-token or param ca-token) and the Host. */
final class Request {
    final String path;
    final String host;
    final String token;
    final JsonObject params;
    final Store store;

    Request(String path, String host, String headerToken, JsonObject params, Store store) {
        this.path = path;
        this.host = host;
        this.params = params;
        this.store = store;
        this.token = headerToken != null && !headerToken.isEmpty() ? headerToken : str("ca-token");
    }

    /** The param as text, "" when absent or null. */
    String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The param as a whole number ("3", 3 or 3.0), or dflt when absent or not a number. */
    int num(String key, int dflt) {
        try {
            return str(key).isEmpty() ? dflt : (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The param as a finite double, or null when absent or not a number. */
    Double decimal(String key) {
        try {
            double d = Double.parseDouble(str(key));
            return Double.isFinite(d) ? d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The logged-in user, or null when the token names none (no error). */
    User userOrNull() {
        Store.Session session = store.session(token);
        return session == null || session.userId == null ? null : store.userById(session.userId);
    }

    /** http://host:port of this server as the client reached it, for URLs in answers. */
    String baseUrl() {
        return "http://" + host;
    }

    /** The logged-in user of the token; 50001 when there is none, 1009 when frozen. */
    User user() {
        Store.Session session = store.session(token);
        User user = session == null || session.userId == null ? null : store.userById(session.userId);
        if (user == null) {
            throw new ApiError(50001, "请重新登录");
        }
        if (user.frozen) {
            throw new ApiError(1009, "该账号已冻结");
        }
        return user;
    }
}
