/*
 * Base activity that passes each screen to App.addActivity when it is created and to
 * App.finishActivity when it is destroyed. It also offers helpers for a shared title bar. The
 * helpers look up fixed view ids (btn_back, tv_title, fl_left, fl_right, btn_right, iv_img,
 * iv_left). They only work after setting a layout that contains those views, since findViewById
 * otherwise returns null and the call throws.
 */
package com.wj.fanxianbaobus.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.library.base.BaseActivity;
import com.wj.fanxianbaobus.App;
import com.wj.fanxianbaobus.R;

/**
 * @描述 整个app的base Activity
 */
public class FanXianBaseActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        App.getInstance().finishActivity(this);
    }

    /**
     * Wires the title bar's back button to finish(), which closes only this activity.
     */
    public void initBackBtn() {
        Button mBtnBack = (Button) findViewById(R.id.btn_back);

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void setTitle(String title) {
        TextView mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText(title);
    }

    /**
     * Overrides Activity.setTitle(int), so resource titles go to the custom tv_title view instead
     * of the window title.
     */
    @Override
    public void setTitle(int recId) {
        TextView mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText(getResources().getString(recId));
    }

    /**
     * Each right-side setter first makes the fl_right container visible, so calling any of them
     * undoes an earlier setRightGone.
     */
    public void setRightText(String text) {
        findViewById(R.id.fl_right).setVisibility(View.VISIBLE);
        Button mBtn = (Button) findViewById(R.id.btn_right);
        mBtn.setText(text);
    }


    /**
     * colorRec is a colour resource id, not a colour value; it is resolved through getResources().
     */
    public void setRightTextColor(int colorRec) {
        findViewById(R.id.fl_right).setVisibility(View.VISIBLE);
        Button mBtn = (Button) findViewById(R.id.btn_right);
        mBtn.setTextColor(getResources().getColor(colorRec));
    }

    public void setRightText(int recId) {
        findViewById(R.id.fl_right).setVisibility(View.VISIBLE);
        Button mBtn = (Button) findViewById(R.id.btn_right);
        mBtn.setText(getResources().getString(recId));
    }

    public void setRightImg(int resouceId) {
        findViewById(R.id.fl_right).setVisibility(View.VISIBLE);
        ImageView mIvImg = (ImageView) findViewById(R.id.iv_img);
        mIvImg.setImageResource(resouceId);
    }

    public void setLeftImg(int resouceId) {
        findViewById(R.id.fl_left).setVisibility(View.VISIBLE);
        ImageView mIvImg = (ImageView) findViewById(R.id.iv_left);
        mIvImg.setImageResource(resouceId);
    }

    /**
     * INVISIBLE rather than GONE keeps the container's space in the layout while hiding it.
     */
    public void setLeftGone(){
        findViewById(R.id.fl_left).setVisibility(View.INVISIBLE);
    }

    public void setRightGone(){
        findViewById(R.id.fl_right).setVisibility(View.INVISIBLE);
    }

    /**
     * Returns null when the launching intent has no string extra under key.
     */
    public String getStringExtra(String key) {
        return getIntent().getStringExtra(key);
    }


}
