// Part of the stand-in for the app's API server (stubs/server): server time and app version.
package com.tortavo.stub.server;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** /tomato-general-rest/* (the app's TimeApi and the app-version endpoint). */
final class GeneralApi {
    private GeneralApi() {
    }

    static void register(Router router, Store store) {
        router.open("/tomato-general-rest/getCurrentTime", r -> Reply.plain(Map.of("time", store.now())));
        router.post("/tomato-general-rest/app/version", r -> appVersion(r, store));
    }

    /** AppVersionBean from app-version.json; the apk is served by this server under /files/. */
    private static Reply appVersion(Request r, Store store) {
        Store.Version v = store.version;
        File apk = new File(store.filesDir, v.apkFile);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("currVersion", v.currVersion);
        bean.put("tipsMsg", v.tipsMsg);
        bean.put("type", v.type);
        bean.put("androidDownloadUrl", apk.isFile() ? r.baseUrl() + "/files/" + v.apkFile : "");
        return Reply.ok(bean);
    }
}
