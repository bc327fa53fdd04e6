/*
 * Listener for HttpCallbackUtil; type echoes the code given with the request.
 */
package com.wj.fanxianbaobus.http;

public interface IHttpCallSuccessed {
    void onSuccess(String data, int type);

    void onFail(int type);
}
