/*
 * Runs the team-leader application screen in one of three states chosen by the "type" extra: a
 * success overlay, a rejection overlay over a prefilled form, or a blank form. The form can be
 * filled by hand, from merchant-side shop data (setSyncShopInfo) or from the rejected application
 * (setApplyInfo). The presenter answers through the EarnContract view callbacks. A picked licence
 * image is uploaded to OBS once an ObsConfigBean is available, and the upload callback stores the
 * remote URL in picUrl. The shop location is read in onResume from the location held by
 * DataConfigManager. toSubmit validates the fields and passes them, with picUrl, to the presenter.
 */
package com.tortavo.huafen.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.BDLocBean;
import com.tortavo.huafen.bean.ObsConfigBean;
import com.tortavo.huafen.bean.SyncShopInfoBean;
import com.tortavo.huafen.bean.UserApplyInfoBean;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.bean.WxInfoBean;
import com.tortavo.huafen.common.ImgCommon;
import com.tortavo.huafen.common.oss.OBSClientUtil;
import com.tortavo.huafen.contract.EarnContract;
import com.tortavo.huafen.presenter.TeamLeaderApplyPresenter;
import com.tortavo.huafen.ui.base.BasePresenterActivity;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.utils.ImagePickerHelper;
import com.tortavo.huafen.utils.RegexUtils;
import com.tortavo.huafen.utils.ToUtils;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.view.dialog.WxSkipDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 团长申请页面
 *
 */
public class TeamLeaderApplyActivity extends BasePresenterActivity<TeamLeaderApplyPresenter> implements EarnContract.BaseApplyView {

