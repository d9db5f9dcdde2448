/*
 * String key names held as implicitly public static final fields of an interface, so code can use
 * them as ConstantsKey members or inherit them by implementing it.
 */
package com.tortavo.huafen.common;

/**
 * Every value here is distinct; a new key must not reuse an existing string, or two entries stored
 * in the same container would overwrite each other.
 */
public interface ConstantsKey {
    String KEY_ALINO = "alino";
    String KEY_TITLE = "title";
    String KEY_ADDRESS = "key_address";
    String KEY_CONTENT = "content";
    String KEY_IDCARDNO = "idCardNo";
    String KEY_IDCARD_CIPHERTEXT = "idCardCiphertextNo";
    String KEY_MONEY = "money";
    String KEY_TIP = "tip";
    String KEY_PRE_MONEY = "pre_money";
    /**
     * Unlike most entries, this value repeats the constant's own upper-case name.
     */
    String KEY_COMMISSIONRATE = "KEY_COMMISSIONRATE";
    String KEY_NAME = "name";
    String KEY_PHONE = "phone";
    String KEY_VIDEO = "video";
    String KEY_INFO = "info";
    String KEY_LINK = "link";
    String KEY_LATITUDE = "key_latitude";
    String KEY_LONGITUDE = "key_longitude";
    String KEY_VIEW_TYPE = "view_type";
    String KEY_STORE_URL = "key_store_url";
    String KEY_STORE_NAME = "key_store_name";
    String KEY_ICON = "icon";
    String KEY_LIST_INFO = "list_info";
    String KEY_NEED_SAVE_PHOTO = "need_save_photo";
    String KEY_PAY_ACTIVITY = "key_pay_activity";
    String KEY_INDEX = "key_index";
    String KEY_SHARE_DATA = "sharedata";
    String KEY_SHARE_URL = "shareurl";
    String KEY_PICS="pics";
    String PAY_STORE_ID="pay_store_id";
}
