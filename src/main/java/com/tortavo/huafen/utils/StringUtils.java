/*
 * Static helpers for an Android app: they format prices, counts and timestamps, test strings for
 * emptiness or for characters outside fixed code ranges, rewrite URL schemes, pull key-value pairs
 * out of URL strings and build styled SpannableStrings for TextViews. The money helpers chain:
 * addMoneyFlag calls setormatPrice, whose floor-rounded "##0.##" text gets a "¥ " prefix, and
 * handleMoneySize can later shrink that prefix. Clipboard copies use the application singleton's
 * ClipboardManager and may show a toast. recognizeWeiXin joins a ClickableSpan with
 * copyClipboardText and jumpToWechat. Several parsing helpers catch exceptions and return "", "0"
 * or a default instead of throwing.
 */
package com.tortavo.huafen.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.R;
import com.tortavo.huafen.common.CenterAlignImageSpan;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * "https" values also begin with "http", so they are left alone, while a value starting with
     * "//" gets "http:" in front. Because "." does not match line terminators, a value holding a
     * newline fails matches() and is prefixed too.
     */
    public static String addHttp(String picture) {
        if (isEmpty(picture)) {
            return "";
        }
        String regex = "^http.*";
        Matcher matcher = Pattern.compile(regex).matcher(picture);
        boolean isHttp = matcher.matches();
        if (!isHttp)
            picture = "http:" + picture;
        return picture;
    }

    /**
     * 添加¥货币符号
     */
    public static String addMoneyFlag(String money) {
        // An unparsable or null string makes setormatPrice return "", so the result is the bare "¥
        // " prefix.
        return "¥ " + setormatPrice(money);
    }

     public static String addMoneyFlag(double money) {
        return "¥ " + setormatPrice(money);
    }

    /**
     * FLOOR rounds toward negative infinity at two decimals, so 12.349 gives "¥ 12.34" and -1.001
     * gives "¥ -1.01"; trailing zeros are not padded, so 5.0 gives "¥ 5".
     */
    public static String addMoneyFlagWith2(double money) {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setGroupingSize(0);
        df.setRoundingMode(RoundingMode.FLOOR);
        return "¥ " + df.format(money);
    }
    /**
     * time must be epoch milliseconds as a decimal string; non-numeric text throws
     * NumberFormatException, while empty, blank or "null" input returns "".
     */
    public static  String getTime_MM_dd_HH_mm(String time){
        String  date="";
        if (!isEmpty(time)){
            long   t=Long.parseLong(time);
            SimpleDateFormat ss = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
            date=ss .format(t);
        }
        return date;
    }

    /**
     * 判断字符串是否为空
     *
     * @param str 需要判断的字符串
     * @return 如果字符串为空或者空字符串或空格空制表符回车换行则返回true ，否则返回false
     */
    public static boolean isEmpty(String str) {
        // The literal text "null" counts as empty, so a serialized null value is treated the same
        // as a missing one.
        if (str == null || "".equals(str.trim()) || "null".equals(str)) {
            return true;
        }

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below that,
     * rounds to 2.67. NaN or infinity throws NumberFormatException, which the catch turns into
     * "0".
     */
    public static String getTwoRound(double number) {
        try {
            BigDecimal bigDecimal = new BigDecimal(number);
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            String num = bigDecimal.toPlainString();
            // toPlainString always gives two decimals here, with no exponent, so only zeros after
            // the point are removed: 3.10 gives "3.1" and 3.00 gives "3".
            num = num.replaceAll("0+?$", "");//去掉后面无用的零
            num = num.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
            return num;
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Up to two decimals, floored, with no trailing zeros: 3.999 gives "3.99", 5.0 gives "5", 0.5
     * gives "0.5".
     */
    public static String setormatPrice(double price) {
        DecimalFormat decimalFormat = new DecimalFormat("##0.##");
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        return decimalFormat.format(price);
    }

    public static String setormatPrice(String price) {
        return setormatPrice(price, "");
    }

    /**
     * 转换成两位小数显示
     */
    public static String setormatPrice(String price, String defaultValue) {
        // A null or unparsable price lands in the catch and yields defaultValue; exponent forms
        // parse, so "1e3" gives "1000".
        try {
            DecimalFormat decimalFormat = new DecimalFormat("##0.##");
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            return decimalFormat.format(Double.parseDouble(price));//format 返回的是字符串
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * 万 is 10,000. 125000 gives 12.5, which Math.round turns into "13万". 12345 gives 1.2345, which
     * setormatPrice floors to "1.23万". Values below 10000, negatives included, are printed as
     * plain digits.
     */
    public static String getTotalFormat(long total) {
        try {
            if (total >= 100000) {
                return Math.round(total / 10000.0) + "万";
            }
            if (total >= 10000) {
                return setormatPrice((total / 10000.0)) + "万";
            }
            return String.valueOf(total);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Null or non-numeric text returns "0" instead of throwing.
     */
    public static String getTotalFormat(String total) {
        try {
            long n = Long.parseLong(total);
            return getTotalFormat(n);
        } catch (Exception e) {
        }
        return "0";
    }
    /**
     * The drawable is sized to its minimum width and height and placed over the first of the two
     * leading spaces, leaving one space between the icon and the content.
     */
    public static SpannableString getSpannableString(Context context,String content ,int id){
        SpannableString spannableString = new SpannableString("  "+content);
        Drawable d = context.getResources().getDrawable(id);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(d);
        spannableString.setSpan(span, 0, 1, 1);
        return  spannableString;
    }

    public static boolean isNetError(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Returns true on an exact or partial match with any listed error text; the
        // contains("Error") test alone matches any string with that word in it. Null or empty
        // input returns false.
        return url.equals("705") || url.equals("404 Not Found")
                || url.contains("500 Servlet")
                || url.equals("找不到网页")
                || url.contains("管理后台-404")
                || url.equals("网页无法打开")
                || url.equals("Apache Tomcat/7.0.65 - Error report")
                || url.contains("502 Servlet")
                || url.contains("Error")
                || url.contains("502: 无效网关")
                ;
    }

    /**
     * 解析出header的键值对
     */
    public static Map<String, String> getHeader(String url) {
        // Everything after the first "=" is split into "||"-separated pairs joined by "==", so
        // "x=a==1||b==2" gives {a=1, b=2}. Pieces without "==" are skipped, and a repeated name
        // keeps its last value. A null url throws.
        Map<String, String> map = new HashMap<>();
        int position = url.indexOf("=");
        if (position >= 0 && url.length() > 1) {
            String params = url.substring(position + 1);
            String[] parameters = params.split("\\|\\|");
            for (String parameter : parameters) {
                String name;
                String value;
                String[] values = parameter.split("\\==");
                if (values.length > 1) {
                    name = values[0];
                    value = values[1];
                    map.put(name, value);
                }
            }
        }
        return map;
    }


    /**
     * 获取APP的metaData
     */
    public static String getAppMetaData(Context context, String key) {
        // Bundle.getString returns null for a missing key or a non-string value, so callers can
        // get null even though the default is "".
        String metaValue = "";
        if (context == null || TextUtils.isEmpty(key)) {
            return metaValue;
        }
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    metaValue = applicationInfo.metaData.getString(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaValue;
    }

    /**
     * Any failure, including a null context, returns "" instead of throwing.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo;
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }



    /**
     * 手机号码按3-4-4格式添加空格
     */
    public static void phoneNumAddSpace(EditText editText, String s, int position, int cursorFlag) {
        // Rebuilds the digits into a 3-4-4 layout: "1381234" becomes "138 1234". position must be
        // below the rebuilt length, or sb.charAt throws. The cursor ends one past position, moved
        // across an inserted space forward when cursorFlag is 0 and back otherwise.
        if (s == null || s.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // 只保留第3、8位上的空格，其余空格丢弃
            if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                sb.append(s.charAt(i));
                if (sb.length() == 4 || sb.length() == 9) {
                    if (sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }
        // setText runs only when the layout changed. If this is called from a TextWatcher, this
        // check ends the loop, because the pass triggered by setText finds the text already
        // formatted.
        if (!sb.toString().equals(s)) {
            int index = position + 1;
            if (sb.charAt(position) == ' ') {
                //光标位置的字符是空格
                if (cursorFlag == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                //光标位置的字符不是空格
                if (cursorFlag == 1) {
                    index--;
                }
            }
            editText.setText(sb.toString());
            editText.setSelection(index);
        }
    }


    /**
     * 去掉字符串的全部空格
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // \s already covers tab, CR and LF; a null input returns "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }


    /**
     * 隐藏手机号中间4位
     */
    public static String phoneToAddStar(String phoneNo) {
        if (!TextUtils.isEmpty(phoneNo)) {
            // The pattern has no anchors, so it masks the first run of eleven consecutive digits
            // anywhere: "13812345678" becomes "138****5678". Text with spaces between the groups,
            // or fewer than eleven digits in a row, is left unchanged.
            phoneNo = phoneNo.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        } else {
            phoneNo = "";
        }
        return phoneNo;
    }




    /**
     * An invalid pattern throws IllegalArgumentException, which is caught and returns "".
     */
    public static String getYmdTime(long time,String  format) {
        String date = "";
        try {
            date = new SimpleDateFormat(format, Locale.getDefault()).format(time);
        } catch (Exception e) {
        }
        return date;
    }
    /**
     * 解析出url请求的键值对
     */
    public static Map<String, String> getUrlHeader(String url) {
        // The query after the first "?" is split on "&" and then on "=": "p?x=1&y=&z=2=3" gives
        // {x=1, z=2}. "y=" is dropped because it splits into one piece, and values are not
        // URL-decoded. A null url throws.
        Map<String, String> map = new HashMap<>();
        int position = url.indexOf("?");
        if (position >= 0 && url.length() > 1) {
            String params = url.substring(position + 1);
            String[] parameters = params.split("&");
            for (String parameter : parameters) {
                String[] values = parameter.split("=");
                if (values != null && values.length > 1) {
                    map.put(values[0], values[1]);
                }
            }
        }
        return map;
    }


    public static  String  millis2_MM_DD_HH_mm(long millis){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        return simpleDateFormat.format(new Date(millis));
    }


    /**
     * Encodes as JPEG at quality 30, and NO_WRAP keeps the Base64 on one line. Closing a
     * ByteArrayOutputStream has no effect, so toByteArray still works after close. A null bitmap
     * returns null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String getTmallUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // replace() rewrites every occurrence, including any inside query parameters, not only the
        // leading scheme.
        return url.replace("https://", "tmall://").replace("http://", "tmall://");
    }
    /***
     * 转化为淘宝url
     */
    public static String getTbUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.replace("https://", "taobao://").replace("http://", "taobao://");
    }



    /**
     * active_id
     */
    public static String getTbUrlById(String url, String id) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if( TextUtils.isEmpty(id)) {
            return getTbUrl(url);
        }
        // The "&" is added without checking for "?", so the url must already carry a query string
        // for activityId to be read as a parameter.
        url=getTbUrl(url)+"&"+"activityId="+id;
        return url;
    }


    /**
     * active_id
     */
    public static String getQuanUrlById(String url, String id) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if( TextUtils.isEmpty(id)) {
            return url;
        }
        // Same "&" join as getTbUrlById, but the scheme is kept.
        url=url+"&"+"activityId="+id;
        return url;
    }

    public static String getHttpUrlByTb(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.replace("tbopen://","https://").replace("taobao://", "https://");
    }

    public static String getHttpUrlByTmall(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.replace("tmall://","https://").replace("tmall://", "https://");
    }


    public static void copyClipboardText(String clipText) {
        // Defaults to showing the toast.
        copyClipboardText(clipText, true);
    }

    /**
     * 复制文字到剪贴板
     *
     * @param clipText 复制的文字
     */
    public static void copyClipboardText(String clipText, boolean hint) {
        // Falls back to the default success text as the toast message.
        copyClipboardText(clipText, hint, "复制成功");
    }

    /**
     * 复制文字到剪贴板
     *
     * @param clipText 复制的文字
     */
    public static void copyClipboardText(String clipText, boolean hint, String hintText) {
        // 从API11开始android推荐使用android.content.ClipboardManager
        ClipboardManager clipboard = (ClipboardManager) MyApplication.getInstance().getSystemService
                (Context.CLIPBOARD_SERVICE);
        // With no clipboard service, nothing is copied and no toast is shown.
        if (clipboard == null) {
            return;
        }
        // 将文本内容放到系统剪贴板里。
        ClipData clipData = ClipData.newPlainText(null, clipText);
        clipboard.setPrimaryClip(clipData);
        if (clipboard.hasPrimaryClip()) {
            clipboard.getPrimaryClip().getItemAt(0).getText();
        }
        if (hint) {
            // An empty hintText falls back to the default success text, so a toast always appears
            // when hint is true.
            if (!TextUtils.isEmpty(hintText)) {
                ToastUtils.showToast(hintText);
            } else {
                ToastUtils.showToast("复制成功");
            }
        }
    }
    /**
     * 根据位置 修改文本颜色
     * @param id  颜色id
     */
    public  static SpannableString getSpanableStringByPosColor(Context context, int star, int end, int id, String content) {
        SpannableString msp = new SpannableString(content);
        // star and end are character offsets with end exclusive; offsets outside content throw
        // IndexOutOfBoundsException. id is a color resource id, not a color value.
        msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(id)), star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  msp;

    }

    /**
     * 根据位置 修改 文本size
     * @param size   textSize px
     */
    public  static SpannableString getSpanableStringByPosTextSize(Context context, int star, int end, int size, String content) {
        SpannableString msp = new SpannableString(content);
        // The single-argument AbsoluteSizeSpan takes the size in pixels, not sp.
        msp.setSpan(new AbsoluteSizeSpan(size), star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  msp;
    }


    /**
     *是否含有emoji表情
     */
    public  static boolean  hasEmoji(String text){
        int length =text.length();
        for(int i=0;i<length;i++){
           char c= text.charAt(i);
           // Returns true at the first char outside isNotEmojiCharacter's ranges, such as a surrogate
           // half or a control char other than tab, LF or CR. Null text throws.
           if(!isNotEmojiCharacter(c)){
               return  true;
           }
         }
        return  false;
    }


    public static void recognizeWeiXin(String content, TextView textView, Context context) {
        try {
            // The number is read from the first "#" plus five characters up to four characters
            // before the last "#". In "Hi #1234abc5678# ok" that is "abc". Text with no "#" or too
            // little between the marks throws, and the catch leaves textView unchanged.
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            int  star=content.indexOf("#");
            int  end =content.lastIndexOf("#")+1;
            String tag = builder.toString();
            String  weixiNo=tag.substring(star+5,end-5);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if(!TextUtils.isEmpty(weixiNo)){
                        StringUtils.copyClipboardText(weixiNo,true);
                        jumpToWechat(context);
                    }
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.colorBlue));
                    ds.setUnderlineText(false);
                }
            };
            // The clickable span starts one character before the number and ends one after it
            // (star+4 to end-4). The deletes below shift it along with the text.
            builder.setSpan(clickableSpan,star+4, end-4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spannableStringBuilder = builder.delete(star,star+5);
            // After the first delete, which removes the opening "#" and the four characters after
            // it, this removes the text from the first remaining "#" through the last one. With
            // only two "#" in content, that is just the closing "#".
            spannableStringBuilder = spannableStringBuilder.delete( spannableStringBuilder.toString().indexOf("#"), spannableStringBuilder.toString().lastIndexOf("#")+1);
            // A transparent highlight hides the pressed background of the span. LinkMovementMethod
            // is what lets a ClickableSpan receive taps.
            textView.setHighlightColor( Color.TRANSPARENT);
            textView.setText(spannableStringBuilder);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts the launcher activity of the named package. FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start it. Only ActivityNotFoundException is caught, and it shows an
     * install prompt toast.
     */
    public static void jumpToWechat(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }
    public static SpannableString  handleMoneySize(String money){
        try {
            SpannableString  ss=new  SpannableString(money);
            // Shrinks the two-character "¥ " prefix made by addMoneyFlag to 60% of the text size,
            // leaving the amount at full size.
            if(money.startsWith("¥ ")){
                ss.setSpan(new RelativeSizeSpan(0.6f), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            return  ss;
        } catch (Exception e) {
            e.printStackTrace();
            return  new  SpannableString(money);
        }
    }

    public static String getFileNameByUrl(String url) {
        try {
            // Keeps the last path segment. If it contains one of the listed extensions, those
            // matches are removed and one copy is appended at the end, checked in the order .jpg,
            // .jpeg, .png, .gif, .mp4. Any exception returns url unchanged.
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            String  fileName = path.substring(path.lastIndexOf('/') + 1);
            if(fileName.contains(".jpg")){
                fileName=fileName.replaceAll(".jpg","")+".jpg";
            }else if(fileName.contains(".jpeg")){
                fileName=fileName.replaceAll(".jpeg","")+".jpeg";
            }else if(fileName.contains(".png")){
                fileName=fileName.replaceAll(".png","")+".png";
            }else if(fileName.contains(".gif")){
                fileName=fileName.replaceAll(".gif","")+".gif";
            }else  if (fileName.contains(".mp4")){
                fileName=fileName.replaceAll(".mp4","")+".mp4";
            }
            return  fileName;
        }catch (Exception  e){
            return url;
        }
    }

    public static String getPlatformNameByOrder(String order) {
        String platformName = "";
        // Codes "2001", "1001" and "3001" map to platform name strings, and others give "". A null
        // order throws NullPointerException, because switch on a String dereferences it.
        switch (order) {
            case "2001":
                platformName = "京东";
                break;
            case "1001":
                platformName = "淘宝";
                break;
            case "3001":
                platformName = "拼多多";
                break;
        }
        return platformName;
    }


    /**
     * Each character is drawn uniformly from the 62 letters and digits using java.util.Random; a
     * length of zero or less gives "".
     */
    public static String getRandomString(int length){
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    public static String getPlatformName(int orignPlat ) {
        String platform_name = "";
        // Codes 1, 2, 3, 4 and 6 have names; 5 and every other value give "".
        switch (orignPlat) {
            case 1:
                platform_name = "淘宝";
                break;
            case 2:
                platform_name = "京东";
                break;
            case 3:
                platform_name = "拼多多";
                break;
            case 4:
                platform_name = "唯品会";
                break;
            case 6:
                platform_name = "美团";
                break;
        }
        return platform_name;
    }

    public static String getPlatformPriceName(int  platform) {
      String  tips="";
        // Code 4 gets the discounted-price label and every other code the after-coupon label, both
        // with a trailing space.
        switch (platform) {
            case 4:
                tips="折后价 ";
                break;
            default:
                tips="券后价 ";
                break;
        }
        return   tips;
    }


    public static  boolean  isNotEmojiCharacter(char  c) {

        // True for NUL, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD. Surrogate halves
        // 0xD800–0xDFFF, other control characters and 0xFFFE–0xFFFF give false, and hasEmoji
        // reports those as emoji.
        return (c == 0x0) ||
                (c == 0x9) ||
                (c == 0xA) ||
                (c == 0xD) ||
                ((c >= 0x20) && (c <= 0xD7FF)) ||
                ((c >= 0xE000) && (c <= 0xFFFD)) ||
                ((c >= 0x10000)&& (c <= 0x10FFFF));
    }
}
