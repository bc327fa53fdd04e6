/*
 * Shows withdrawal records: the amount with ￥, the OccurrenceTime string unchanged, and a status
 * read as an integer from the Description field. That one integer drives both the label from
 * getStateStr and the icon and text colour chosen in convert. When a status code is added, both
 * switches have to be changed together.
 */
package com.wj.fanxianbaobus.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.wj.fanxianbaobus.R;

import java.util.List;

/**
 * @描述 提现列表Adapter
 */
public class DrawCashAdapter extends QuickAdapter<JSONObject>{
    public DrawCashAdapter(Context context, int layoutResId, List<JSONObject> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, JSONObject item) {

        helper.setText(R.id.tv_money,"￥"+item.getString("Amount"));
        helper.setText(R.id.tv_time,item.getString("OccurrenceTime"));

        // getIntValue returns 0 when Description is missing, which maps to the first status label.
        int state = item.getIntValue("Description");
        helper.setText(R.id.tv_state_text,getStateStr(state));

        ImageView mIvState = helper.getView(R.id.iv_state_icon);
        TextView mTvState = helper.getView(R.id.tv_state_text);

        // Codes 0–2 share the pending icon and colour, 3 and 5 the failure look, and 4 the success
        // look. Any other code leaves the icon and colour as the reused row had them, while the
        // label becomes empty.
        switch (state){
            case 0:
            case 1:
            case 2:
                mIvState.setImageResource(R.drawable.shenhe_yh);
                mTvState.setTextColor(context.getResources().getColor(R.color.lightOrageColor));
                break;
            case 3:
            case 5:
                mIvState.setImageResource(R.drawable.shibai_yh);
                mTvState.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 4:
                mIvState.setImageResource(R.drawable.chengg_yh);
                mTvState.setTextColor(context.getResources().getColor(R.color.blackColor3));
                break;
        }
    }

    /**
     * Maps status codes 0 to 5 to their Chinese labels and returns an empty string for any other
     * code; for example, 7 gives "".
     */
    public String getStateStr(int state){
        String stateStr = "";
        switch (state){
            case 0:
                stateStr = "未提交";
                break;
            case 1:
                stateStr = "审核中";
                break;
            case 2:
                stateStr = "审核通过";
                break;
            case 3:
                stateStr = "审核拒绝";
                break;
            case 4:
                stateStr = "提现成功";
                break;
            case 5:
                stateStr = "提现失败";
                break;
        }


        return stateStr;
    }
}
//0=未提交，1=审核中，2=审核成功，3=审核失败,4=提现成功，5=提现失败
