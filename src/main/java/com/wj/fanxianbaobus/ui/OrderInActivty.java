/*
 * Runs an order submission form. The user enters a phone number and amount, picks an order time,
 * and takes or picks a photo, which is scaled down and saved to a local file whose location is
 * kept in path. Confirming runs validate, which copies the inputs into phone, money and orderDate,
 * then asks for confirmation. Submission uploads the image first (tag 1), then on success sends
 * the order with the upload result (tag 2) and closes the screen. Camera and gallery results come
 * back through onActivityResult, told apart by two request codes, and both end in saveAndUpdateUI.
 */
package com.wj.fanxianbaobus.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.library.iosdialog.ActionSheetDialog;
import com.base.library.iosdialog.AlertDialog;
import com.base.library.util.ToastUtil;
import com.base.library.util.ToolUtils;
import com.fentero.datepicker.wheelview.DatePickerSureListener;
import com.fentero.datepicker.wheelview.OrderInDatePickerDialog;
import com.wj.fanxianbaobus.R;
import com.wj.fanxianbaobus.base.FanXianBaseActivity;
import com.wj.fanxianbaobus.http.HttpService;
import com.wj.fanxianbaobus.http.IHttpCallSuccessed;
import com.wj.fanxianbaobus.util.ImgUitls;
import com.wj.fanxianbaobus.util.PathConfig;

import java.io.File;
import java.io.IOException;

public class OrderInActivty extends FanXianBaseActivity implements IHttpCallSuccessed {
    @Bind(R.id.et_order_phone)
    EditText mEtOrderPhone;
    @Bind(R.id.et_order_money)
    EditText mEtOrderMoney;
    @Bind(R.id.tv_order_date)
    TextView mTvOrderDate;
    @Bind(R.id.iv_order_img)
    ImageView mIvImg;
    @Bind(R.id.v_take_pic)
    LinearLayout mVTakePic;

    /**
     * phone, money and orderDate are set by validate and read later in onSuccess. The order
     * therefore carries the values present when confirm was pressed.
     */
    private String phone;

    private String money;

    private String orderDate;

    /**
     * The camera output file: it is set before the camera starts and read when the capture result
     * returns.
     */
    private File tempFile;

    /**
     * Stays null until a photo is saved, and while it is null validate refuses to submit.
     */
    private String path;

