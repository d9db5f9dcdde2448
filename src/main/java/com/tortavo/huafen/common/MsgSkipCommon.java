/*
 * Process-wide singleton that checks login before handing a message bean and its data string to
 * the direct-jump method.
 */
package com.tortavo.huafen.common;

import com.tortavo.huafen.bean.BaseMsgBean;

public class MsgSkipCommon {
    private static volatile MsgSkipCommon instance;

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a half-built
     * instance.
     */
    public static MsgSkipCommon getInstance() {
        if (instance == null) {
            synchronized (MsgSkipCommon.class) {
                if (instance == null) {
                    instance = new MsgSkipCommon();
                }
            }
        }
        return instance;
    }

    //需要登录时先检查登录状态，再跳转
    public void toSkip(BaseMsgBean baseMsgBean,String dataStr) {
        if (baseMsgBean == null) {
            return;
        }
        // A null bean is ignored. When login is needed and checkLoginAndSkip returns true, the
        // jump stops here.
        if (baseMsgBean.isNeedLogin()) {
            if (UserInfoManager.getInstanse().checkLoginAndSkip()) {
                return;
            }
        }
        toJustSkip(baseMsgBean, dataStr);
    }

    //直接跳转，会跳过登录检查
    public void toJustSkip(BaseMsgBean baseMsgBean,String dataStr) {
    }
}
