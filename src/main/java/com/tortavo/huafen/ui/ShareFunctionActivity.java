/*
 * Runs one share or save request in a screen that only shows a loading animation, then closes and
 * returns a result to the screen that opened it. The static starter packs a share bean and a
 * callback name into the intent; onCreate requests storage permission, and on grant toShare reads
 * the bean and dispatches on its channel to a WeChat, Moments, QQ, Qzone, mini-program,
 * save-to-device or copy routine. Most routines build an SDK ShareAction whose outcome arrives in
 * shareListener, while multi-image and save paths download files on an io thread and continue on
 * the main thread. Every path ends in the overridden finish, which reports the callback name and
 * the success flag.
 */
package com.tortavo.huafen.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.tortavo.huafen.Constant;
import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.HsShareBean;
import com.tortavo.huafen.common.pay.alipay.Base64;
import com.tortavo.huafen.common.share.HsShareModel;
import com.tortavo.huafen.utils.AppUtils;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.utils.DownFileUtils;
import com.tortavo.huafen.utils.FileUtils;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.utils.ScreenUtils;
import com.tortavo.huafen.utils.StringUtils;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.view.dialog.WxShareDialog;
import com.tortavo.huafen.widget.acp.Acp;
import com.tortavo.huafen.widget.acp.AcpListener;
import com.tortavo.huafen.widget.acp.AcpOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 空白页面，执行分享方法。
 */
public class ShareFunctionActivity extends Activity implements View.OnClickListener {


    /**
     * 分享渠道类型：微信
     */
    public static final int CHANNEL_WX = 0x01;
    /**
     * 分享渠道类型：微信朋友圈
     */
    public static final int CHANNEL_WX_CIRCLE = 0x02;
    /**
     * 分享渠道类型：保存本地
     */
    public static final int CHANNEL_SAVE_LOCAL = 0x03;
    /**
     * 分享渠道类型：QQ
     */
    public static final int CHANNEL_QQ = 0x04;
    /**
     * 分享渠道类型：QQ空间
     */
    public static final int CHANNEL_QZONE = 0x05;
    /**
     * 分享渠道类型：复制内容
     */
    public static final int CHANNEL_COPY = 0x06;
    /**
     * 分享渠道类型：微信小程序
     */
    public static final int CHANNEL_WECHATAPPLETS = 0x07;

    /**
     * 分享类型：单文字
     */
    public static final int SHARE_TYPE_TEXT = 0x01;
    /**
     * 分享类型：单图片
     */
    public static final int SHARE_TYPE_SINGLE_IMG = 0x02;
    /**
     * 分享类型：多图片
     */
    public static final int SHARE_TYPE_MULT_IMGS = 0x03;
    /**
     * 分享类型：视频
     */
    public static final int SHARE_TYPE_VIDEO = 0x04;
    /**
     * 分享类型：链接
     */
    public static final int SHARE_TYPE_LINK = 0x05;

    /**
     * Share SDK handle obtained in onCreate.
     */
    private UMShareAPI umShareAPI;

    /**
     * 回调方法名
     */
    private String callbackFuncName;
    /**
     * 是否从微信回退
     */
    private boolean backFromWx = false;
    /**
     * 是否成功分享
     */
    private boolean shareFlag = true;
    private RelativeLayout shareModelView;
    /**
     * Image view whose drawable is the loading animation started in onCreate.
     */
    private ImageView loadIv;

