// Stand-in for the Umeng share SDK (sharing into another app): a web page.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    @Override
    public String describe() {
        return "web[url=" + url + extras() + "]";
    }
}
