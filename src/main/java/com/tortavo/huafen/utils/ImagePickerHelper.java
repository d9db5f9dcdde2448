/*
 * Launches the PictureSelector gallery with a fixed configuration, leaving only camera entry,
 * cropping, the selection cap and the preselected items to the caller, who receives the picked
 * media through the activity result.
 */
package com.tortavo.huafen.utils;

import android.app.Activity;

import com.tortavo.huafen.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ImagePickerHelper {
    /**
     * Opens an image-only, multi-select gallery. The picked result comes back to mActivity's
     * onActivityResult under PictureConfig.CHOOSE_REQUEST, so the handler must match that code.
     */
    public static void openGallery(Activity mActivity, boolean showCamera, boolean enableCrop, int maxSelectNum, List<LocalMedia> selectedList){
        int mode = PictureMimeType.ofImage();
        // Picking is multi-select, and minSelectNum(1) requires at least one image. selectedList
        // appears pre-checked, grid thumbnails load at 160 by 160, and the 1:1 ratio shapes the
        // crop when enableCrop is true. Compression is switched on for every call.
        PictureSelector.create(mActivity)
                .openGallery(mode)
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(5)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .isCamera(showCamera)
                .enableCrop(enableCrop)
                .compress(true)
                .glideOverride(160, 160)
                .isGif(false)
                .openClickSound(false)
                .selectionMedia(selectedList)
                .previewEggs(true)
                .scaleEnabled(true)
                .showCropFrame(true)
                .withAspectRatio(1, 1)
                .isDragFrame(false)
                .hideBottomControls(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
