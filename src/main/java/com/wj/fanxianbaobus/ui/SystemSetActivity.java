/*
 * Asks the server for the service phone on open and lets the user dial it, read the about page in
 * WebViewActivity, or log out. Replies come back to onSuccess by type; the type 1 number is kept
 * in serviceTel for the dial tap. After a successful logout it calls App.AppExit(true) and then
 * opens LoginActivity.
 */
package com.wj.fanxianbaobus.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wj.fanxianbaobus.App;
import com.wj.fanxianbaobus.R;
import com.wj.fanxianbaobus.base.FanXianBaseActivity;
import com.wj.fanxianbaobus.http.HttpService;
import com.wj.fanxianbaobus.http.IHttpCallSuccessed;
import com.wj.fanxianbaobus.util.PathConfig;

/**
 * Description:系统设置. Request types are 1 the service phone and 2 log out.
 */
public class SystemSetActivity extends FanXianBaseActivity implements IHttpCallSuccessed {
    @Bind(R.id.tv_service_tel)
    TextView mTvServiceTel;

    private String serviceTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_set);
        ButterKnife.bind(this);
        initBackBtn();
        setTitle(R.string.system_set);
        // No progress dialog is opened for this fetch, though both callbacks still call
        // stopDialog.
        HttpService.get().serviceTel(this, 1);
    }

    @OnClick({R.id.tv_service_tel, R.id.v_about, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service_tel:
                // Until a non-empty type 1 reply arrives, tapping the phone does nothing.
                if (!TextUtils.isEmpty(serviceTel)) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call, so no call permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceTel)));
                }
                break;
            case R.id.v_about:
                Intent intentAbout = new Intent(this, WebViewActivity.class);
                intentAbout.putExtra("title", getString(R.string.about));
                intentAbout.putExtra("url", PathConfig.ABOUT_PATH);
                startActivity(intentAbout);
                break;
            case R.id.btn_logout:
                showDialog();
                HttpService.get().logOut(this, 2);
                break;
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        stopDialog();
        switch (type) {
            case 1:
                serviceTel = data;
                // The raw reply is shown after the label and a space, and the same text is what
                // gets dialled.
                mTvServiceTel.setText(getString(R.string.service_tel) + " " + data);
                break;
            case 2:
                App.getInstance().AppExit(true);
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    @Override
    public void onFail(int type) {
        stopDialog();
    }
}
