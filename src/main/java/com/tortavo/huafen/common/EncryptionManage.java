/*
 * Builds a request key by cutting the MD5 of a random number, the MD5 of the user ID and the
 * timestamp each at a point from 1 to 9, swapping the pieces around, and wrapping the result in
 * digits that record those cut points.
 */
package com.tortavo.huafen.common;

import com.tortavo.huafen.utils.MD5Utils;
import com.tortavo.huafen.utils.StringUtils;

 /**
  * 加密管理器
  */
 public class EncryptionManage {

    private static EncryptionManage instance;

    private EncryptionManage() {
    }

    public static EncryptionManage getInstance(){
        if(instance == null){
            instance = new EncryptionManage();
        }
        return instance;
    }

    /**
     * 生成Api接口请求时的时间戳key
     * @param time  时间戳
     * @param userId   用户ID
     * @return 组装后的key，参数为空时返回null
     */
    public String getDateKey(String time,String userId){
        if(StringUtils.isEmpty(time) || StringUtils.isEmpty(userId)){
            // If either input is empty, no key is built and the result is null.
            return null;
        }
        //生成随机数
        int to19Rand = (int) (Math.random()*19);
        // Math.random()*19 truncates to 0..18, so the string has one or two digits.
        String to19RandStr = String.valueOf(to19Rand);
        //将随机数MD5加密
        String to19RandStrMD5 = MD5Utils.stringToMD5(to19RandStr);
        //将用户ID MD5加密
        String userIdMD5 = MD5Utils.stringToMD5(userId);
        //取时间戳第23位之后的部分,并MOD9,得到一个1-9的值
        int dateLen = Integer.valueOf(time.substring(23)) % 9 + 1;
        //根据MOD后的值，截取时间戳
        String dateOne = time.substring(dateLen);
        // A timestamp ending in 123 after index 23 gives 123 % 9 + 1 = 7, so its first seven
        // characters move to the end of the key; time must be longer than 23 characters, with
        // digits after that index.
        String dateTwo = time.substring(0,dateLen);
        //根据随机数得到一个1-9的值，后续根据这个值截取MD5
        int rand09Len = Integer.valueOf(to19RandStr) % 9 + 1;
        //根据1-9截取用户ID MD5
        String userIdMD5One = userIdMD5.substring(rand09Len);
        String userIdMD5Two = userIdMD5.substring(0,rand09Len);
        //根据1-9截取生成的随机数MD5
        int randStr09Len = to19Rand % 9 + 1;
        //根据1-9截取
        String randOne = to19RandStrMD5.substring(randStr09Len);
        // rand09Len and randStr09Len both come from to19Rand, so both hashes are cut at the same
        // point; for example, 12 gives 12 % 9 + 1 = 4.
        String randTwo = to19RandStrMD5.substring(0,randStr09Len);
        //组装字符串
        String keyStr = userIdMD5One + randOne + dateOne + randTwo + userIdMD5Two + dateTwo;
        //头部标记
        String tag = String.valueOf(randStr09Len) + dateLen;
        //尾部标记
        String tag1 = String.valueOf(rand09Len);
        // The head is two digits (the hash cut, then the date cut) and the tail is one digit, for
        // example "47" + body + "4".
        keyStr = tag + keyStr + tag1;
        return keyStr;
    }
 }
