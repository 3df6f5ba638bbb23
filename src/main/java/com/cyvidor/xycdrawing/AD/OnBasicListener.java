/*
 * Callback that reports a success flag plus a type string.
 */
package com.cyvidor.xycdrawing.AD;

public interface OnBasicListener {
    void result(boolean isSuccess, String type);
}
