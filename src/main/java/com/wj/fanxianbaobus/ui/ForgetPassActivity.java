/*
 * Runs a two-step password reset: the user first requests an SMS code for a phone number that
 * passes validation, then submits that code with a new password. Both requests go through
 * HttpService with this activity as the callback, tagged 1 for the code and 2 for the reset, and
 * onSuccess dispatches on that tag. The isGetCode flag is set only when a code request succeeds,
 * and it gates the reset. A successful code request also starts a countdown on the send-code view,
 * which onDestroy stops.
 */
package com.wj.fanxianbaobus.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.library.util.ToastUtil;
import com.wj.fanxianbaobus.R;
import com.wj.fanxianbaobus.base.FanXianBaseActivity;
import com.wj.fanxianbaobus.http.HttpService;
import com.wj.fanxianbaobus.http.IHttpCallSuccessed;
import com.wj.fanxianbaobus.util.CodeBtnTimer;
import com.wj.fanxianbaobus.util.ValidateUtils;

public class ForgetPassActivity extends FanXianBaseActivity implements IHttpCallSuccessed {

    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.et_pass)
    EditText mEtPass;
    @Bind(R.id.tv_send_code)
    TextView mTvSendCode;

    /**
     * Filled by the validators just before each request. phone is read only in validatePhone, so
     * the reset sends the number that last passed that check, not what the field holds now.
     */
    private String phone, code, password;
    private boolean isGetCode = false;
    private CodeBtnTimer codeBtnTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
        ButterKnife.bind(this);
        setTitle(R.string.forget_pass);
        initBackBtn();
    }

    @OnClick({R.id.btn_finish, R.id.tv_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                if (validateReset()) {
                    showDialog();
                    // Tag 2 routes the reply to the reset branch of onSuccess.
                    HttpService.get().resetPasswd(phone, code, password, this, 2);
                }
                break;
            case R.id.tv_send_code:
                if (validatePhone()) {
                    showDialog();
                    // The last argument, 1, routes the reply to the code branch of onSuccess.
                    HttpService.get().getSmsCode(phone, 2, this, 1);
                }
                break;
        }
    }

    /**
     * Checks run in order: a code was requested, the code is non-empty, the password is non-empty,
     * and the password passes textLengthValidate with bounds 6 and 20. The first failure shows its
     * toast and returns false.
     */
    private boolean validateReset() {
        boolean valid = false;
        if (!isGetCode) {
            ToastUtil.showShortToast(this, R.string.tip_get_code_first);
        } else {
            code = mEtCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShortToast(this, R.string.tip_input_code);
            } else {
                password = mEtPass.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShortToast(this, R.string.tip_input_pass);
                } else if (!ValidateUtils.textLengthValidate(password, 6, 20)) {
                    ToastUtil.showShortToast(this, R.string.input_correct_passwd);
                } else {
                    valid = true;
                }
            }
        }
        return valid;
    }

    private boolean validatePhone() {
        boolean valid = false;
        // The raw field text is stored in phone even when the checks below reject it.
        phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this, R.string.tip_input_phone);
        } else if (!ValidateUtils.isPhone(phone)) {
            ToastUtil.showShortToast(this, R.string.tip_not_correct_phone);
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (codeBtnTimer != null) {
            codeBtnTimer.stop();
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        stopDialog();
        switch (type) {
            case 1:
                ToastUtil.showShortToast(this, R.string.tip_get_msg_success);
                // Only a successful code request unlocks the reset step, and a failure leaves the
                // flag unchanged.
                isGetCode = true;
                // Each successful request makes a new timer and replaces the reference, so
                // onDestroy stops the one made last.
                codeBtnTimer = new CodeBtnTimer(mTvSendCode, this);
                codeBtnTimer.start();
                break;
            case 2:
                ToastUtil.showShortToast(this, R.string.tip_reset_success);
                finish();
                break;
        }
    }

    /**
     * Only closes the progress dialog. isGetCode and the timer are left as they were, so the user
     * can try again.
     */
    @Override
    public void onFail(int type) {
        stopDialog();
    }
}
