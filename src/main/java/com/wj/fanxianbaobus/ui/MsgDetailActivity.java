/*
 * Shows one message whose id arrives as the "msgId" extra. onCreate binds the views, then asks for
 * the message details (tag 1) and marks it read (tag 2); both report back to onSuccess or onFail
 * on this activity. Only the tag 1 reply is parsed, and it fills the title, the content and the
 * screen title chosen by message type.
 */
package com.wj.fanxianbaobus.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wj.fanxianbaobus.R;
import com.wj.fanxianbaobus.base.FanXianBaseActivity;
import com.wj.fanxianbaobus.http.HttpService;
import com.wj.fanxianbaobus.http.IHttpCallSuccessed;

public class MsgDetailActivity extends FanXianBaseActivity implements IHttpCallSuccessed {
    @Bind(R.id.tv_msg_title)
    TextView mTvMsgTitle;
    @Bind(R.id.tv_msg_content)
    TextView mTvMsgContent;

    private String msgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        ButterKnife.bind(this);
        initBackBtn();
        msgId = getStringExtra("msgId");
        showDialog();
        // The last argument is a tag that comes back as type in onSuccess or onFail. The loading
        // dialog opened above is shared by both requests.
        HttpService.get().msgDetail(msgId, this, 1);
        HttpService.get().msgRead(msgId, this, 2);
    }

    @Override
    public void onSuccess(String data, int type) {
        // This runs for either tag, so whichever reply arrives first hides the loading dialog.
        stopDialog();

        switch (type) {
            case 1:
                // Title and Content are copied as strings; MessageType is read as an int and picks
                // the screen title.
                JSONObject objMsg = JSON.parseObject(data);
                mTvMsgTitle.setText(objMsg.getString("Title"));
                mTvMsgContent.setText(objMsg.getString("Content"));
                int msgType = objMsg.getIntValue("MessageType");
                initTitle(msgType);
                break;
        }
    }

    /**
     * MessageType 0, 1 and 2 each select one title string; any other value leaves the current
     * title unchanged.
     */
    private void initTitle(int msgType) {
        switch (msgType) {
            case 0://0.系统通知
                setTitle(R.string.system_notice);
                break;
            case 1://1.系统公告
                setTitle(R.string.system_public);
                break;
            case 2://2.普通消息
                setTitle(R.string.normal_msg);
                break;
        }
    }

    @Override
    public void onFail(int type) {
        // On a failure of either request the dialog just closes, and the text views keep their
        // layout contents.
        stopDialog();
    }
}
