/*
 * Fills one bank card row from a JSONObject, showing the bank name and card number as given. A
 * card-type label is chosen from string resources by IsCreditCard, and an unaudited marker is
 * chosen by IsAudit.
 */
package com.wj.fanxianbaobus.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.wj.fanxianbaobus.R;

import java.util.List;

/**
 * @描述 银行卡列表Adapter
 */
public class CardAdapter extends QuickAdapter<JSONObject>{
    public CardAdapter(Context context, int layoutResId, List<JSONObject> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, JSONObject item) {
        helper.setText(R.id.tv_card_bank,item.getString("BankName"));
        helper.setText(R.id.tv_card_no ,item.getString("CardNO"));


        // getBooleanValue yields false when the key is absent, so a card without IsCreditCard is
        // labelled as a deposit card.
        boolean isCreditCard = item.getBooleanValue("IsCreditCard");
        if (isCreditCard){
            helper.setText(R.id.tv_card_type, context.getString(R.string.credit_card));
        }else{
            helper.setText(R.id.tv_card_type, context.getString(R.string.deposit_card));
        }

        boolean isAudit = item.getBooleanValue("IsAudit");
        if (isAudit){
            // The text is set on both branches because rows are reused; clearing it stops an
            // earlier unaudited card's marker from appearing on an audited one.
            helper.setText(R.id.tv_check,"");
        }else{
            helper.setText(R.id.tv_check,"【未审核】");
        }


    }
}
