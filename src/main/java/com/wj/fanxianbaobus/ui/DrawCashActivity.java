/*
 * Lets the user withdraw part or all of an available balance to a card. onCreate requests the
 * balance, card number and fee (tag 1). If that request fails, the screen closes, because
 * validation needs the balance. The withdraw button checks the typed amount is a positive number
 * no larger than the balance, then sends it (tag 2). On success the screen returns result code 99
 * and closes. The right-side header button opens the withdrawal history.
 */
package com.wj.fanxianbaobus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.library.util.ToastUtil;
import com.wj.fanxianbaobus.R;
import com.wj.fanxianbaobus.base.FanXianBaseActivity;
import com.wj.fanxianbaobus.http.HttpService;
import com.wj.fanxianbaobus.http.IHttpCallSuccessed;

/**
 * Description:提现
 */
public class DrawCashActivity extends FanXianBaseActivity implements IHttpCallSuccessed {
    @Bind(R.id.tv_card)
    TextView mTvCard;


    @Bind(R.id.et_money)
    EditText mEtMoney;
    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    @Bind(R.id.tv_fee)
    TextView mTvFee;

    /**
     * These hold the server's text values as received. balance is both displayed and parsed when
     * validating.
     */
    private String fee;
    private String balance;
    private String cardNo;
    /**
     * Filled by validateInput. The raw typed text, not the parsed double, is what the request
     * sends.
     */
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_cash);
        ButterKnife.bind(this);
        initBackBtn();
        setRightText(R.string.detail);
        setTitle(R.string.draw_cash);

        loadUIInfo();
    }

    private void loadUIInfo() {
        showDialog();
        HttpService.get().drawCashInfo(this, 1);
    }


    @OnClick({R.id.iv_delete, R.id.tv_draw_cash_all, R.id.btn_draw_cash, R.id.btn_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                mEtMoney.setText("");
                break;
            case R.id.tv_draw_cash_all:
                // Copies the balance text exactly as the server sent it into the amount field.
                mEtMoney.setText(balance);
                break;
            case R.id.btn_draw_cash:
                // validateInput fills money, which the request reads, so it must run first.
                if (validateInput()) {
                    showDialog();
                    HttpService.get().drawCash(money, this, 2);
                }
                break;
            case R.id.btn_right:
                Intent intent = new Intent(this, DrawCashDetailListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reports only the first failing rule: empty, unparseable, zero, then over balance. It returns
     * true only when every check passes.
     */
    private boolean validateInput() {
        boolean valid = false;
        money = mEtMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showShortToast(this, R.string.tip_money_input);
        } else {
            double amount = 0;
            try {
                amount = Double.parseDouble(money);
            } catch (NumberFormatException e) {
                ToastUtil.showShortToast(this, R.string.tip_correct_money_input);
                return valid;
            }
            // Any text that parses to zero, such as "0" or "0.00", is rejected here.
            if (amount == 0) {
                ToastUtil.showShortToast(this, R.string.tip_zero_money_input);
            } else {
                double balanceValue = Double.parseDouble(balance);
                // For example, with a balance of "100.50", an input of "120" fails here and
                // "100.5" passes.
                if (amount > balanceValue) {
                    ToastUtil.showShortToast(this, R.string.tip_over_balance);
                } else {
                    valid = true;
                }
            }
        }
        return valid;
    }

    @Override
    public void onSuccess(String data, int type) {
        stopDialog();
        switch (type) {
            case 1:
                JSONObject objData = JSON.parseObject(data);
                balance = objData.getString("Balance");
                cardNo = objData.getString("CardNO");
                fee = objData.getString("Fee");
                // Each value is placed into a string resource template that takes one string
                // argument.
                mTvBalance.setText(String.format(getString(R.string.tip_available_balance), balance));
                mTvFee.setText(String.format(getString(R.string.tip_fee), fee));
                mTvCard.setText(cardNo);
                break;
            case 2:
                ToastUtil.showShortToast(this, R.string.draw_success);
                setResult(99);
                finish();
                break;
        }
    }

    @Override
    public void onFail(int type) {
        stopDialog();
        // Only a failed load closes the screen. A failed withdrawal (tag 2) keeps it open with the
        // amount still entered.
        switch (type) {
            case 1:
                finish();
                break;
        }
    }

}
