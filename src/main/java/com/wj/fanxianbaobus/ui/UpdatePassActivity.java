/*
 * Lets the user change the password. Tapping confirm reads the three inputs, checks them in a
 * fixed order and, if all checks pass, sends the old, new and repeated password to HttpService
 * with tag 1. Success shows a toast and closes the screen; failure only hides the progress dialog,
 * so the user can try again.
 */
package com.wj.fanxianbaobus.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.library.util.ToastUtil;
import com.wj.fanxianbaobus.R;
import com.wj.fanxianbaobus.base.FanXianBaseActivity;
import com.wj.fanxianbaobus.http.HttpService;
import com.wj.fanxianbaobus.http.IHttpCallSuccessed;
import com.wj.fanxianbaobus.util.ValidateUtils;

public class UpdatePassActivity extends FanXianBaseActivity implements IHttpCallSuccessed{
    @Bind(R.id.et_old_pass)
    EditText mEtOldPass;
    @Bind(R.id.et_new_pass)
    EditText mEtNewPass;
    @Bind(R.id.et_pass)
    EditText mEtPass;
    /**
     * These fields are filled by validate and then read by onClick for the request, so validate
     * must run first.
     */
    private String oldPass;
    private String newPass;
    private String againPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pass);
        ButterKnife.bind(this);

        initBackBtn();
        setTitle(R.string.update_pass);
    }

    @OnClick(R.id.btn_sure)
    public void onClick() {
        if(validate()){
            showDialog();
            HttpService.get().updatePass(oldPass, newPass, againPass, this, 1);
        }
    }

    /**
     * Stops at the first failure and shows one toast for it. All three inputs must be non-empty,
     * then the new password must pass the length check with bounds 6 and 20, and only then must it
     * equal the repeat. The old password gets no length check.
     */
    private boolean validate() {
        oldPass = mEtOldPass.getText().toString();
        if(TextUtils.isEmpty(oldPass)){
            ToastUtil.showShortToast(this, R.string.hint_old_pass_again);
            return false;
        }

        newPass = mEtNewPass.getText().toString();
        if(TextUtils.isEmpty(newPass)){
            ToastUtil.showShortToast(this, R.string.hint_new_pass_again);
            return false;
        }
        againPass = mEtPass.getText().toString();
        if(TextUtils.isEmpty(againPass)){
            ToastUtil.showShortToast(this, R.string.hint_pass_again);
            return false;
        }else if(!ValidateUtils.textLengthValidate(newPass, 6, 20)){
            ToastUtil.showShortToast(this, R.string.hint_set_pass);
            return false;
        }else if(!newPass.equals(againPass)){
            ToastUtil.showShortToast(this, R.string.hint_pass_not_same);
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(String data, int type) {
        stopDialog();
        // Only tag 1, the password request, is handled.
        switch(type){
            case 1:
                ToastUtil.showShortToast(this, R.string.update_pass_success);
                finish();
                break;
        }
    }

    @Override
    public void onFail(int type) {
        stopDialog();
    }
}
