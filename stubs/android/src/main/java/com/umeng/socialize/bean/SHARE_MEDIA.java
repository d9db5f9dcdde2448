// Stand-in for the Umeng share SDK (sharing into another app): the share targets the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
