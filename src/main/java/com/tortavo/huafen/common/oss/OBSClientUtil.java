/*
 * Uploads either a local media file or an in-memory Bitmap to an OBS bucket, using temporary
 * credentials from an ObsConfigBean. Each public upload method builds a client and forms an object
 * key from a directory chosen by an integer type plus a generated file name. It then runs the
 * blocking putObject on a new thread and reports the outcome to an OnOBSUpLoadListener. The static
 * client field is the only shared state, and results arrive through the listener, never as a
 * return value.
 */
package com.tortavo.huafen.common.oss;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortavo.huafen.bean.ObsConfigBean;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.utils.StringUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.ObjectMetadata;
import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.PutObjectResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * Uploads go to OBS with temporary credentials. One static client is rebuilt on every upload; each
 * upload's thread keeps its own client and closes it when done. Listener callbacks run on that thread.
 */
public class OBSClientUtil {

    /**
     * Read only right after initOssClient assigns it; it is never closed through this field, only
     * through the local copy held by each worker thread.
     */
    private static ObsClient huaWeiObs;


    /**
     * 使用临时凭证创建ObsClient实例
     */
    private static void initOssClient(ObsConfigBean bean) {
        // Temporary credentials need the security token together with the key id and secret; the
        // endpoint chooses the OBS region to talk to.
        huaWeiObs = new ObsClient(bean.getTempAccessKeyId(), bean.getTempAccessKeySecret(), bean.getTempToken(), bean.getEndpoint() );
    }


