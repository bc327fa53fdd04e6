/*
 * Runs the wallet screen. loadInfo fetches balance, income, expenditure and last withdrawal time
 * (tag 1) and fills the labels. Tapping withdraw first fetches the bank cards (tag 2) and opens
 * the withdrawal screen only if the first card is audited. Other entries open the card list, a
 * help page in the web view screen, or the income/expense list. When the withdrawal screen comes
 * back with result 99, the wallet data is loaded again.
 */
package com.wj.fanxianbaobus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.wj.fanxianbaobus.util.PathConfig;

import java.util.List;

public class MyWalletActivity extends FanXianBaseActivity implements IHttpCallSuccessed {

    @Bind(R.id.tv_wallet_balance)
    TextView mTvWalletBalance;
    @Bind(R.id.tv_wallet_log)
    TextView mTvWalletLog;
    @Bind(R.id.tv_wallet_in)
    TextView mTvWalletIn;
    @Bind(R.id.tv_wallet_out)
    TextView mTvWalletOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        initBackBtn();
        loadInfo();
    }

    /**
     * Shows the loading dialog before the request; onSuccess and onFail both close it.
     */
    private void loadInfo() {
        showDialog();
        HttpService.get().getWalletInfo(this, 1);
    }

    @OnClick({R.id.v_bank_card_list1, R.id.v_bank_card_list2, R.id.tv_wallet_help, R.id.tv_wallet_in_out, R.id
            .v_wallet_news, R.id.v_draw_out})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.v_draw_out://提现
                // Nothing opens here yet; the decision waits for the card list to arrive in
                // onSuccess with type 2.
                showDialog();
                HttpService.get().getAllBankCards(this, 2);
                break;

            case R.id.v_bank_card_list1://我的银行卡列表界面
            case R.id.v_bank_card_list2:
                Intent intent = new Intent(this, MyCardListActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_wallet_help://帮助提现页面
                Intent intentHelp = new Intent(this, WebViewActivity.class);
                // The header text and page address are passed as the "title" and "url" extras.
                intentHelp.putExtra("title", getString(R.string.help_draw_cash));
                intentHelp.putExtra("url", PathConfig.HELP_HTML_PATH);
                startActivity(intentHelp);
                break;

            case R.id.tv_wallet_in_out://收支记录
                Intent intentDetail = new Intent(this, InOrOutListActivity.class);
                startActivity(intentDetail);
                break;
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        stopDialog();

        switch (type) {
            case 1://加载余额
                JSONObject objData = JSON.parseObject(data);
                mTvWalletBalance.setText(objData.getString("Balance"));
                mTvWalletIn.setText(objData.getString("Income"));
                mTvWalletOut.setText(objData.getString("Expenditure"));
                // The label resource and the LastWithdrawTime string are joined with a single
                // space.
                mTvWalletLog.setText(getString(R.string.last_drwacash) + " " + objData.getString("LastWithdrawTime"));
                break;

            case 2://提现
                // A null or empty array means no card is bound and shows the bind-first toast.
                // Otherwise only the first card's IsAudit flag decides, and fastjson reads a
                // missing flag as false.
                List<JSONObject> bankCards = JSON.parseArray(data, JSONObject.class);
                if (bankCards != null && bankCards.size() > 0) {
                    //判断是否审核通过
                    boolean isAudit = bankCards.get(0).getBooleanValue("IsAudit");
                    if (isAudit) {
                        Intent intentDraw = new Intent(this, DrawCashActivity.class);
                        // Request code 99 is matched again in onActivityResult.
                        startActivityForResult(intentDraw, 99);
                    } else {
                        ToastUtil.showShortToast(this, "银行卡正在审核中");
                    }
                } else {
                    ToastUtil.showShortToast(this, R.string.bind_card_first);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 99. A cancelled result or any other code skips the reload, so the
        // labels keep their old values.
        if (requestCode == 99 && resultCode == 99) {
            loadInfo();
        }
    }

    @Override
    public void onFail(int type) {
        stopDialog();
    }
}
