/*
 * Shows one order row with the amount, the order time without seconds, the record count and the
 * status text from OrderStatus. The status string also changes the layout. Only "已完成" shows the
 * settled-amount block and a red status background; every other status hides that block and uses a
 * light orange background.
 */
package com.wj.fanxianbaobus.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.base.library.util.ToolUtils;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.wj.fanxianbaobus.R;

import java.util.List;

/**
 * @描述 订单adapter
 */
public class OrderInAdapter extends QuickAdapter<JSONObject>{
    public OrderInAdapter(Context context, int layoutResId, List<JSONObject> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, JSONObject item) {


        helper.setText(R.id.tv_order_money,"￥"+ item.getString("Amount"));

        helper.setText(R.id.tv_order_date, ToolUtils.formateDate(ToolUtils.parseDate(item.getString("OrderTime"),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_order_num, item.getString("Records"));
        helper.setText(R.id.tv_order_state, item.getString("OrderStatus"));


        View calView = helper.getView(R.id.v_cal_money);
        View orderStateView = helper.getView(R.id.tv_order_state);

        String orderState = item.getString("OrderStatus");
        // With the literal on the left, the comparison gives false rather than throwing when
        // OrderStatus is absent.
        if ("已完成".equals(orderState)) {
            calView.setVisibility(View.VISIBLE);
            orderStateView.setBackgroundResource(R.color.red);
            // The settled amount is written only in this branch; in the other branch the block is
            // hidden, so stale text from a reused row is not seen.
            helper.setText(R.id.tv_cal_money,"￥"+ item.getString("SettleAmount"));
        } else {
            calView.setVisibility(View.GONE);
            orderStateView.setBackgroundResource(R.color.lightOrage);

        }
    }

}