    /**
     * Overlay shown for type 3 and again after a successful submit in onApplyInfoBack.
     */
    @BindView(R.id.upload_success_layout)
    View uploadSuccessLayout;
    /**
     * Overlay shown for type 4 with the reject reason; modify_back_tv hides it to reveal the form
     * beneath.
     */
    @BindView(R.id.apply_fail_layout)
    View applyFailLayout;
    @BindView(R.id.fail_reason_tv)
    TextView failReasonTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.shop_name_et)
    EditText shopNameEt;
    @BindView(R.id.shop_address_et)
    EditText shopAddressEt;
    @BindView(R.id.shop_loc_tv)
    TextView shopLocTv;
    @BindView(R.id.license_pic_iv)
    ImageView licensePicIv;
    @BindView(R.id.remove_pic_iv)
    ImageView removePicIv;
    /**
     * Decoded in getPicObsUrl for the upload and recycled in either upload callback.
     */
    private Bitmap uploadBitmap;

    /**
     * Handed to the picker as the current selection, replaced by the picker result, and reset to
     * empty when the picture is removed.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cached after the first getObsConfig answer, so later picks upload at once without asking the
     * presenter again.
     */
    private ObsConfigBean configBean;
    private int type = 2;//3 申请已提交，4 申请失败，重新申请，其他为填写申请
    /**
     * Compressed path of the latest picked image, kept so setObsConfig can start the upload when
     * the config arrives later.
     */
    private String picPath;
    /**
     * Remote licence URL sent on submit; "" means no picture, and toSubmit does not require one.
     */
    private String picUrl = "";

    /**
     * Location kept as text; toSubmit refuses to send while either coordinate is empty.
     */
    private String latitude = "";
    private String longitude = "";

    /**
     * 团长申请
     *
     * @param context
     */
    public static void startActivity(Context context) {
        startActivity(context, 2);
    }

    /**
     * 不同状态页面
     *
     * @param type
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, TeamLeaderApplyActivity.class);
        intent.putExtra("type", type);
        ToUtils.startActivity(context, intent);
    }

    /**
     * A failed status is checked before a successful one, so a user reporting both opens as type
     * 4; a null user opens nothing.
     */
    public static void startActivity(Context context, UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            Intent intent = new Intent(context, TeamLeaderApplyActivity.class);
            if (userInfoBean.isApplyFailStatus()) {
                intent.putExtra("type", 4);
            } else if (userInfoBean.isApplySuccessStatus()) {
                intent.putExtra("type", 3);
            } else {
                intent.putExtra("type", 2);
            }
            ToUtils.startActivity(context, intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teamleader_apply;
    }

    @Override
    public void initView() {
        super.initView();
        setPresenter(new TeamLeaderApplyPresenter());
        // A missing extra falls back to 2, the blank form.
        type = getIntent().getIntExtra("type", 2);
        if (type == 3) {
            uploadSuccessLayout.setVisibility(View.VISIBLE);
            applyFailLayout.setVisibility(View.GONE);
        } else if (type == 4) {
            applyFailLayout.setVisibility(View.VISIBLE);
            uploadSuccessLayout.setVisibility(View.GONE);
            // Only the rejected state loads the earlier application; the answer arrives in
            // setApplyInfo, which fills the reason and the form.
            mPresenter.getApplyInfo();
        } else {
            uploadSuccessLayout.setVisibility(View.GONE);
            applyFailLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Clears the location held in DataConfigManager, so onResume does not apply one left there
        // before this screen opened.
        DataConfigManager.getInstanse().setApplyLocBean(null);
    }

    @OnClick({R.id.back_iv, R.id.license_pic_iv, R.id.upload_back_tv, R.id.fail_contact_tv, R.id.success_contact_tv, R.id.sync_info_iv, R.id.modify_back_tv, R.id.remove_pic_iv, R.id.shop_loc_tv, R.id.submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
            case R.id.upload_back_tv:
                finish();
                break;
            case R.id.fail_contact_tv:
            case R.id.success_contact_tv:
                // Both contact buttons fetch the WeChat number, which setWxNo shows in a dialog.
                mPresenter.getWxNo();
                break;
            case R.id.license_pic_iv:
                // The picker result comes back through onActivityResult under
                // PictureConfig.CHOOSE_REQUEST.
                ImagePickerHelper.openGallery(this, true, false, 1, selectList);
                break;
            case R.id.sync_info_iv:
                mPresenter.getSyncShopInfo();
                break;
            case R.id.modify_back_tv:
                // Hides only the rejection overlay, leaving the form that setApplyInfo prefilled
                // ready to edit and resubmit.
                this.applyFailLayout.setVisibility(View.GONE);
                break;
            case R.id.shop_loc_tv:
                // The chosen location is picked up in onResume from DataConfigManager when this
                // screen comes back to the front.
                MapActivity.startActivity(this, "MAP_TYPE_APPLY");
                break;
            case R.id.submit_tv:
                toSubmit();

                break;
            case R.id.remove_pic_iv:
                // A fresh list means the picker next opens with nothing selected; clearing picUrl
                // makes the next submit send no licence.
                selectList = new ArrayList<>();
                licensePicIv.setImageResource(R.drawable.ic_upload_pic);
                removePicIv.setVisibility(View.GONE);
                picUrl = "";
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns, e.g. a filled
     * name with mobile "123" fails isPhoneNum and nothing is sent. The location is checked before
     * the address, and the picture is optional.
     */
    private void toSubmit() {
        String name = nameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入联系人");
            return;
        }

        String mobile = mobileEt.getText().toString();
        if (!RegexUtils.isPhoneNum(mobile)) {
            ToastUtils.showToast("请输入11位手机号");
            return;
        }

        String shopName = shopNameEt.getText().toString();
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToast("请输入店铺名称");
            return;
        }

        // Uses the stored coordinates, not the shopLocTv label, to decide whether a location was
        // chosen.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ToastUtils.showToast("请选择店铺定位");
            return;
        }


        String address = shopAddressEt.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("请输入详情地址");
            return;
        }
        // The outcome returns through onApplyInfoBack.
        mPresenter.sendApplyInfo(name, mobile, shopName, address, longitude, latitude, picUrl);
    }

    @Override
    public void setSyncShopInfo(SyncShopInfoBean syncShopInfoBean) {
        if (syncShopInfoBean != null) {
            nameEt.setText(syncShopInfoBean.getName());
            mobileEt.setText(syncShopInfoBean.getContactMobile());
            shopNameEt.setText(syncShopInfoBean.getStoreName());
            shopAddressEt.setText(syncShopInfoBean.getStoreAddress());
            latitude = syncShopInfoBean.getLatitude();
            longitude = syncShopInfoBean.getLongitude();
            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                shopLocTv.setText("请选择定位");
            } else {
                shopLocTv.setText("已选择");
            }
            ImgCommon.setImg(licensePicIv, syncShopInfoBean.getBusinessLicense());
            // The synced licence is submitted as shown unless a new picture replaces it.
            picUrl = syncShopInfoBean.getBusinessLicense();
        } else {
            ToastUtils.showToast("商家端信息为空");
        }
    }

    @Override
    public void setWxNo(WxInfoBean wxInfoBean) {
        if (wxInfoBean != null) {
            new WxSkipDialog(this).show(wxInfoBean.getWxNo());
        } else {
            ToastUtils.showToast("请重试");
        }
    }

    @Override
    public void onApplyInfoBack(boolean isSuccess) {
        if (isSuccess) {
            uploadSuccessLayout.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showToast("申请失败，请重试");
        }
    }

    @Override
    public void setApplyInfo(UserApplyInfoBean userApplyInfoBean) {
        if (userApplyInfoBean != null) {
            failReasonTv.setText(userApplyInfoBean.getRejectReasonStr());

            nameEt.setText(userApplyInfoBean.getName());
            mobileEt.setText(userApplyInfoBean.getContactMobile());
            shopNameEt.setText(userApplyInfoBean.getStoreName());
            shopAddressEt.setText(userApplyInfoBean.getStoreAddress());
            // Concatenating with "" turns the returned coordinate into the text form stored in the
            // fields.
            latitude = userApplyInfoBean.getLatitude() + "";
            longitude = userApplyInfoBean.getLongitude() + "";
            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                shopLocTv.setText("请选择定位");
            } else {
                shopLocTv.setText("已选择");
            }
            if (!TextUtils.isEmpty(userApplyInfoBean.getBusinessLicense())) {
                picUrl = userApplyInfoBean.getBusinessLicense();
                ImgCommon.setImg(licensePicIv, userApplyInfoBean.getBusinessLicense());
                removePicIv.setVisibility(View.VISIBLE);
            } else {
                removePicIv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setObsConfig(ObsConfigBean bean) {
        this.configBean = bean;
        if (this.configBean != null && !TextUtils.isEmpty(picPath)) {
            getPicObsUrl(picPath);
        } else {
            ToastUtils.showToast("获取上传图片配置失败");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        BDLocBean bean = DataConfigManager.getInstanse().getApplyLocBean();
        if (bean != null) {
            latitude = bean.getLatitude() + "";
            longitude = bean.getLongitude() + "";
            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                shopLocTv.setText("请选择定位");
            } else {
                shopLocTv.setText("已选择");
            }
            shopAddressEt.setText(bean.getAddress());
        }
    }

    @Override
    public void showError(int errCode, String errMsg) {
        super.showError(errCode, errMsg);
        ToastUtils.showToast(errMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择返回
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    setPicData(selectList);
                    break;
            }
        }
    }

    /**
     * Only the first item is used. The local preview shows at once while the upload runs. A null
     * list is ignored, and an empty list only replaces selectList.
     */
    private void setPicData(List<LocalMedia> selectList) {
        if (selectList != null) {
            this.selectList = selectList;
            if (this.selectList.size() > 0) {
                removePicIv.setVisibility(View.VISIBLE);
                picPath = this.selectList.get(0).getCompressPath();
                ImgCommon.setImg(licensePicIv, picPath);
                if (configBean == null) {
                    mPresenter.getObsConfig();
                } else {
                    getPicObsUrl(picPath);
                }
            }
        }
    }

    /**
     * Shows the loading dialog until one of the callbacks closes it. Both callbacks post their
     * work to the UI thread before touching the bitmap, the dialog or picUrl.
     */
    private void getPicObsUrl(String path) {
        showLoadingDialog();
        uploadBitmap = BitmapFactory.decodeFile(path);
        OBSClientUtil.obsPutBitmap(this, configBean, 2, uploadBitmap, "", new OBSClientUtil.OnOBSUpLoadListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(LocalMedia media, String fileOssUrl, String fileObsKey) {
                HsLogUtils.auto("apply >>> fileOssUrl > " + fileOssUrl);
                TeamLeaderApplyActivity.this.runOnUiThread(() -> {
                    if (uploadBitmap != null) {
                        uploadBitmap.recycle();
                    }
                    dismissLoadingDialog();
                    // picUrl keeps its previous value until this point, so a submit during the
                    // upload sends the old URL.
                    picUrl = fileOssUrl;
                });
            }

            @Override
            public void onFailure() {
                TeamLeaderApplyActivity.this.runOnUiThread(() -> {
                    if (uploadBitmap != null) {
                        uploadBitmap.recycle();
                    }
                    dismissLoadingDialog();
                    // A failed upload clears the URL, so a submit without picking again sends no
                    // licence.
                    picUrl = "";
                    ToastUtils.showToast("图片上传失败，请重新尝试");
                });
            }
        });
    }


}
