// Stand-in for the Umeng share SDK (sharing into another app): a WeChat mini-program card.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private final String url;
    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String describe() {
        return "min[url=" + url + ", path=" + path + ", user=" + userName + extras() + "]";
    }
}