    /**
     * Opens this activity for a result with request code 10. The bean travels as a Serializable
     * extra under "bean" and is read back in toShare; the result set in finish carries funcName
     * and the share flag back to the caller's onActivityResult.
     */
    public static void startActivityForResult(Activity activity, HsShareBean bean, String funcName) {
        Intent intent = new Intent(activity, ShareFunctionActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("funcName", funcName);
        activity.startActivityForResult(intent, 10);
    }

    /**
     * Taken lazily from loadIv in startAnim, so the layout's drawable has to be an
     * AnimationDrawable or the cast throws.
     */
    private AnimationDrawable animation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the opening transition uses the fade animations; finish
        // applies the same pair when closing.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_function);
        umShareAPI = UMShareAPI.get(this);
        loadIv = findViewById(R.id.loading_iv);
        shareModelView = findViewById(R.id.share_mode_view);
        startAnim();

        // Nothing is shared until the permission callback fires; sharing starts only from
        // onGranted.
        checkPermission();

    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through the Acp helper with the application context. A grant
     * moves on to toShare; a denial shows a toast and closes the screen, which still sends a
     * result through finish.
     */
    private void checkPermission() {
        Acp.getInstance(MyApplication.getInstance()).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        toShare();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showToast("权限拒绝");
                        finish();
                    }
                });
    }

    /**
     * Reads both extras and calls the routine for the bean's channel. Any exception thrown on the
     * way, such as a missing bean making getChannel fail with a null pointer, is caught here and
     * turns into a format-error toast and finish. A channel value with no case starts nothing.
     */
    private void toShare() {
        try {
            callbackFuncName = getIntent().getStringExtra("funcName");
            HsShareBean tempShareBean = (HsShareBean) getIntent().getSerializableExtra("bean");

            switch (tempShareBean.getChannel()) {
                case ShareFunctionActivity.CHANNEL_WX://微信好友
                    shareWX(tempShareBean);
                    break;
                case ShareFunctionActivity.CHANNEL_QQ://QQ好友
                    shareQQ(tempShareBean);
                    break;
                case ShareFunctionActivity.CHANNEL_QZONE://QQ空间
                    shareQZONE(tempShareBean);
                    break;
                case ShareFunctionActivity.CHANNEL_WX_CIRCLE://微信朋友圈
                    shareWxCircle(tempShareBean);
                    break;
                case ShareFunctionActivity.CHANNEL_SAVE_LOCAL://保存本地
                    downloadFile(tempShareBean);
                    break;
                case ShareFunctionActivity.CHANNEL_WECHATAPPLETS://微信小程序
                    shareWeChatApplets(tempShareBean);
                    break;
                case ShareFunctionActivity.CHANNEL_COPY:
                    // The copy channel puts the bean's title on the clipboard and closes at once,
                    // without going through the share SDK.
                    StringUtils.copyClipboardText(tempShareBean.getTitle(), false);
                    finish();
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("分享格式有误，请重试");
            finish();
        }

    }

    /**
     * 分享到微信小程序
     *
     * @param tempShareBean
     */
    private void shareWeChatApplets(HsShareBean tempShareBean) {
        // Each WeChat-based routine first checks that the WeChat package is installed and closes
        // with a toast otherwise.
        if (!AppUtils.checkAppInstalled("com.tencent.mm")) {
            ToastUtils.showToast("请先安装微信");
            finish();
            return;
        }

        // All five fields must be non-empty: link, title, description, mini-program path and
        // mini-program user name. Any empty one ends the request here.
        if (TextUtils.isEmpty(tempShareBean.getLink()) || TextUtils.isEmpty(tempShareBean.getTitle())
                || TextUtils.isEmpty(tempShareBean.getDesc()) || TextUtils.isEmpty(tempShareBean.getMiniProgramPath())
                || TextUtils.isEmpty(tempShareBean.getMiniProgramUsername())) {
            ToastUtils.showToast("参数有误：标题、描述或链接不能为空");
            finish();
            return;
        }

        if (!TextUtils.isEmpty(tempShareBean.getMiniProgramPath()) && !TextUtils.isEmpty(tempShareBean.getMiniProgramUsername())) {
            UMMin umMin = new UMMin(tempShareBean.getLink());
            // With no thumb URL the bundled login logo is used as the thumbnail; the same fallback
            // rule appears in the video and link cases of the other routines.
            UMImage thumb = TextUtils.isEmpty(tempShareBean.getThumb()) ? new UMImage(ShareFunctionActivity.this, R.drawable.ic_login_logo) : new UMImage(ShareFunctionActivity.this, tempShareBean.getThumb());//缩略图
            umMin.setThumb(thumb);
            umMin.setTitle(tempShareBean.getTitle());
            umMin.setDescription(tempShareBean.getDesc());
            umMin.setPath(tempShareBean.getMiniProgramPath());
            umMin.setUserName(tempShareBean.getMiniProgramUsername());
            // The mini-program card is always sent on the WEIXIN platform; its outcome arrives in
            // shareListener, which finishes the activity.
            new ShareAction(ShareFunctionActivity.this).withMedia(umMin)
                    .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();

        } else {
            ToastUtils.showToast("参数有误：小程序UserName或Path不能为空");
            finish();
            return;
        }
    }

    private void saveLinkModelPic(HsShareModel shareModel, int type) {
    }

    /**
     * 分享到QQ空间
     *
     * @param shareBean
     */
    private void shareQZONE(HsShareBean shareBean) {
        // Qzone proceeds when either the QQ package or the Qzone package is installed.
        if (!(AppUtils.checkAppInstalled("com.tencent.mobileqq") || AppUtils.checkAppInstalled("com.qzone"))) {
            ToastUtils.showToast("请先安装QQ");
            finish();
            return;
        }

        ShareAction shareAction = new ShareAction(ShareFunctionActivity.this);
        shareAction.setPlatform(SHARE_MEDIA.QZONE);
        switch (shareBean.getShareType()) {
            case ShareFunctionActivity.SHARE_TYPE_TEXT://纯文字
                if (TextUtils.isEmpty(shareBean.getTitle())) {
                    ToastUtils.showToast("参数有误：内容不能为空");
                    finish();
                    return;
                }
                shareAction.withText(shareBean.getTitle());
                break;
            case ShareFunctionActivity.SHARE_TYPE_SINGLE_IMG://单图
                if (TextUtils.isEmpty(shareBean.getTitle()) || TextUtils.isEmpty(shareBean.getImg())) {
                    ToastUtils.showToast("参数有误：标题和图片不能为空");
                    finish();
                    return;
                }
                UMImage singleImg, singleThumb;
                // An image string starting with "http" is passed to the SDK as a URL; anything
                // else is treated as a local file path. The same image also serves as its own
                // thumbnail.
                if (shareBean.getImg().startsWith("http")) {
                    singleImg = new UMImage(ShareFunctionActivity.this, shareBean.getImg());
                    singleThumb = new UMImage(ShareFunctionActivity.this, shareBean.getImg());
                } else {
                    singleImg = new UMImage(ShareFunctionActivity.this, new File(shareBean.getImg()));
                    singleThumb = new UMImage(ShareFunctionActivity.this, new File(shareBean.getImg()));
                }
                singleImg.setThumb(singleThumb);
                shareAction.withText(shareBean.getTitle()).withMedia(singleImg);
                break;
            case ShareFunctionActivity.SHARE_TYPE_MULT_IMGS://多图
                if (TextUtils.isEmpty(shareBean.getTitle()) || (shareBean.getImgList() == null || shareBean.getImgList().size() == 0)) {
                    ToastUtils.showToast("参数有误：标题和图片不能为空");
                    finish();
                    return;
                }
                // At most nine images are attached, taken from the front of the list; for example
                // a list of 12 URLs sends only the first 9, and a list of 4 sends all 4.
                UMImage[] umImages = new UMImage[Math.min(shareBean.getImgList().size(), 9)];
                for (int i = 0; i < umImages.length; i++) {
                    umImages[i] = new UMImage(ShareFunctionActivity.this, shareBean.getImgList().get(i));
                }
                shareAction.withText(shareBean.getTitle()).withMedias(umImages);
                break;
            case ShareFunctionActivity.SHARE_TYPE_VIDEO://视频
                if (TextUtils.isEmpty(shareBean.getLink()) || TextUtils.isEmpty(shareBean.getTitle()) || TextUtils.isEmpty(shareBean.getDesc())) {
                    ToastUtils.showToast("参数有误：标题、描述或链接不能为空");
                    finish();
                    return;
                }
                UMImage vImg = TextUtils.isEmpty(shareBean.getThumb()) ? new UMImage(ShareFunctionActivity.this, R.drawable.ic_login_logo) : new UMImage(ShareFunctionActivity.this, shareBean.getThumb());//缩略图
                UMVideo video = new UMVideo(shareBean.getLink());
                video.setTitle(shareBean.getTitle());//视频的标题
                video.setThumb(vImg);//视频的缩略图
                video.setDescription(shareBean.getDesc());//视频的描述
                shareAction.withText(shareBean.getTitle()).withMedia(video);
                break;
            case ShareFunctionActivity.SHARE_TYPE_LINK://链接
                // Unlike the QQ and WeChat link cases, Qzone requires only link and title here;
                // the description may be empty.
                if (TextUtils.isEmpty(shareBean.getLink()) || TextUtils.isEmpty(shareBean.getTitle())) {
                    ToastUtils.showToast("参数有误：标题、描述或链接不能为空");
                    finish();
                    return;
                }
                // The logo replaces the thumbnail when either the thumb or the description is
                // empty; for example a bean with a thumb URL but no description shares with the
                // logo.
                UMImage umImage = (TextUtils.isEmpty(shareBean.getThumb()) || TextUtils.isEmpty(shareBean.getDesc())) ? new UMImage(ShareFunctionActivity.this, R.drawable.ic_login_logo) : new UMImage(ShareFunctionActivity.this, shareBean.getThumb());//缩略图
                UMWeb web = new UMWeb(shareBean.getLink());
                web.setTitle(shareBean.getTitle());//标题
                web.setThumb(umImage);  //缩略图
                web.setDescription(shareBean.getDesc());//描述
                shareAction.withMedia(web);
                break;
            default:
                ToastUtils.showToast("您的版本太低，请更新最新版本。");
                finish();
                return;
        }
        // Only reached after a case breaks; every validation failure and the default case have
        // already returned after finishing.
        shareAction.setCallback(shareListener);
        shareAction.share();
    }

    /**
     * 分享到QQ
     *
     * @param shareBean
     */
    private void shareQQ(HsShareBean shareBean) {
        // Plain QQ needs the QQ package itself; the Qzone package alone is not enough here.
        if (!AppUtils.checkAppInstalled("com.tencent.mobileqq")) {
            ToastUtils.showToast("请先安装QQ");
            finish();
            return;
        }

        ShareAction shareAction = new ShareAction(ShareFunctionActivity.this);
        shareAction.setPlatform(SHARE_MEDIA.QQ);
        switch (shareBean.getShareType()) {
            case ShareFunctionActivity.SHARE_TYPE_TEXT://纯文字
                if (TextUtils.isEmpty(shareBean.getTitle())) {
                    ToastUtils.showToast("参数有误：内容不能为空");
                    finish();
                    return;
                }
                shareAction.withText(shareBean.getTitle());
                break;
            case ShareFunctionActivity.SHARE_TYPE_SINGLE_IMG://单图
                if (TextUtils.isEmpty(shareBean.getTitle()) || TextUtils.isEmpty(shareBean.getImg())) {
                    ToastUtils.showToast("参数有误：标题和图片不能为空");
                    finish();
                    return;
                }
                UMImage singleImg, singleThumb;
                if (shareBean.getImg().startsWith("http")) {
                    singleImg = new UMImage(ShareFunctionActivity.this, shareBean.getImg());
                    singleThumb = new UMImage(ShareFunctionActivity.this, shareBean.getImg());
                } else {
                    singleImg = new UMImage(ShareFunctionActivity.this, new File(shareBean.getImg()));
                    singleThumb = new UMImage(ShareFunctionActivity.this, new File(shareBean.getImg()));
                }
                singleImg.setThumb(singleThumb);
                shareAction.withText(shareBean.getTitle()).withMedia(singleImg);
                break;
            case ShareFunctionActivity.SHARE_TYPE_MULT_IMGS://多图
                if (TextUtils.isEmpty(shareBean.getTitle()) || (shareBean.getImgList() == null || shareBean.getImgList().size() == 0)) {
                    ToastUtils.showToast("参数有误：标题和图片不能为空");
                    finish();
                    return;
                }
                // Several images for QQ skip the SDK: they are downloaded and handed to QQ's share
                // activity by an explicit system intent. Because this returns early, shareListener
                // is never attached, and the result's flag stays at its initial true.
                downloadToShare(shareBean.getImgList(), shareBean.getTitle(), "QQ", "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                return;
            case ShareFunctionActivity.SHARE_TYPE_VIDEO://视频
                if (TextUtils.isEmpty(shareBean.getLink()) || TextUtils.isEmpty(shareBean.getTitle()) || TextUtils.isEmpty(shareBean.getDesc())) {
                    ToastUtils.showToast("参数有误：标题、描述或链接不能为空");
                    finish();
                    return;
                }
                UMImage vImg = TextUtils.isEmpty(shareBean.getThumb()) ? new UMImage(ShareFunctionActivity.this, R.drawable.ic_login_logo) : new UMImage(ShareFunctionActivity.this, shareBean.getThumb());//缩略图
                UMVideo video = new UMVideo(shareBean.getLink());
                video.setTitle(shareBean.getTitle());//视频的标题
                video.setThumb(vImg);//视频的缩略图
                video.setDescription(shareBean.getDesc());//视频的描述
                shareAction.withText(shareBean.getTitle()).withMedia(video);
                break;
            case ShareFunctionActivity.SHARE_TYPE_LINK://链接
                if (TextUtils.isEmpty(shareBean.getLink()) || TextUtils.isEmpty(shareBean.getTitle()) || TextUtils.isEmpty(shareBean.getDesc())) {
                    ToastUtils.showToast("参数有误：标题、描述或链接不能为空");
                    finish();
                    return;
                }
                UMImage umImage = TextUtils.isEmpty(shareBean.getThumb()) ? new UMImage(ShareFunctionActivity.this, R.drawable.ic_login_logo) : new UMImage(ShareFunctionActivity.this, shareBean.getThumb());//缩略图
                UMWeb web = new UMWeb(shareBean.getLink());
                web.setTitle(shareBean.getTitle());//标题
                web.setThumb(umImage);  //缩略图
                web.setDescription(shareBean.getDesc());//描述
                shareAction.withMedia(web);
                break;
            default:
                ToastUtils.showToast("您的版本太低，请更新最新版本。");
                finish();
                return;
        }
        shareAction.setCallback(shareListener);
        shareAction.share();
    }

    /**
     * 分享至微信朋友圈
     *
     * @param shareBean
     */
    private void shareWxCircle(HsShareBean shareBean) {
        if (!AppUtils.checkAppInstalled("com.tencent.mm")) {
            ToastUtils.showToast("请先安装微信");
            finish();
            return;
        }

        ShareAction shareAction = new ShareAction(ShareFunctionActivity.this);
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        // Text, video and link go through the SDK on WEIXIN_CIRCLE; image types are saved to the
        // device instead.
        switch (shareBean.getShareType()) {
            case ShareFunctionActivity.SHARE_TYPE_TEXT://纯文字
                if (TextUtils.isEmpty(shareBean.getTitle())) {
                    ToastUtils.showToast("参数有误：内容不能为空");
                    finish();
                    return;
                }
                shareAction.withText(shareBean.getTitle());
                break;
            case ShareFunctionActivity.SHARE_TYPE_SINGLE_IMG://单图
            case ShareFunctionActivity.SHARE_TYPE_MULT_IMGS://多图
                // Both the single- and multi-image cases read getImgList, not getImg, so a single
                // image must also be supplied in the list.
                if (shareBean.getImgList() == null || shareBean.getImgList().size() == 0) {
                    ToastUtils.showToast("参数有误：图片不能为空");
                    finish();
                    return;
                }
                // Saves the pictures and then sends the user to WeChat through the warning dialog,
                // so the post itself is made by hand in WeChat and no SDK callback follows.
                saveAllPic(shareBean.getImgList(), true);
                return;
            case ShareFunctionActivity.SHARE_TYPE_VIDEO://视频
                if (TextUtils.isEmpty(shareBean.getLink()) || TextUtils.isEmpty(shareBean.getTitle()) || TextUtils.isEmpty(shareBean.getDesc())) {
                    ToastUtils.showToast("参数有误：标题、描述或链接不能为空");
                    finish();
                    return;
                }
                UMImage vImg = TextUtils.isEmpty(shareBean.getThumb()) ? new UMImage(ShareFunctionActivity.this, R.drawable.ic_login_logo) : new UMImage(ShareFunctionActivity.this, shareBean.getThumb());//缩略图
                UMVideo video = new UMVideo(shareBean.getLink());
                video.setTitle(shareBean.getTitle());//视频的标题
                video.setThumb(vImg);//视频的缩略图
                video.setDescription(shareBean.getDesc());//视频的描述
                shareAction.withText(shareBean.getTitle()).withMedia(video);
                break;
            case ShareFunctionActivity.SHARE_TYPE_LINK://链接
                if (TextUtils.isEmpty(shareBean.getLink()) || TextUtils.isEmpty(shareBean.getTitle()) || TextUtils.isEmpty(shareBean.getDesc())) {
                    ToastUtils.showToast("参数有误：标题、描述或链接不能为空");
                    finish();
                    return;
                }
                UMImage umImage = TextUtils.isEmpty(shareBean.getThumb()) ? new UMImage(ShareFunctionActivity.this, R.drawable.ic_login_logo) : new UMImage(ShareFunctionActivity.this, shareBean.getThumb());//缩略图
                UMWeb web = new UMWeb(shareBean.getLink());
                web.setTitle(shareBean.getTitle());//标题
                web.setThumb(umImage);  //缩略图
                web.setDescription(shareBean.getDesc());//描述
                shareAction.withMedia(web);
                break;
            default:
                ToastUtils.showToast("您的版本太低，请更新最新版本。");
                finish();
                return;
        }
        shareAction.setCallback(shareListener);
        shareAction.share();
    }

    /**
     * 友盟分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {


        // Fires when the SDK starts a share. For the two WeChat platforms it arms backFromWx, so
        // returning to this activity later runs onStart, which reports success and closes.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            HsLogUtils.auto("UMShareListener onStart");
            shareFlag = true;
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE)
                backFromWx = true;
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            shareFlag = true;
            ToastUtils.showToast("分享成功");
            HsLogUtils.auto("UMShareListener onResult");
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            shareFlag = false;
            ToastUtils.showToast("分享失败，请重试");
            HsLogUtils.auto("UMShareListener onError");
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            shareFlag = false;
            ToastUtils.showToast("分享取消");
            HsLogUtils.auto("UMShareListener onCancel");
            finish();
        }
    };

    /**
     * 分享至微信
     *
     * @param shareBean
     */
    private void shareWX(HsShareBean shareBean) {

        if (!AppUtils.checkAppInstalled("com.tencent.mm")) {
            ToastUtils.showToast("请先安装微信");
            finish();
            return;
        }

        ShareAction shareAction = new ShareAction(ShareFunctionActivity.this);
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
        switch (shareBean.getShareType()) {
            case ShareFunctionActivity.SHARE_TYPE_TEXT://纯文字
                if (TextUtils.isEmpty(shareBean.getTitle())) {
                    ToastUtils.showToast("参数有误：内容不能为空");
                    finish();
                    return;
                }
                shareAction.withText(shareBean.getTitle());
                break;
            case ShareFunctionActivity.SHARE_TYPE_SINGLE_IMG://单图
                if (TextUtils.isEmpty(shareBean.getTitle()) || TextUtils.isEmpty(shareBean.getImg())) {
                    ToastUtils.showToast("参数有误：标题和图片不能为空");
                    finish();
                    return;
                }
                // A failure while building the image, such as a bad Base64 payload, is only
                // printed; execution still reaches the share call below with whatever was added to
                // the action before the failure.
                try {
                    UMImage singleImg, singleThumb;
                    if (shareBean.getImg().startsWith("http")) {
                        singleImg = new UMImage(ShareFunctionActivity.this, shareBean.getImg());
                        singleThumb = new UMImage(ShareFunctionActivity.this, shareBean.getImg());
                    } else if (shareBean.getImg().contains("base64,")) {
                        byte[] decodedString = Base64.decode(shareBean.getImg().split(",")[1]);
                        singleImg = new UMImage(ShareFunctionActivity.this, decodedString);//需要bitmap对象、图片的url地址、资源文件、byte[]、File
                        singleThumb = new UMImage(ShareFunctionActivity.this, decodedString);
                    } else {
                        singleImg = new UMImage(ShareFunctionActivity.this, new File(shareBean.getImg()));
                        singleThumb = new UMImage(ShareFunctionActivity.this, new File(shareBean.getImg()));
                    }
                    singleImg.setThumb(singleThumb);
                    shareAction.withText(shareBean.getTitle()).withMedia(singleImg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ShareFunctionActivity.SHARE_TYPE_MULT_IMGS://多图
                if (TextUtils.isEmpty(shareBean.getTitle()) || shareBean.getImgList() == null || shareBean.getImgList().size() == 0) {
                    ToastUtils.showToast("参数有误：标题或图片不能为空");
                    finish();
                    return;
                }
                // Like the QQ path, several images go to WeChat's share activity through an
                // explicit system intent instead of the SDK, and the early return means
                // shareListener is not attached.
                downloadToShare(shareBean.getImgList(), shareBean.getTitle(), "微信", "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                return;
            case ShareFunctionActivity.SHARE_TYPE_VIDEO://视频
                if (TextUtils.isEmpty(shareBean.getLink()) || TextUtils.isEmpty(shareBean.getTitle()) || TextUtils.isEmpty(shareBean.getDesc())) {
                    ToastUtils.showToast("参数有误：标题、描述或链接不能为空");
                    finish();
                    return;
                }
                UMImage umImage = TextUtils.isEmpty(shareBean.getThumb()) ? new UMImage(ShareFunctionActivity.this, R.drawable.ic_login_logo) : new UMImage(ShareFunctionActivity.this, shareBean.getThumb());//缩略图
                UMVideo video = new UMVideo(shareBean.getLink());
                video.setTitle(shareBean.getTitle());//视频的标题
                video.setThumb(umImage);//视频的缩略图
                video.setDescription(shareBean.getDesc());//视频的描述
                shareAction.withText(shareBean.getTitle()).withMedia(video);
                break;
            case ShareFunctionActivity.SHARE_TYPE_LINK://链接
                if (TextUtils.isEmpty(shareBean.getLink()) || TextUtils.isEmpty(shareBean.getTitle()) || TextUtils.isEmpty(shareBean.getDesc())) {
                    ToastUtils.showToast("参数有误：标题、描述或链接不能为空");
                    finish();
                    return;
                }
                UMImage shImg = TextUtils.isEmpty(shareBean.getThumb()) ? new UMImage(ShareFunctionActivity.this, R.drawable.ic_login_logo) : new UMImage(ShareFunctionActivity.this, shareBean.getThumb());//缩略图
                UMWeb web = new UMWeb(shareBean.getLink());
                web.setTitle(shareBean.getTitle());//标题
                web.setThumb(shImg);  //缩略图
                web.setDescription(shareBean.getDesc());//描述
                shareAction.withMedia(web);
                break;
            default:
                ToastUtils.showToast("您的版本太低，请更新最新版本。");
                finish();
                return;
        }
        shareAction.setCallback(shareListener);
        shareAction.share();
    }

    /**
     * 保存至本地
     *
     * @param shareBean
     */
    private void downloadFile(HsShareBean shareBean) {
        // Saving supports only images and video; text and link types hit default, which shows the
        // update toast and finishes.
        switch (shareBean.getShareType()) {
            case ShareFunctionActivity.SHARE_TYPE_SINGLE_IMG://单图
            case ShareFunctionActivity.SHARE_TYPE_MULT_IMGS://多图
                if (shareBean.getImgList() == null || shareBean.getImgList().size() == 0) {
                    ToastUtils.showToast("参数有误：图片不能为空");
                    finish();
                    return;
                }
                // Saves without the WeChat warning, so success ends with the saved toast and
                // finish.
                saveAllPic(shareBean.getImgList(), false);
                break;

            case ShareFunctionActivity.SHARE_TYPE_VIDEO://视频
                if (TextUtils.isEmpty(shareBean.getLink())) {
                    ToastUtils.showToast("参数有误：链接不能为空");
                    finish();
                    return;
                }
                // The link is downloaded as a file rather than shared.
                saveVideo(shareBean.getLink());
                break;
            default:
                ToastUtils.showToast("您的版本太低，请更新最新版本。");
                finish();
                break;
        }
    }

    /**
     * Downloads a single file through DownFileUtils. The activity finishes from onFinishDownload or
     * onDownloadFail.
     */
    private void saveVideo(String link) {
        // The downloader takes a list, so the single link is wrapped in a one-element list.
        List<String> list = new ArrayList<>();
        list.add(link);
        new DownFileUtils(new DownFileUtils.OnSavePictureStateListener() {
            @Override
            public void onStartDownload() {

            }

            @Override
            public void onFinishDownload(List<File> files) {
                ToastUtils.showToast("下载完成");
                finish();
            }

            @Override
            public void onDownloadFail() {
                ToastUtils.showToast("下载失败");
                finish();
            }
        }).downloadFiles(list);
    }

    private void saveAllPic(List<String> imgList, boolean showWxWarn) {
        if (imgList == null || imgList.size() == 0) {
            ToastUtils.showToast("参数有误，请重试");
            finish();
            return;
        }

        List<String> tempList = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            if (imgList.get(i).startsWith("http")) {
                tempList.add(imgList.get(i));
            }
        }
        if (tempList.size() == 0) {
            ToastUtils.showToast("参数有误，请重试");
            finish();
            return;
        }

        Flowable.just(tempList).map(list -> {
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                try {
                    // Glide's downloadOnly(...).get() blocks until the file is in Glide's cache,
                    // which is why this map runs on the io scheduler. The size asked for is the
                    // screen's width and height.
                    File f = Glide.with(MyApplication.getInstance())
                            .load(list.get(i))
                            .downloadOnly(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                            .get();
                    fileList.add(f);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed URL is skipped and finish is called, but the loop goes on with the
                    // remaining URLs and the list still reaches the subscriber.
                    finish();
                }
            }
            return fileList;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            try {
                int n = 0;
                for (File file : list) {
                    // The position keeps copies made within the same millisecond apart.
                    String newFilePath = Constant.getImgPathByName(System.currentTimeMillis() + "_" + n++ + ".jpg");
                    // Copies out of Glide's cache into the app's image directory, since the cached
                    // file is not a stable gallery location.
                    FileUtils.copyFile(file.getAbsolutePath(), newFilePath);
                    // Broadcasting the scan request registers the copy with the media store so it
                    // appears in the gallery.
                    MyApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(newFilePath))));
                    HsLogUtils.auto("downloadToShare newFilePath >> " + newFilePath);
                }
                // A picture whose download failed is missing from list, so the save has failed.
                if (list.size() < tempList.size()) {
                    throw new Exception("picture download failed");
                }
                // Set only by the Moments image path; after a full save it hands off to the
                // warning dialog, which finishes the activity itself.
                if (showWxWarn) {
                    showWxWarnDialog();
                    return;
                }

                ToastUtils.showToast("存图成功");
                finish();
            } catch (Exception e) {
                ToastUtils.showToast("存图失败，请重试");
                finish();
            }
        }).isDisposed();
    }

    /**
     * If the user has already turned the warning off, stored in DataConfigManager, WeChat opens
     * directly. Otherwise the dialog's confirm callback stores the user's choice, opens WeChat and
     * finishes, and any dismissal also finishes.
     */
    private void showWxWarnDialog() {
        if (DataConfigManager.getInstanse().getWxShareWarnCloseStatus()) {
            AppUtils.toWeChatApp();
            finish();
            return;
        }
        WxShareDialog dialog = new WxShareDialog(ShareFunctionActivity.this);
        dialog.setOnConfirmListener(closeWarn -> {
            DataConfigManager.getInstanse().setWxShareWarnCloseStatus(closeWarn);
            AppUtils.toWeChatApp();
            finish();
        });
        // Makes closing the dialog by any means end the activity, so the screen never stays open
        // after the dialog goes away.
        dialog.setOnDismissListener(dialogInterface -> finish());
        dialog.show();
    }

    /**
     * Runs on first start too, but backFromWx is false until shareListener.onStart sees a WeChat
     * platform. After that, coming back to this screen from WeChat counts as success whether or
     * not onResult fires.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (backFromWx) {
            ToastUtils.showToast("分享成功");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK so it can finish platform flows that
        // return through activity results and fire shareListener.
        UMShareAPI.get(ShareFunctionActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // A tap on the share_view region simply closes the screen, reporting the current flag.
        switch (v.getId()) {
            case R.id.share_view:
                finish();
                break;
        }
    }

    /**
     * 保存多图：用于分享到QQ、微信
     *
     * @param imgList        待分享图集
     * @param title          分享标题
     * @param shareChannel   分享渠道
     * @param sharePackage   分享包名
     * @param shareActivity  分享Activity
     */
    private void downloadToShare(List<String> imgList, String title, String shareChannel, String sharePackage, String shareActivity) {
        // Downloads and copies on the io thread so the blocking Glide call stays off the main
        // thread. Each image is copied out of Glide's cache into the app's image directory and
        // then registered with the media scanner.
        Flowable.just(imgList).map(list -> {
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                try {
                    // The file name comes from the current time in milliseconds and the position in the
                    // list, and the file goes under the app's image directory given by Constant.
                    File tempPath = new File(Constant.getImgPathByName(System.currentTimeMillis() + "_" + i + ".jpg"));

                    File f = Glide.with(MyApplication.getInstance())
                            .load(list.get(i))
                            .downloadOnly(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                            .get();
                    FileUtils.copyFile(f, tempPath);
                    // Only a copy that exists as a regular file is passed on, so failed copies
                    // drop out of the list given to shareBySystem.
                    if (tempPath.exists() && tempPath.isFile()) {
                        fileList.add(tempPath);
                    }
                    MediaScannerConnection.scanFile(MyApplication.getInstance(), new String[]{tempPath.getAbsolutePath()}, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure on one image calls finish but the loop continues, and
                    // shareBySystem still runs with the files that succeeded.
                    finish();
                }
            }
            return fileList;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            // Runs on the main thread, where starting the target app's activity is allowed.
            shareBySystem(title, shareChannel, sharePackage, shareActivity, list);
        }).isDisposed();
    }

    private void shareBySystem(String title, String shareChannel, String sharePackage, String shareActivity, List<File> fileList) {
        if (!AppUtils.checkApp(ShareFunctionActivity.this, sharePackage)) {
            ToastUtils.showToast("您没有安装" + shareChannel);
            finish();
            return;
        }
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName(sharePackage, shareActivity);
            // An explicit component sends the intent straight to the given activity instead of
            // showing a chooser.
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("image/*");
            intent.putExtra("Kdescription", ("currText\ncurrDesc"));
            ArrayList<Uri> imageUris = new ArrayList<Uri>();
            for (File f : fileList) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imageUris.add(Uri.fromFile(f));
                } else {//判断Android版本是否大于 7.0（包含 7.0）
                    HsLogUtils.auto("share fun>>>" + f.getAbsolutePath());
                    // If insertImage returns null, Uri.parse throws and the catch below reports
                    // the share error.
                    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), f.getAbsolutePath(), "card" + System.currentTimeMillis() + ".jpg", null));
                    imageUris.add(uri);
                }
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            startActivity(intent);
            // Closes right after handing off, so the result's flag is its initial true; this path
            // has no share callback.
            finish();

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("分享出错");
            finish();
        }
    }

    /**
     * Restarts the loading animation from its first frame if it is already running.
     */
    private void startAnim() {
        if (animation == null)
            animation = (AnimationDrawable) loadIv.getDrawable();
        if (animation.isRunning()) {
            animation.stop();
        }
        animation.start();
    }

    /**
     * Null-guarded so it does nothing if startAnim never obtained the drawable.
     */
    private void stopAnim() {
        if (animation != null)
            animation.stop();
    }

    /**
     * Every exit path goes through here, so the caller always gets RESULT_OK with "funcName" and
     * "callbackFlag"; success or failure is told only by the flag. The result is set before
     * super.finish so it is delivered, and the fade transition is applied after it for the closing
     * animation.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("funcName", callbackFuncName);
        intent.putExtra("callbackFlag", shareFlag);
        setResult(RESULT_OK, intent);
        super.finish();
        stopAnim();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
