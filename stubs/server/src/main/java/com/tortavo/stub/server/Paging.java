// Part of the stand-in for the app's API server (stubs/server): pages of a list.
package com.tortavo.stub.server;

import java.util.List;

/** Page n (from 1) of a list in pages of size (1..100); past the end = empty. */
final class Paging {
    private Paging() {
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1 || size < 1 || size > 100) {
            throw new ApiError(400, "分页参数错误");
        }
        long from = (long) (page - 1) * size;
        return from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + size));
    }
}
