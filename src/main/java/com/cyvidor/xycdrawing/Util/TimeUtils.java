package com.cyvidor.xycdrawing.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * An ID from the current time, to the millisecond.
     */
    public static String createID() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
    }
}
