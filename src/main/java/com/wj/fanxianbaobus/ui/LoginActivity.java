/*
 * Decides between forwarding and logging in: with a stored token it opens MainActivity without
 * ever inflating its layout. Otherwise empty fields are caught locally with a toast and never
 * reach the server, and a filled form sends login request type 1. showDialog opens before the
 * request, and both onSuccess and onFail close it.
 */
package com.wj.fanxianbaobus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.library.util.ToastUtil;
import com.wj.fanxianbaobus.R;
import com.wj.fanxianbaobus.base.FanXianBaseActivity;
import com.wj.fanxianbaobus.http.HttpService;
import com.wj.fanxianbaobus.http.IHttpCallSuccessed;
import com.wj.fanxianbaobus.util.ShareUtils;

/**
 * Launcher screen. With a stored token it goes straight to MainActivity; otherwise it logs in and
 * stores the token body's access_token and token_type, which HttpHeaderUtils reads.
 */
public class LoginActivity extends FanXianBaseActivity implements IHttpCallSuccessed {
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_pass)
    EditText mEtPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before setContentView and ButterKnife.bind, so the fields stay null on this
        // path; nothing reads them because toMain finishes the activity.
        if (ShareUtils.getInstance().getString("token") != null) {
            toMain();
            return;
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setTitle(R.string.login);
    }

    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish() takes this screen off the back stack, so Back from MainActivity does not come
        // back to the login form.
        finish();
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String phone = mEtPhone.getText().toString();
                String password = mEtPass.getText().toString();
                // Phone is checked first, so with both fields empty only the phone toast shows.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast(this, R.string.tip_input_phone);
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShortToast(this, R.string.tip_input_pass);
                } else {
                    showDialog();
                    HttpService.get().login(phone, password, this, 1);
                }
                break;
            case R.id.tv_forget_pass:
                startActivity(new Intent(this, ForgetPassActivity.class));
                break;
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        stopDialog();
        // The reply must be a JSON object holding token_type and access_token; onCreate only
        // checks for "token", so that key decides whether the next start skips this screen.
        JSONObject token = JSON.parseObject(data);
        ShareUtils.getInstance().saveString("tokenType", token.getString("token_type"));
        ShareUtils.getInstance().saveString("token", token.getString("access_token"));
        toMain();
    }

    @Override
    public void onFail(int type) {
        stopDialog();
    }
}