    /**
     * These request codes let onActivityResult tell a gallery pick from a camera capture.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1;
    private static final int REQUEST_CODE_CAPTURE_CAMEIA = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_in);
        ButterKnife.bind(this);
        initBackBtn();
        setTitle(R.string.order_in);
    }

    @OnClick({R.id.tv_order_date, R.id.v_take_pic, R.id.iv_order_img, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_date:
                //弹出自定义时间选择对话框
                String oldValue = mTvOrderDate.getText().toString();
                // With no earlier choice, the picker opens at the current time in "yyyy-MM-dd
                // HH:mm" form.
                if (TextUtils.isEmpty(oldValue)) {
                    oldValue = ToolUtils.getCurentDate("yyyy-MM-dd HH:mm");
                }
                new OrderInDatePickerDialog(this).builder().setTitle(getString(R.string.hint_order_date))
                        .setOldValue(oldValue).setOnSureClick(new
                        DatePickerSureListener() {
                    @Override
                    public void onSureClick(boolean isNow, String date, View v) {
                        // The label text is the stored value; validate reads it back from here.
                        mTvOrderDate.setText(date);
                    }
                }).show();
                break;

            case R.id.v_take_pic:
            case R.id.iv_order_img:
                //弹出选择对话框
                new ActionSheetDialog(this).builder().addSheetItem(getString(R.string.take_photo), ActionSheetDialog
                        .SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        getImageFromCamera();
                    }
                }).addSheetItem(getString(R.string.from_ablum), ActionSheetDialog.SheetItemColor.Blue, new
                        ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getImageFromAlbum();
                            }
                        }).show();
                break;

            case R.id.btn_sure://提交审核
                // Nothing is sent unless every check passes; validate has already shown the reason
                // toast.
                if (validate()) {
                    //如果以上几项都不为空，则对话框确认
                    new AlertDialog(this).builder().setTitle(getString(R.string.tip)).setMsg(getString(R.string
                            .msg_order_review)).setNegativeButton("", new View.OnClickListener() {
                        // The negative handler is empty, so cancelling sends nothing.
                        @Override
                        public void onClick(View v) {

                        }
                    }).setPositiveButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //上传图片、提交将审核
                            showDialog();
                            // The tag 1 upload sends only the image; the order itself goes out
                            // from onSuccess once the upload answer is back.
                            HttpService.get().uploadImg(path, OrderInActivty.this, 1);
                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * 验证信息是否为空
     */
    private boolean validate() {
        // Checks run in the order phone, amount, date, photo, and stop at the first failure with
        // one toast. valid becomes true only when all four pass.
        boolean valid = false;

        // A phone passes only if it starts with "1" and has exactly 11 characters. For example
        // "12345678901" passes, while "1234567890" (10 characters) or "22345678901" gets the
        // incorrect-phone toast.
        phone = mEtOrderPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this, R.string.tip_input_phone);
        } else if (phone.startsWith("1") && phone.length() == 11) {
            //手机号
            money = mEtOrderMoney.getText().toString();
            // The amount is only checked for being non-empty; it is sent as the entered text
            // without parsing.
            if (TextUtils.isEmpty(money)) {
                ToastUtil.showShortToast(this, R.string.hint_order_money);
            } else {
                orderDate = mTvOrderDate.getText().toString();
                if (TextUtils.isEmpty(orderDate)) {
                    ToastUtil.showShortToast(this, R.string.hint_order_date);
                } else {
                    // path is set only by saveAndUpdateUI, so this passes once a picked or
                    // captured photo has been saved.
                    if (TextUtils.isEmpty(path)) {
                        ToastUtil.showShortToast(this, R.string.hint_upload_photo);
                    } else {
                        valid = true;
                    }
                }
            }
        } else {
            ToastUtil.showShortToast(this, R.string.tip_not_correct_phone);
        }
        return valid;
    }

    protected void getImageFromCamera() {
        //判断存储卡已经准备好
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The current milliseconds in the name give each capture a new file.
            tempFile = new File(PathConfig.TEMP_FILE_PATH + System.currentTimeMillis() + ".jpg");
            Intent picIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera writes the image to tempFile, and the result is later
            // read from that file, not from the returned intent.
            picIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            startActivityForResult(picIntent, REQUEST_CODE_CAPTURE_CAMEIA);
        } else {
            ToastUtil.showShortToast(this, R.string.sd_card_not);
        }
    }

    protected void getImageFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            // Without a returned intent nothing changes, so the current photo and path stay as
            // they were.
            if (data != null) {
                ContentResolver resolver = getContentResolver();
                //照片的原始资源地址
                Uri originalUri = data.getData();
                try {
                    //使用ContentProvider通过URI读取原始图片，解码时像拍照分支一样按比例缩小
                    Bitmap photo = ImgUitls.get().getSmallBitmap(resolver, originalUri);
                    // A null bitmap is ignored, leaving path and the preview in their previous
                    // state.
                    if (photo != null) {
                        saveAndUpdateUI(photo);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // An unreadable image shows a toast and leaves path unchanged.
                    ToastUtil.showShortToast(this, R.string.tip_photo_unreadable);
                }
            }

        } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA) {
            // File.length() is 0 for a missing file too, so a capture that wrote nothing is
            // skipped.
            if (tempFile != null && tempFile.length() > 0) {
                // 从本地取图片
                // 比例压缩读取本地图片
                int degree = ToolUtils.readPictureDegree(tempFile.getAbsolutePath());
                Bitmap bmap = ToolUtils.getSmallBitmap(tempFile.getAbsolutePath());
                // 最后的图片旋转角度
                bmap = ToolUtils.rotaingImageView(degree, bmap);
                saveAndUpdateUI(bmap);
            }
        }
    }

    /**
     * Deletes any camera temp file, since the bitmap is already in memory. It then writes the
     * bitmap to a new timestamped file under SAVE_FILE_PATH and records that location in path for
     * validate and the upload. Finally it shows the bitmap in the preview and hides the take-photo
     * panel.
     */
    private void saveAndUpdateUI(Bitmap photo) {
        if (tempFile != null && tempFile.exists()) {
            tempFile.delete();
        }
        // Each save gets a new timestamped name, so a later photo replaces path instead of writing
        // over the earlier file.
        path = PathConfig.SAVE_FILE_PATH + System.currentTimeMillis() + ".jpg";
        ToolUtils.saveBitmap2file(photo, path);
        mIvImg.setImageBitmap(photo);
        mVTakePic.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(String data, int type) {
        switch (type) {
            case 1://上传图片
                // The upload's answer is passed as the fourth argument. ":00" adds seconds to the
                // minute-precision time, so a time ending "14:30" is sent ending "14:30:00".
                HttpService.get().orderIn(phone, money, orderDate + ":00", data, this, 2);
                break;

            case 2://订单提交
                // Success of the second step closes the dialog, confirms with a toast and closes
                // the form.
                stopDialog();
                ToastUtil.showShortToast(this, R.string.order_in_success);
                finish();
                break;
        }
    }

    @Override
    public void onFail(int type) {
        // A failure in either step only closes the dialog, so the form stays filled. Pressing
        // confirm again repeats the image upload before the order is sent.
        stopDialog();
    }
}
