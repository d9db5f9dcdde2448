// Part of the stand-in for the app's API server (stubs/server): what a handler answers.
package com.tortavo.stub.server;

/** One answer: status, msg and, depending on the kind, data (AES-encrypted JSON, plain JSON or none). */
final class Reply {
    enum Kind { AES, PLAIN, NO_DATA }

    final int status;
    final String msg;
    final Object data;
    final Kind kind;

    private Reply(int status, String msg, Object data, Kind kind) {
        this.status = status;
        this.msg = msg;
        this.data = data;
        this.kind = kind;
    }

    /** Success; data = Base64 of AES over the bean's JSON (the client's handleResultByAes). */
    static Reply ok(Object bean) {
        return new Reply(200, "ok", bean, Kind.AES);
    }

    /** Success; data = the bean's JSON as is (the client's handleResult). */
    static Reply plain(Object bean) {
        return new Reply(200, "ok", bean, Kind.PLAIN);
    }

    /** Success without data (the client's NoDataResponse). */
    static Reply done(String msg) {
        return new Reply(200, msg, null, Kind.NO_DATA);
    }

    static Reply error(int status, String msg) {
        return new Reply(status, msg, null, Kind.NO_DATA);
    }
}
