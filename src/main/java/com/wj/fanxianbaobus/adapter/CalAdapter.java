/*
 * Binds one settlement record, a fastjson JSONObject, into a list row. The row shows the order
 * amount and the settled amount with a ￥ prefix, the order time, and the record count;
 * QuickAdapter calls convert once for each row it shows, passing the item at that position.
 */
package com.wj.fanxianbaobus.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.base.library.util.ToolUtils;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.wj.fanxianbaobus.R;

import java.util.List;

/**
 * @描述 结算adapter
 */
public class CalAdapter extends QuickAdapter<JSONObject>{
    public CalAdapter(Context context, int layoutResId, List<JSONObject> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, JSONObject item) {
        helper.setText(R.id.tv_order_money,"￥"+ item.getString("Amount"));
        helper.setText(R.id.tv_cal_money,"￥"+ item.getString("SettleAmount"));

        // OrderDate must be in "yyyy-MM-dd HH:mm:ss" form; it is parsed and written back without
        // seconds, so a time ending 10:05:33 is shown ending 10:05.
        helper.setText(R.id.tv_order_date, ToolUtils.formateDate(ToolUtils.parseDate(item.getString("OrderDate"),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_order_num, item.getString("Records"));



    }
}
