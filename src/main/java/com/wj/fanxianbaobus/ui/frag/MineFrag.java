/*
 * Runs the profile screen. Creating the view requests the shop detail (tag 1). Its reply fills the
 * nickname and a round head image, then asks for the unread message count (tag 4), which shows a
 * notice dot when above zero. Tapping the head offers camera or album. The chosen picture is
 * downscaled, saved to a file and uploaded (tag 2). The upload reply is passed to changeHeader
 * (tag 3), and only after that reply does the new round bitmap appear. tempFile, headBitmap and
 * path carry the photo across these asynchronous steps. The other taps open activities.
 */
package com.wj.fanxianbaobus.ui.frag;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.library.iosdialog.ActionSheetDialog;
import com.base.library.util.ToastUtil;
import com.base.library.util.ToolUtils;
import com.wj.fanxianbaobus.R;
import com.wj.fanxianbaobus.http.HttpService;
import com.wj.fanxianbaobus.http.IHttpCallSuccessed;
import com.wj.fanxianbaobus.ui.CalListActivity;
import com.wj.fanxianbaobus.ui.MainActivity;
import com.wj.fanxianbaobus.ui.MsgListActivity;
import com.wj.fanxianbaobus.ui.MyCardListActivity;
import com.wj.fanxianbaobus.ui.MyWalletActivity;
import com.wj.fanxianbaobus.ui.OrderInActivty;
import com.wj.fanxianbaobus.ui.OrderInListActivity;
import com.wj.fanxianbaobus.ui.SystemSetActivity;
import com.wj.fanxianbaobus.ui.UpdatePassActivity;
import com.wj.fanxianbaobus.util.ImgUitls;
import com.wj.fanxianbaobus.util.PathConfig;

import java.io.File;
import java.io.IOException;

