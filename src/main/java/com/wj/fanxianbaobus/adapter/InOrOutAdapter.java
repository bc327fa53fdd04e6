/*
 * Binds one income or expense entry. It shows the amount without a currency prefix, the
 * Description text as the reason, and OccurrenceTime cut down to month, day, hours and minutes.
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
 * @描述 收入支出Adapter
 */
public class InOrOutAdapter extends QuickAdapter<JSONObject>{
    public InOrOutAdapter(Context context, int layoutResId, List<JSONObject> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, JSONObject item) {
        helper.setText(R.id.tv_money, item.getString("Amount"));
        helper.setText(R.id.tv_reason,item.getString("Description"));
        // The input must match "yyyy-MM-dd HH:mm:ss"; the year and the seconds are dropped from
        // the shown time.
        helper.setText(R.id.tv_time,ToolUtils.formateDate(ToolUtils.parseDate(item.getString("OccurrenceTime"),"yyyy-MM-dd HH:mm:ss"),"MM-dd HH:mm") );

    }
}