    /**
     * 上传本地媒体文件到OBS
     *
     * @param dns obsConfigBean
     * @param type 上传目录类型，见 getDirectoryByType
     * @param  extraValue 额外参数，原样回传
     */
    public static void obsUpLocalMedia(Context context, ObsConfigBean dns, int type, LocalMedia localMedia, String extraValue , OnOBSUpLoadListener onOBSUpLoadListener){
        // A missing argument returns without calling the listener, so the caller receives neither
        // onSuccess nor onFailure.
        if ( context == null || dns == null || localMedia == null){
            return;
        }

        if ( huaWeiObs != null){
            huaWeiObs = null;
        }
        // Built from dns on every call; the upload thread keeps this call's client.
        initOssClient(dns);
        ObsClient obsClient = huaWeiObs;

        try {
            HsLogUtils.auto("obs -- uploadFilePath >> " + localMedia.getPath() );
            // Example: type 1 with path "/sdcard/DCIM/a.png" gives
            // "UserAvatar/android_<millis>_<0-999>.png"; only the suffix of the original name
            // survives.
            String filePath = getDirectoryByType(type) + getDefaultFileName(localMedia.getPath());

            PutObjectRequest putObjectRequest = new PutObjectRequest( dns.getBucketName(), filePath);
            ObjectMetadata obsMetaData = new ObjectMetadata();
            // The content type is fixed to image/jpeg whatever the file's suffix.
            obsMetaData.setContentType( "image/jpeg" );
            putObjectRequest.setMetadata( obsMetaData );
            // The SDK reads this File only when putObject runs on the worker thread, so the file
            // must still exist at that point.
            putObjectRequest.setFile(new File( localMedia.getPath() ));
            // 设置上传过程中的进度显示
            putObjectRequest.setProgressListener( obsProgressStatus -> {
                HsLogUtils.auto("PutObject >>> AverageSpeed: " + obsProgressStatus.getAverageSpeed());
                HsLogUtils.auto("PutObject >>> TransferPercentage: " + obsProgressStatus.getTransferPercentage());
            });

            // putObject blocks on network I/O, so it runs on its own thread and this method
            // returns before the upload ends.
            new Thread(() -> {
                try {
                    PutObjectResult result = obsClient.putObject(putObjectRequest);
                    // The served SDK answers an ObsFSFile that holds its ObsClient (a cyclic graph Gson
                    // cannot write), so the log takes the result's own text.
                    HsLogUtils.auto("PutObject  000 >>> " + result);
                    // Only HTTP 200 counts as success; a null result or any other status goes to
                    // onFailure, while onSuccess passes the object URL and extraValue through
                    // unchanged.
                    if(result != null && result.getStatusCode() == 200 ){
                        onOBSUpLoadListener.onSuccess( localMedia , result.getObjectUrl() , extraValue );
                    } else {
                        StringUtils.copyClipboardText("obsUpLocalMedia >> Thread >> " +  new Gson().toJson(result), false , "");
                        onOBSUpLoadListener.onFailure(  );
                    }
                } catch (ObsException e) {
                    e.printStackTrace();
                    HsLogUtils.auto("PutObject ObsException >>> " + new Gson().toJson(e));
                    StringUtils.copyClipboardText("obsUpLocalMedia >> Thread ObsException >> " +  new Gson().toJson(e), false , "");

                    onOBSUpLoadListener.onFailure(  );

                } finally {
                    // The finally block closes this call's client after success, failure or an
                    // ObsException, and only after the listener has already been called.
                    try {
                        obsClient.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            ).start();
        } catch (ObsException e) {
            HsLogUtils.auto("PutObject >>> " + new Gson().toJson(e));
            StringUtils.copyClipboardText("obsUpLocalMedia >> ObsException >> " +  new Gson().toJson(e), false , "");
            onOBSUpLoadListener.onFailure(  );
        }
    }



    /**
     * 上传Bitmap到OBS
     *
     * @param dns obsConfigBean
     * @param type 上传目录类型，见 getDirectoryByType
     * @param  extraValue 额外参数，原样回传
     */
    public static void obsPutBitmap(Context context,ObsConfigBean dns, int type, Bitmap bitmap , String extraValue , OnOBSUpLoadListener onOBSUpLoadListener){
        // As with media uploads, a missing argument ends the call with no listener callback.
        if ( context == null || dns == null || bitmap == null){
            return;
        }

        if ( huaWeiObs != null){
            huaWeiObs = null;
        }
        initOssClient(dns);
        ObsClient obsClient = huaWeiObs;

        // Example: type 2 gives "ApplyProfile/android_<millis>_<0-999>.jpg"; the name is fixed on
        // the caller's thread before the worker starts.
        String filePath = getDirectoryByType(type) + getDefaultVideoCoverName() ;
        new Thread(() -> {
            try {
                // Bitmap2InputStream runs inside the worker, so the JPEG compression also stays
                // off the caller's thread; unlike the media path, no metadata is set here.
                PutObjectResult result = obsClient.putObject(dns.getBucketName(), filePath , Bitmap2InputStream( bitmap ));
                if(result != null && result.getStatusCode() == 200 ){
                    // localMedia is null here, so a listener shared with obsUpLocalMedia must
                    // accept a null first argument.
                    onOBSUpLoadListener.onSuccess( null ,result.getObjectUrl() , extraValue );
                } else {
                    StringUtils.copyClipboardText("obsPutBitmap >> Thread >> " + new Gson().toJson(result), false , "");
                    onOBSUpLoadListener.onFailure(  );
                }
            } catch (ObsException e) {
                e.printStackTrace();
                HsLogUtils.auto("PutObject ObsException >>> " + new Gson().toJson(e));
                StringUtils.copyClipboardText("obsPutBitmap >> ObsException Thread >> " +  new Gson().toJson(e), false , "");
                onOBSUpLoadListener.onFailure(  );

            } finally {
                try {
                    obsClient.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        ).start();
    }

    /**
     * Bitmap转输入流（JPEG）
     */
    public static InputStream  Bitmap2InputStream(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the top of the 0 to 100 range; the whole image is encoded in memory, and
        // toByteArray copies that buffer once more.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }

    /**
     * 获取视频封面默认文件名字
     */
    private static String getDefaultVideoCoverName() {
        // nextInt(1000) yields 0 to 999, appended after the millisecond timestamp to tell apart
        // names made within the same millisecond.
        return "android_" + System.currentTimeMillis() + "_" + new Random().nextInt(1000) + ".jpg";
    }

    //获取默认文件名，路径中没有"/"时不带后缀
    private static String getDefaultFileName(String pathName) {
        String suffix = "";
        try {
            // A null or empty path yields a name with no suffix.
            if (TextUtils.isEmpty(pathName)) {
                return "android_" + System.currentTimeMillis() + "_" + new Random().nextInt(1000);
            }
            int subIndex = pathName.lastIndexOf("/");
            if (subIndex != -1) {
                pathName = "_" + pathName.substring(subIndex + 1);
            } else {
                pathName = "";
            }
            // The dot search runs on the trimmed last segment only, so "/sdcard/my.dir/file"
            // becomes "_file" and gets no suffix, even though a directory contains a dot.
            subIndex = pathName.lastIndexOf(".");
            if (subIndex != -1) {
                suffix = pathName.substring(subIndex);
            }
        }catch (Exception ignored){
            ignored.printStackTrace();
            return "android_" + System.currentTimeMillis() + "_" + new Random().nextInt(1000);
        }
        // The suffix keeps its leading dot, e.g. ".png", so it joins the random part directly.
        return "android_" + System.currentTimeMillis() + "_" + new Random().nextInt(1000) + suffix;
    }


    /**
     * 根据类型获取上传目录
     *
     * @param type 1用户头像，2申请资料，其他为根目录
     */
    public static String getDirectoryByType(int type) {
        // Every type other than 1 and 2, including 0 and negative values, maps to "", which places
        // the object at the bucket root.
        switch (type) {
            case 1://用户头像
                return "UserAvatar/";
            case 2://申请资料
                return "ApplyProfile/";
        }
        return "";
    }

    /**
     * onSuccess gets the uploaded object's URL and the caller's extraValue unchanged; onFailure
     * carries no detail, so any cause is visible only in the logs.
     */
    public interface OnOBSUpLoadListener {
        void onSuccess( LocalMedia localMedia, String fileUrl , String extraValue );
        void onFailure();
    }
}
