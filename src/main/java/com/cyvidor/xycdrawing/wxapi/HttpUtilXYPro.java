package com.cyvidor.xycdrawing.wxapi;

import com.cyvidor.xycdrawing.AD.OnBasicListener;

/**
 * Stand-in for the account service's client (the service is not here): answers from the
 * stored login, which never goes offline.
 */
public class HttpUtilXYPro {
    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();

    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    private HttpUtilXYPro() {
    }

    public void findUserBean(OnBasicListener listener, OnOffLine onOffLine) {
        listener.result(true, "");
        onOffLine.result(false);
    }

    public interface OnOffLine {
        void result(boolean isOffLine);
    }
}
