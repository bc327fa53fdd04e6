/*
 * Builds xUtils RequestParams for a URL and, when a token is stored, adds an Authorization header
 * made of tokenType, a space and the token.
 */
package com.wj.fanxianbaobus.http;

import com.wj.fanxianbaobus.util.ShareUtils;

import org.xutils.http.RequestParams;

public class HttpHeaderUtils {
    public static RequestParams addTokenRequest(String path) {
        RequestParams params = new RequestParams(path);
        params.setAsJsonContent(true);
        if (ShareUtils.getInstance().getString("token", null) != null) {
            params.addHeader("Authorization", ShareUtils.getInstance().getString("tokenType") + " " + ShareUtils.getInstance().getString("token"));
        }
        return params;
    }

    /**
     * Same header rule but without JSON content mode, which uploadImg needs for its multipart
     * body.
     */
    public static RequestParams addTokenRequestWithoutJson(String path) {
        RequestParams params = new RequestParams(path);
        if (ShareUtils.getInstance().getString("token", null) != null) {
            params.addHeader("Authorization", ShareUtils.getInstance().getString("tokenType") + " " + ShareUtils.getInstance().getString("token"));
        }
        return params;
    }
}
