package com.base.library.base;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for the base library's BaseActivity: a support FragmentActivity with one modal loading
 * dialog, shown by showDialog() and closed by stopDialog().
 */
public class BaseActivity extends FragmentActivity {
    private ProgressDialog loadingDialog;

    public void showDialog() {
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中…");
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void stopDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        stopDialog();
        super.onDestroy();
    }
}
