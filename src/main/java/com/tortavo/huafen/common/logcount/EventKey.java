/*
 * Holds analytics event keys as string constants, each with a comment in the source naming the
 * screen action it labels. Fields in an interface are implicitly public static final, so each
 * value is a compile-time constant copied into the classes that use it; changing a value means
 * those classes must be recompiled.
 */
package com.tortavo.huafen.common.logcount;

public interface EventKey {
     String PP_ITEM_CLICK2 = "PPitemclick_2"; //趣闲赚商品点击
     String ABOUT_EARNING = "kUMEarnigVCAboutEarning"; //关于收益点击
     String EARNING_QUESTION = "kUMEarnigVCProblemFive"; //收益常见问题点击
     String MINE_VIP = "MPmemberexclusive"; //会员专属入口
     String MINE_GET_MONEY = "kUMMineVCExpectGet"; //预计收益入口
     String SHARE_VCCOPYTAOCLICK = "kUMShareVCCopyTaoKeyClick"; //分享复制淘口令
     String MINE_TOP_BANNER = "MPmiddlebanner_entry"; //我的轮播图
     String MINE_BOTTOM_BANNER = "MPbottombanner_entry"; //我的端口广告位
     String HOME_SEARCH = "kUMHomeVCSearchClick"; //首页淘宝搜索
    String COPY_INVITE_CODE = "kUMMineVCCopyCode";//复制邀请码

     /*发现圈子曝光：Circleshare
发现圈子商品收藏：Productitemcollect
发现圈子商品分享：Productitemshare*/
     String Circleshare ="Circleshare";//发现曝光
     /**
      * From here on, some constants are named exactly after their own string value instead of an
      * upper-case alias, so their references read like the raw key.
      */
     String Productitemcollect = "Productitemcollect";//发现圈子商品收藏
     String Productitemshare = "Productitemshare";//发现圈子商品分享

     String SEARCH_BANNER = "SPbannner";//搜索页banner
     String SEARCH_PRIORITY = "SPpriority";//搜索结果商品
     String SS_AD_SKIP = "SSbutton_skipclick";//开屏页点击跳过
     String SS_AD_CLICK = "SS_adclick";//筛选页面底部点击统计
     String T_PAD = "TPad";//广告位点击
    String SP_HOT_SEARCH = "SPhotserch";//热搜词汇点击

     /*发现圈子列表：kUMPDCircleVCItem
    	发现圈子商品点击：Circleitemclick
    	发现圈子分享：kUMPDCircleVCShare*/

     String CIRCLE_VC_ITEM = "kUMPDCircleVCItem";
     String CIRCLE_ITEM_CLICK = "Circleitemclick";
     String kUMPDCircleVCShare="kUMPDCircleVCShare";

     String kUMMineVCShareFriend="kUMMineVCShareFriend";
     /*限时抢购入口点击：kUMPDFlashSaleTitle*/
     String FLASH_SALE_TITLE ="kUMPDFlashSaleTitle";
    /*限时抢购商品添加到提醒：kUMPDFlashSaleListVCAlert*/

     String GOODS_LIMIT_REMIND="kUMPDFlashSaleListVCAlert";
    /*从限时抢购列表页取消提醒：kUMPDFlashSaleListVCCancelAlert*/
     String GOODS_LIMIT_REMIND_CANCEL="kUMPDFlashSaleListVCCancelAlert";
    /*商品详情限时抢购添加提醒：kUMPDFlashSaleDetailVCAlert*/
     String kUMPDFlashSaleDetailVCAlert="kUMPDFlashSaleDetailVCAlert";
     /**
      * Pairs with kUMPDFlashSaleDetailVCAlert above, one key for adding the reminder and one for
      * cancelling it.
      */
     String kUMPDFlashSaleDetailVCCancelAlert = "kUMPDFlashSaleDetailVCCancelAlert";//商品详情限时抢购取消提醒；

     String kUMGoodsDetailVCAddFavClick="kUMGoodsDetailVCAddFavClick";//商品详情添加收藏
}
