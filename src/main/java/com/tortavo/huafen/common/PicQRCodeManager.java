/*
 * Draws a QR code onto a downloaded background image and returns the saved file path to a
 * caller-supplied listener. setData first asks for storage-write permission. start splits the
 * input into an image URL and QR content and loads the image with Glide. makePic then builds and
 * saves the composite on an IO thread. The result or a null path reaches the listener on the main
 * thread.
 */
package com.tortavo.huafen.common;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.common.glide.GlideApp;
import com.tortavo.huafen.utils.BitmapUtil;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.widget.acp.Acp;
import com.tortavo.huafen.widget.acp.AcpListener;
import com.tortavo.huafen.widget.acp.AcpOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 在背景图上合成二维码图片
 */
public class PicQRCodeManager {

    /**
     * Gets the saved image path, or null when building or saving fails.
     */
    public interface ICallbackListener{
        void getPicPath(String path);
    }
    //回调
    public ICallbackListener icl;

    /**
     * @param icl 调用处传入
     */
    public PicQRCodeManager(ICallbackListener icl) {
        // The listener may be null; each callback site checks it before use.
        this.icl = icl;
    }

    /**
     * Nothing happens until permission is granted; denial only shows a toast, and the listener is
     * never called.
     */
    public void setData(final String data){
        Acp.getInstance(MyApplication.getInstance())
                .request(new AcpOptions
                                .Builder()
                                .setPermissions(
                                        Manifest
                                                .permission
                                                .WRITE_EXTERNAL_STORAGE)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                start(data);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtils.showToast("请开启文件读取访问权限");
                            }
                        });
    }
    //下载背景图片后开始合成
    private void start(final String data) {
        // Empty or null input ends silently without a callback.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // The regex matches the literal separator "|!|". For "bgUrl|!|qrText", datas[0] is the
        // background URL and datas[1] is the QR content.
        final String[] datas=data.split("\\|!\\|");
        // With zero or several separators, the method returns without notifying the listener.
        if (datas.length!=2){
            return;
        }
        //首先下载背景图
        GlideApp.with(MyApplication.getInstance())
                .asBitmap()
                .load(datas[0])
                .into(new SimpleTarget<Bitmap>() {
                    // Only a successful load moves on; a failed download leaves the listener
                    // uncalled.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        //当下载成功后开始合成照片
                        makePic(resource,datas[1]);
                    }
                });
    }
    //合成图片
    private void makePic(final Bitmap bitmap, final String qrContent) {
        // Encoding, drawing and saving run on Schedulers.io(), and the emitted path is observed on
        // the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                //获取背景图宽度和高度
                int bitmapWidth=bitmap.getWidth();
                // For a 900x1600 background, the QR side is (int)(900*0.333f) = 299.
                int bitmapHeight=bitmap.getHeight();
                //中间的二维码，默认宽度是背景图宽度的百分之33
                int qrCodeBitmapWidth=(int)(bitmapWidth*0.333f);
                //合成二维码
                Bitmap qrCodeBitmap= QRCodeEncoder.syncEncodeQRCode(qrContent, qrCodeBitmapWidth);
                //参照背景图创建空图片
                Bitmap resultBitmap=Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                // The new ARGB_8888 bitmap matches the background size, so the background is drawn
                // at 0,0 before the QR.
                Canvas canvas=new Canvas(resultBitmap);
                //背景图填充画布
                canvas.drawBitmap(bitmap,0,0,null);
                //添加二维码
                canvas.drawBitmap(qrCodeBitmap,qrCodeBitmapWidth,(int)(bitmapHeight*0.7f),null);
                // The QR's left edge is set to its own width: x = 299, out of 900 px, puts it near
                // the middle. Its top is at 0.7 of the height: 1600 gives 1120.
                emitter.onNext(BitmapUtil.saveBitmap(resultBitmap));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<String>() {
                    @Override
                    public void onNext(String path) {
                        // Delivers the path that BitmapUtil.saveBitmap returned.
                        if (icl!=null){
                            icl.getPicPath(path);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions from encoding, drawing or saving arrive here, and the
                        // listener gets null instead of a path.
                        if (icl!=null){
                            icl.getPicPath(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