public class MineFrag extends Fragment implements IHttpCallSuccessed {
    /**
     * These request codes tell onActivityResult which picker returned.
     */
    private static final int REQUEST_CODE_CAPTURE_CAMEIA = 2;
    private static final int REQUEST_CODE_PICK_IMAGE = 1;
    @Bind(R.id.iv_user_head)
    ImageView mIvUserHead;
    @Bind(R.id.btn_login_now)
    Button mBtnLoginNow;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.v_msg_notice)
    View mMsgNotice;
    private MainActivity mainActivity;
    /**
     * Set only by the camera path, checked in onActivityResult and deleted in saveAndUpdateUI.
     */
    private File tempFile;
    /**
     * Held until the tag 3 reply, so the view changes only after the server has accepted the new
     * head image.
     */
    private Bitmap headBitmap;
    private String path;

    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View v = View.inflate(getActivity(), R.layout.frag_mine, null);
        // mainActivity must be set before loadMyShop, which calls showDialog on it.
        mainActivity = (MainActivity) getActivity();
        ButterKnife.bind(this, v);
        loadMyShop();
        return v;
    }

    private void loadMyShop(){
        mainActivity.showDialog();
        // Only tag 1 is sent here; onSuccess chains the tag 4 request after it.
        HttpService.get().shopDetail(this, 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.v_msg_center, R.id.btn_right, R.id.iv_user_head, R.id.btn_login_now, R.id.v_order_in, R.id.v_order_cal, R.id.v_order_list, R.id.v_relate_shop, R.id.v_my_wallte, R.id.v_my_cards , R.id.v_update_pass })
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_right:
                Intent intentSet =  new Intent(getActivity(),SystemSetActivity.class);
                startActivity(intentSet);
                break;
            case R.id.iv_user_head:
                new ActionSheetDialog(getActivity())
                        .builder()
                        .addSheetItem(getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        //拍照
                                        getImageFromCamera();
                                    }
                                })
                        .addSheetItem(getString(R.string.from_ablum), ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        //从相册选择
                                        getImageFromAlbum();
                                    }
                                }).show();
                break;
            case R.id.v_order_in:
                Intent intentOrderIn = new Intent(getActivity(), OrderInActivty.class);
                startActivity(intentOrderIn);
                break;
            case R.id.v_order_cal:
                Intent intentCal = new Intent(getActivity(), CalListActivity.class);
                startActivity(intentCal);
                break;
            case R.id.v_order_list:
                Intent intentOrder = new Intent(getActivity(), OrderInListActivity.class);
                startActivity(intentOrder);
                break;
            case R.id.v_my_wallte:
                Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                startActivity(intent);
                break;
            case R.id.v_my_cards:
                Intent intentCard = new Intent(getActivity(), MyCardListActivity.class);
                startActivity(intentCard);
                break;
            case R.id.v_update_pass:
                Intent intent1 = new Intent(getActivity(), UpdatePassActivity.class);
                startActivity(intent1);
                break;
            case R.id.v_msg_center:
                Intent intentMsg = new Intent(getActivity(), MsgListActivity.class);
                startActivity(intentMsg);
                // The dot is hidden as soon as the message list opens, without waiting for the
                // server.
                mMsgNotice.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 初始化详情信息
     */
    private void initDataInfo(JSONObject objData){
        mTvUsername.setText(objData.getString("NickName"));
        ImgUitls.get().displayHeadRoundImg(mIvUserHead, PathConfig.addImgBasePath(objData.getString("HeadImage")), 80);
    }

    // 拍照获取相片
    protected void getImageFromCamera() {
        String state = Environment.getExternalStorageState();//拿到sdcard是否可用的状态码
        if(state.equals(Environment.MEDIA_MOUNTED)){
            // A timestamped name gives a new file for each capture, such as TEMP_FILE_PATH +
            // "123456789.jpg".
            tempFile = new File(PathConfig.TEMP_FILE_PATH + System.currentTimeMillis() + ".jpg");
            Intent picIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT, the camera writes the image to this file. onActivityResult
            // therefore reads the file, not the returned intent.
            picIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            startActivityForResult(picIntent, REQUEST_CODE_CAPTURE_CAMEIA);
        }else{
            ToastUtil.showShortToast(getActivity(), R.string.sd_card_not);
        }
    }

    // 从相册中获取图片
    protected void getImageFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not read. A pick counts only when data is non-null, and a capture only
        // when the file has content.
        if(requestCode == REQUEST_CODE_PICK_IMAGE){
            if(data != null){
                ContentResolver resolver = mainActivity.getContentResolver();
                //照片的原始资源地址
                Uri originalUri = data.getData();
                try {
                    //使用ContentProvider通过URI读取原始图片，解码时像拍照分支一样按比例缩小
                    Bitmap photo = ImgUitls.get().getSmallBitmap(resolver, originalUri);
                    if (photo != null) {
                        saveAndUpdateUI(photo);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // An unreadable image stops here with a toast, and nothing is uploaded.
                    ToastUtil.showShortToast(getActivity(), R.string.tip_photo_unreadable);
                }
            }

        }else if(requestCode == REQUEST_CODE_CAPTURE_CAMEIA){
            //判断sdcard中的文件是否存在
            if(tempFile != null && tempFile.length() > 0){
                int degree = ToolUtils.readPictureDegree(tempFile.getAbsolutePath());
                Bitmap bmap = ToolUtils.getSmallBitmap(tempFile.getAbsolutePath());
                // The degree read from the captured file is applied to the downscaled bitmap
                // before saving and upload.
                bmap = ToolUtils.rotaingImageView(degree, bmap);
                saveAndUpdateUI(bmap);
            }
        }
    }

    private void saveAndUpdateUI(Bitmap photo) {
        //删除sd卡中的临时图片
        if(tempFile != null && tempFile.exists()){
            // The temporary capture is no longer needed, because the scaled copy is saved
            // separately under path.
            tempFile.delete();
        }

        headBitmap = photo;

        // Each upload gets its own timestamped file under SAVE_FILE_PATH.
        path = PathConfig.SAVE_FILE_PATH + System.currentTimeMillis()+ ".jpg";
        ToolUtils.saveBitmap2file(photo, path);
        // 上传图片
        mainActivity.showDialog();

        // Tag 2 starts the upload; the dialog stays open through the tag 2 and tag 3 replies.
        HttpService.get().uploadImg(path, this,2);
    }

    @Override
    public void onSuccess(String data, int type) {
        switch (type) {
            case 1:
                // This closes the dialog from loadMyShop; the tag 4 request that follows runs
                // without one.
                mainActivity.stopDialog();
                JSONObject objData  = JSON.parseObject(data);
                // The views are null once onDestroyView has unbound them, and a late reply then
                // skips them.
                if(objData != null && mTvUsername != null){
                    // 初始化控件
                    initDataInfo(objData);
                }
                // 查询等待接收的未读信息

                HttpService.get().getWaitCountMsg(this,4);
                break;
            case 2:
                // 上传图片成功
                HttpService.get().changeHeader(data, this,3);
                break;
            case 3:
                // The dialog opened in saveAndUpdateUI closes only here or in onFail.
                mainActivity.stopDialog();
                // 修改头像成功
                if (mIvUserHead != null) mIvUserHead.setImageBitmap(ToolUtils.toRoundBitmap(headBitmap));
                break;
            case 4:
                // Null or empty data is skipped. A reply of "3" shows the dot, while "0" leaves it
                // as it is; this handler never hides it.
                if(!TextUtils.isEmpty(data) && mMsgNotice != null){
                    int count = Integer.parseInt(data);
                    if(count>0){
                        mMsgNotice.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(int type) {
        // A failure of any tag, including 2 and 4, only stops the dialog.
        mainActivity.stopDialog();
    }
}
