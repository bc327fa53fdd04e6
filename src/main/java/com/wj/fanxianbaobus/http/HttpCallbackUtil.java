/*
 * Turns each xUtils string response into one call on an IHttpCallSuccessed listener, tagged with
 * the int type fixed at construction so a shared listener can tell requests apart. Bodies are
 * parsed as JSON: an IsSuccess envelope yields its Data or toasts plus onFail, a body with
 * access_token is passed on whole, and anything else fails.
 */
package com.wj.fanxianbaobus.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.library.util.ToastUtil;
import com.wj.fanxianbaobus.App;
import com.wj.fanxianbaobus.R;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

public class HttpCallbackUtil implements Callback.CommonCallback<String> {

    private IHttpCallSuccessed callSuccessed;
    private int type;

    public HttpCallbackUtil(IHttpCallSuccessed callSuccessed, int type) {
        this.callSuccessed = callSuccessed;
        this.type = type;
    }

    @Override
    public void onSuccess(String result) {
        JSONObject objData = JSON.parseObject(result);
        // The envelope is checked first, so a body carrying both IsSuccess and access_token is
        // treated as an envelope.
        if (objData.containsKey("IsSuccess")) {
            if (objData.getBoolean("IsSuccess")) {
                callSuccessed.onSuccess(objData.getString("Data"), type);
            } else {
                String msg = objData.getString("Msg"), errors = objData.getString("Errors");
                if (!TextUtils.isEmpty(msg))
                    ToastUtil.showShortToast(App.getInstance().getApplicationContext(), msg);
                // Errors of exactly "{}" is an empty JSON object, so no toast is shown for it.
                if (!TextUtils.isEmpty(errors)&&!"{}".equals(errors))
                    ToastUtil.showShortToast(App.getInstance().getApplicationContext(), errors);
                callSuccessed.onFail(type);
            }
        } else if (objData.containsKey("access_token")) {
            callSuccessed.onSuccess(result, type);
        } else {
            callSuccessed.onFail(type);
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // onFail runs before any toast, and only a 400 has its body read for error_description.
        callSuccessed.onFail(type);
        if (ex instanceof HttpException) {
            HttpException exception = (HttpException) ex;
            if (exception.getErrorCode().equals("400")) {
                String res = exception.getResult();
                JSONObject errorObj = JSON.parseObject(res);
                ToastUtil.showShortToast(App.getInstance().getApplicationContext(), errorObj.getString("error_description"));
            }
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        // Cancellation only toasts; the listener gets neither onSuccess nor onFail.
        ToastUtil.showShortToast(App.getInstance().getApplicationContext(), App.getInstance().getApplicationContext().getString(R.string.user_cancle));
    }

    @Override
    public void onFinished() {

    }
}
