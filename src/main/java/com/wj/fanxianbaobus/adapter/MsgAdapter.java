/*
 * Renders one message row from a JSONObject: title, content, send date reduced to year/month/day,
 * an unread dot and a type badge. Each visual property here is set on every branch. QuickAdapter
 * reuses row views, so state left from another message would otherwise stay visible.
 */
package com.wj.fanxianbaobus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.base.library.util.ToolUtils;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.wj.fanxianbaobus.R;

import java.util.List;

/**
 * @描述 消息adapter
 */
public class MsgAdapter extends QuickAdapter<JSONObject> {


    public MsgAdapter(Context context, int layoutResId, List<JSONObject> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, JSONObject item) {
        helper.setText(R.id.tv_msg_title,item.getString("Title"));
        helper.setText(R.id.tv_msg_content, item.getString("Content"));
        helper.setText(R.id.tv_msg_date, ToolUtils.formateDate(ToolUtils.parseDate(item.getString("SendTime"),"yyyy-MM-dd HH:mm:ss"),"yyyy/MM/dd"));

        boolean isRead = item.getBooleanValue("IsRead");

        // A missing IsRead reads as false, so such a message shows the unread dot.
        if (isRead) {
            helper.getView(R.id.v_is_read).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_is_read).setVisibility(View.VISIBLE);
        }

        int msgType = item.getIntValue("MessageType");

        TextView mTvIcon = helper.getView(R.id.tv_msg_icon);
        // The text is cleared first so that type 0 and unknown types, which set only a background,
        // don't keep the badge text of a reused notice or message row.
        mTvIcon.setText("");
        // Type 1 shows the notice label and type 2 the message label, both on a blue circle; 0 and
        // any other value share one background with no text.
        switch (msgType){
            case 0:
                mTvIcon.setBackgroundResource(R.drawable.loq_s);
                break;
            case 1:
                mTvIcon.setText(context.getString(R.string.notice));
                mTvIcon.setBackgroundResource(R.drawable.blue_circle);
                break;
            case 2:
                mTvIcon.setText(context.getString(R.string.msg));
                mTvIcon.setBackgroundResource(R.drawable.blue_circle);
                break;
            default:
                mTvIcon.setBackgroundResource(R.drawable.loq_s);
                break;

        }


    }
}
