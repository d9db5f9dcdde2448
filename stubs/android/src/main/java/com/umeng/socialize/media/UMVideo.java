// Stand-in for the Umeng share SDK (sharing into another app): a video link.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    private final String url;

    public UMVideo(String url) {
        this.url = url;
    }

    @Override
    public String describe() {
        return "video[url=" + url + extras() + "]";
    }
}
