// Part of the stand-in for the app's API server (stubs/server): an error answer a handler throws.
package com.tortavo.stub.server;

/** Thrown by a handler; the server answers {"status":status,"msg":message}. */
final class ApiError extends RuntimeException {
    final int status;

    ApiError(int status, String msg) {
        super(msg);
        this.status = status;
    }
}
