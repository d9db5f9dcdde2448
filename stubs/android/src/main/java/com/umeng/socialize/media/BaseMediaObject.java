// Stand-in for the Umeng share SDK (sharing into another app): common part of shareable media.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String title;
    protected String description;
    protected UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** Short text for the stand-in's share log, e.g. "web[url=..., title=...]". */
    public abstract String describe();

    protected String extras() {
        StringBuilder sb = new StringBuilder();
        if (title != null) sb.append(", title=").append(title);
        if (description != null) sb.append(", desc=").append(description);
        if (thumb != null) sb.append(", thumb=").append(thumb.describe());
        return sb.toString();
    }
}
