/*
 * Reads an invite code from a QR image with QRCodeDecoder and passes it to the view. Decoding runs
 * inside Observable.create with no scheduler applied, so it happens on the calling thread. These
 * subscriptions are not registered through addSubscribe. getInviteCodeByImg tries the file path
 * first and, on any error, retries with the bitmap through getInvitecodeByImg, which shows a toast
 * if that also fails.
 */
package com.tortavo.huafen.presenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.tortavo.huafen.contract.QRContract;
import com.tortavo.huafen.http.RxPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.observers.ResourceObserver;

public class QRPresenter extends RxPresenter<QRContract.View> implements QRContract.Presenter {

    @Override
    public void getInvitecode(String path) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void getInvitecodeByImg(Bitmap resource) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                // A null decode result also ends in onError, because RxJava 2's create emitter
                // turns onNext(null) into a NullPointerException error.
                emitter.onNext(QRCodeDecoder.syncDecodeQRCode(resource));
                emitter.onComplete();
            }
        }).subscribe(new ResourceObserver<String>() {
            @Override
            public void onNext(String invitecode) {
                mView.setInvitecodeByImg(invitecode);
            }

            @Override
            public void onError(Throwable e) {
                // Every failure, including an image with no readable code, shows this same toast.
                mView.showToast("未识别二维码");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getInviteCodeByImg(String localPath, Bitmap resource) {
        // Decode from the file path first; on failure fall back to the bitmap
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(QRCodeDecoder.syncDecodeQRCode(localPath));
                emitter.onComplete();
            }
        }).subscribe(new ResourceObserver<String>() {
            @Override
            public void onNext(String invitecode) {
                mView.setInvitecodeByImg(invitecode);
            }

            @Override
            public void onError(Throwable e) {
                // Any error from the path decode, including a null result, falls back to the
                // bitmap. The user sees the toast only if that second attempt also fails.
                getInvitecodeByImg(resource);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
