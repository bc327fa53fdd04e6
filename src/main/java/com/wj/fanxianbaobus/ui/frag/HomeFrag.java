/*
 * Shows the shop's home screen. Creating the view binds the views, hides the left title-bar frame
 * and sets the title. It then sends two requests through HttpService with this fragment as the
 * callback: the shop detail tagged 1 and a version check tagged 2. onSuccess routes each reply by
 * that tag. Type 1 fills the address text and the logo image. Type 2 compares the installed
 * version name with the server's and, if they differ, shows a prompt whose positive button opens
 * the download URL. The loading dialog opened on the host MainActivity is stopped by onSuccess or
 * onFail.
 */
package com.wj.fanxianbaobus.ui.frag;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.library.iosdialog.AlertDialog;
import com.base.library.util.SystemUtil;
import com.wj.fanxianbaobus.R;
import com.wj.fanxianbaobus.http.HttpService;
import com.wj.fanxianbaobus.http.IHttpCallSuccessed;
import com.wj.fanxianbaobus.ui.MainActivity;
import com.wj.fanxianbaobus.util.ImgUitls;
import com.wj.fanxianbaobus.util.PathConfig;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class HomeFrag extends Fragment implements IHttpCallSuccessed {
    @Bind(R.id.fl_left)
    FrameLayout mFlLeft;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.viewflow)
    ViewFlow mViewflow;
    @Bind(R.id.viewflowindic)
    CircleFlowIndicator mViewflowindic;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.iv_img_logo)
    ImageView mIvImgLogo;
    private MainActivity mainActivity;
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before findView and loadMyShop, because both go on to touch
        // the bound view fields.
        View v = View.inflate(getActivity(), R.layout.frag_home, null);
        ButterKnife.bind(this, v);
        // The host must be a MainActivity; the reference is kept for showDialog and stopDialog.
        mainActivity = (MainActivity) getActivity();
        findView();
        loadMyShop();
        return v;
    }

    public void findView(){
        mFlLeft.setVisibility(View.GONE);
        mTvTitle.setText(R.string.my_shop);
    }

    private void loadMyShop(){
        // There is one showDialog for two requests, and every reply or failure calls stopDialog.
        // The dialog therefore closes at the first of the two replies to arrive.
        mainActivity.showDialog();
        // The tags 1 and 2 come back as the type argument of onSuccess and onFail.
        HttpService.get().shopDetail(this, 1);
        HttpService.get().updateVersion(this, 2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, and onSuccess checks them for null before using
        // them.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_location})
    public void onClick(){
    }

    /**
     * 初始化详情信息
     */
    private void initDataInfo(JSONObject objData){
        mTvAddress.setText(objData.getString("Address"));
        // The server returns a logo path that PathConfig.addImgBasePath prefixes before the image
        // is loaded into the view.
        ImgUitls.get().displayDetailImg(mIvImgLogo, PathConfig.addImgBasePath(objData.getString("Logo")));
    }

    @Override
    public void onSuccess(String data, int type) {
        // The dialog is stopped before the switch, so it closes for either tag.
        mainActivity.stopDialog();
        switch (type) {
            case 1:
                // fastjson returns null for null or empty text, so an empty response skips the UI
                // update, as does a reply that comes after onDestroyView unbound the views.
                JSONObject objData  = JSON.parseObject(data);
                if(objData != null && mTvAddress != null){
                    // 初始化控件
                    initDataInfo(objData);
                }
                break;
            case 2:
                JSONObject objUpdateObj  = JSON.parseObject(data);
                // A reply that comes after the fragment left its activity is dropped.
                if(objUpdateObj != null && getActivity() != null){
                    // 1.获取数据
                    String version = objUpdateObj.getString("Version");
                    String desc = objUpdateObj.getString("Description");
                    final String url = objUpdateObj.getString("DownloadUrl");
                    // 2.判断版本
                    if(!SystemUtil.getVersionName(getActivity()).equals(version)){
                        // 2.1提示升级
                        new AlertDialog(getActivity()).builder()
                                .setTitle("新版本提示")
                                .setMsg(desc)
                                .setNegativeButton("", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).setPositiveButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 2.1跳转到下载地址
                                Intent intent= new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                // The download URL is prefixed through the same addImgBasePath as
                                // the images.
                                intent.setData(Uri.parse(PathConfig.addImgBasePath(url)));
                                // ACTION_VIEW with a data URI lets the system choose which app
                                // opens the link.
                                startActivity(intent);
                            }
                        }).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(int type) {
        // A failure of either request only stops the dialog; nothing is shown to the user.
        mainActivity.stopDialog();
    }
}
