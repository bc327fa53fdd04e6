/*
 * Static string checks returning booleans; a null argument throws NullPointerException.
 */
package com.wj.fanxianbaobus.util;

public class ValidateUtils {

    public static boolean  isPhone(String  phone){
        if(phone.startsWith("1")&&phone.length()==11){
            return true;
        }
        return  false;
    }

    /**
     * Both bounds are inclusive: with min 2 and max 4, lengths 2 to 4 pass.
     */
    public static boolean  textLengthValidate(String text, int min, int max){

        if((text.length()>=min) && (text.length()<=max)){
            return true;
        }
        return  false;
    }
}
