/*
 * Singleton helper for add, subtract, multiply and divide on doubles, done through BigDecimal
 * values built from each double's string form. This makes 0.1 + 0.2 give 0.3. mul and div round to
 * scale places with the given rounding mode and return 0 for a negative scale.
 */
package com.tortavo.huafen.utils;

import java.math.BigDecimal;

public class BigDecimalUtil {
    private static BigDecimalUtil bigDecimalUtil;
    public static BigDecimalUtil getInstance(){
        if(bigDecimalUtil==null)bigDecimalUtil=new BigDecimalUtil();
        return bigDecimalUtil;
    }

    private BigDecimalUtil() {
    }

    /**
     * 加法
     */
    public double add(double v1,double v2){
        // Double.toString yields the short decimal form. This avoids the long binary expansion
        // that new BigDecimal(double) would carry.
        BigDecimal b1 =new BigDecimal(Double.toString(v1));
        BigDecimal b2 =new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }


    /**
     *减法
     */
    public double sub(double v1,double v2){
        BigDecimal b1 =new BigDecimal(Double.toString(v1));
        BigDecimal b2 =new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 乘法
     */
    public double mul(double v1,double v2,int scale,int roundingMode ){
        if(scale<0){
            return 0;
        }
        BigDecimal b1 =new BigDecimal(Double.toString(v1));
        BigDecimal b2 =new BigDecimal(Double.toString(v2));
        // Dividing by 1.0 only applies scale and rounding, so 1.25 × 1.1 = 1.375 becomes 1.38 at
        // scale 2 with HALF_UP.
        return b1.multiply(b2).divide(new BigDecimal("1.0"),scale,roundingMode).doubleValue();
    }
    /**
     * 除法
     */
    public double div(double v1,double v2,int scale,int roundingMode ){
        if(scale<0){
            return 0;
        }
        BigDecimal b1 =new BigDecimal(Double.toString(v1));
        BigDecimal b2 =new BigDecimal(Double.toString(v2));
        // A zero divisor throws ArithmeticException. A repeating quotient is cut at scale, so 1/3
        // at scale 2 gives 0.33.
        return b1.divide(b2,scale,roundingMode).doubleValue();
    }
}
