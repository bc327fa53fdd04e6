/*
 * Shows one month's settlement figures and its list of settlement entries, defaulting to the
 * current month. onCreate binds the views, builds the adapter, then requests that month's data
 * with tag 1. The response fills the two totals and replaces the adapter's rows. Tapping the month
 * header opens a picker capped at the current month. Confirming a new year and month updates the
 * header and requests again. The year and month fields are the only inputs to the request, and the
 * picker and the request both read them.
 */
package com.wj.fanxianbaobus.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.library.util.ToolUtils;
import com.fentero.datepicker.wheelview.DatePickerSureListener;
import com.fentero.datepicker.wheelview.MonthPickerDialog;
import com.wj.fanxianbaobus.R;
import com.wj.fanxianbaobus.adapter.CalAdapter;
import com.wj.fanxianbaobus.base.FanXianBaseActivity;
import com.wj.fanxianbaobus.http.HttpService;
import com.wj.fanxianbaobus.http.IHttpCallSuccessed;
import com.wj.fanxianbaobus.util.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description:每月结算列表
 */
public class CalListActivity extends FanXianBaseActivity implements IHttpCallSuccessed {


    @Bind(R.id.tv_month)
    TextView mTvMonth;
    @Bind(R.id.tv_year)
    TextView mTvYear;

    @Bind(R.id.tv_total_sale)
    TextView mTvTotalSale;
    @Bind(R.id.tv_caled)
    TextView mTvCaled;

    @Bind(R.id.lv_day_list)
    ListView mLvDayList;
    /**
     * Kept as zero-padded text from the date formatter, so they can be shown and joined into the
     * request date without reformatting.
     */
    private String year;
    private String month;
    private List<JSONObject> cals = new ArrayList<>();
    private CalAdapter calAdapter = null;
    /**
     * Set once from the current date and never changed, so the picker's upper limit stays at the
     * month the screen opened in.
     */
    private int endYear;
    private int endMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cal_list);
        // Binding must run before initAdapterInfo, which writes to mTvYear, mTvMonth and
        // mLvDayList.
        ButterKnife.bind(this);
        initBackBtn();
        setTitle(R.string.cal_total);
        // The adapter must exist before loadCalList, because the response handler calls
        // calAdapter.replaceAll.
        initAdapterInfo();
        loadCalList();
    }

    private void initAdapterInfo() {

        year = ToolUtils.formateDate(new Date(), "yyyy");
        month = ToolUtils.formateDate(new Date(), "MM");

        mTvYear.setText(year + "年");
        mTvMonth.setText(month + "月");

        // Parses the same formatted strings, so a padded value such as "03" becomes 3.
        endYear = Integer.parseInt(year);
        endMonth = Integer.parseInt(month);

        calAdapter = new CalAdapter(this, R.layout.item_cal_list, cals);
        mLvDayList.setAdapter(calAdapter);
    }

    /**
     * Builds a first-of-month date string in year-month-01 form from the current fields, for both
     * the request and the picker's initial value.
     */
    private String getMonth() {
        return year + "-" + month + "-01";
    }

    private void loadCalList() {
        // The progress dialog opened here is closed by onSuccess or onFail.
        showDialog();
        // The trailing 1 is the tag that onSuccess switches on.
        HttpService.get().monthCalInfo(getMonth(), this, 1);
    }


    @OnClick(R.id.v_change_month)
    public void onClick() {
        new MonthPickerDialog(this, endYear, endMonth)
                .builder()
                .setOldValue(getMonth())
                .setTitle(getString(R.string.choose_month))
                .setOnSureClick(new DatePickerSureListener() {
                    @Override
                    public void onSureClick(boolean isNow, String date, View v) {
                        // The picker's result is expected as "year-month". Any other shape fails
                        // the length check, so the selection and display stay as they were and
                        // nothing is requested.
                        String[] yearAndMonth = date.split("-");
                        if (yearAndMonth != null && yearAndMonth.length == 2) {
                            year = yearAndMonth[0];
                            month = yearAndMonth[1];
                            mTvYear.setText(year + "年");
                            mTvMonth.setText(month + "月");
                            loadCalList();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onSuccess(String data, int type) {
        stopDialog();
        switch (type) {
            case 1://月份结算信息
                JSONObject objData = JSON.parseObject(data);
                initDataInfo(objData);
                break;
        }
    }

    private void initDataInfo(JSONObject objData) {
        mTvTotalSale.setText(objData.getString("Amount"));
        mTvCaled.setText(objData.getString("SettleAmount"));
        // The field is replaced with the parsed list, and the adapter is then given that list.
        cals = JsonUtils.getListFromFastJson(objData, "Settels");
        calAdapter.replaceAll(cals);
    }

    @Override
    public void onFail(int type) {
        stopDialog();
    }
}
