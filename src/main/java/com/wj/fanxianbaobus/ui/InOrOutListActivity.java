/*
 * Shows income and expense for a chosen month. A summary request (tag 1) fills the two totals, and
 * its success starts a list refresh that pages through the month's detail rows (tag 2). The year
 * and month strings make up the date sent with both requests, and the month picker replaces them
 * and starts the cycle again. page, datas and the adapter are shared between loadDetails and
 * onSuccess, which clears datas on page 1 and appends to it on later pages.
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
import com.base.library.util.ToastUtil;
import com.base.library.util.ToolUtils;
import com.fentero.datepicker.wheelview.DatePickerSureListener;
import com.fentero.datepicker.wheelview.MonthPickerDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wj.fanxianbaobus.R;
import com.wj.fanxianbaobus.adapter.InOrOutAdapter;
import com.wj.fanxianbaobus.base.FanXianBaseActivity;
import com.wj.fanxianbaobus.http.HttpService;
import com.wj.fanxianbaobus.http.IHttpCallSuccessed;
import com.wj.fanxianbaobus.util.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InOrOutListActivity extends FanXianBaseActivity implements IHttpCallSuccessed {

    @Bind(R.id.tv_month)
    TextView mTvMonth;
    @Bind(R.id.tv_year)
    TextView mTvYear;
    @Bind(R.id.tv_income)
    TextView mTvIncome;
    @Bind(R.id.tv_outcome)
    TextView mTvOutcome;
    @Bind(R.id.lv_draw_list)
    PullToRefreshListView mLvDrawList;

    private InOrOutAdapter inOrOutAdapter;
    /**
     * Rows shown so far across all loaded pages. The adapter is built on this list and is given it
     * again after each detail reply.
     */
    private List<JSONObject> datas = new ArrayList<>();
    private String month, year;
    /**
     * One-based page of the detail list; a pull-down resets it to 1 and a pull-up advances it. A
     * pull-up that fails or finds an empty page steps it back, so the next pull-up asks again.
     */
    private int page = 1;
    /**
     * The year and month at start-up, parsed once and passed to MonthPickerDialog as its end year
     * and month.
     */
    private int endYear, endMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_or_out_list);
        ButterKnife.bind(this);
        initBackBtn();
        setTitle(R.string.in_or_out_detail);
        initAdapterInfo();
        loadData();
    }

    /**
     * Only the totals are requested here. The detail list is fetched after they succeed, through
     * autoRefresh in onSuccess.
     */
    private void loadData() {
        showDialog();
        HttpService.get().queryAccountStatistics(getMonth(), this, 1);
    }

    private void initAdapterInfo() {
        year = ToolUtils.formateDate(new Date(), "yyyy");
        // With the "MM" pattern the month text has two digits, such as "07", and getMonth reuses
        // that text.
        month = ToolUtils.formateDate(new Date(), "MM");
        mTvYear.setText(year + "年");
        mTvMonth.setText(month + "月");
        endYear = Integer.parseInt(year);
        endMonth = Integer.parseInt(month);
        inOrOutAdapter = new InOrOutAdapter(this, R.layout.item_in_or_out_come_list, datas);
        mLvDrawList.setAdapter(inOrOutAdapter);
        mLvDrawList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadDetails(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadDetails(false);
            }
        });
    }

    /**
     * Builds the first day of the selected month; for example, month "07" gives the year, then
     * "-07-01".
     */
    private String getMonth() {
        return year + "-" + month + "-01";
    }

    /**
     * A pull-down restarts at page 1 and a pull-up asks for the next page; onSuccess treats a
     * page-1 reply as a full replacement of datas.
     */
    private void loadDetails(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        HttpService.get().queryAccountDetails(getMonth(), page + "", this, 2);
    }

    @OnClick(R.id.v_change_month)
    public void onClick() {
        // The picker opens at the current selection, and its sure callback expects a "year-month"
        // string.
        new MonthPickerDialog(this, endYear, endMonth).builder()
                .setOldValue(getMonth())
                .setTitle(getString(R.string.choose_month))
                .setOnSureClick(new DatePickerSureListener() {
                    @Override
                    public void onSureClick(boolean isNow, String date, View view) {
                        String[] yearAndMonth = date.split("-");
                        // A date that does not split into exactly two parts is ignored, so the
                        // selection and display stay as they were.
                        if (yearAndMonth != null && yearAndMonth.length == 2) {
                            year = yearAndMonth[0];
                            month = yearAndMonth[1];
                            mTvYear.setText(year + "年");
                            mTvMonth.setText(month + "月");
                            loadData();
                        }
                    }
                }).show();
    }

    @Override
    public void onSuccess(String data, int type) {
        // Runs for both tags, so any pull animation ends and the dialog closes before the reply is
        // handled.
        mLvDrawList.onRefreshComplete();
        stopDialog();
        switch (type) {
            case 1:
                JSONObject objTotal = JSON.parseObject(data);
                mTvIncome.setText(objTotal.getString("Income"));
                mTvOutcome.setText(objTotal.getString("Expenditure"));
                // Page is reset so the new month's details start from the first page when the list
                // refreshes.
                page = 1;
                mLvDrawList.autoRefresh();
                break;
            case 2:
                // Old rows are cleared before parsing, so a page-1 reply that turns out empty
                // still empties the list.
                if (page == 1) {
                    datas.clear();
                }
                JSONObject objData = JSON.parseObject(data);
                if (objData != null) {
                    List<JSONObject> tempDatas = JsonUtils.getListFromFastJson(objData, "Data");
                    // For example, on page 3 an empty Data list shows no_more_data and steps page
                    // back to 2, so the next pull-up asks for page 3 again.
                    if (tempDatas != null && tempDatas.size() > 0) {
                        datas.addAll(tempDatas);
                    } else {
                        if (page == 1) {
                            ToastUtil.showShortToast(this, R.string.no_data);
                        } else {
                            ToastUtil.showShortToast(this, R.string.no_more_data);
                            page--;
                        }
                    }
                }
                // Runs even when objData is null, redrawing the list from datas as it is.
                inOrOutAdapter.replaceAll(datas);
                break;
        }
    }

    @Override
    public void onFail(int type) {
        mLvDrawList.onRefreshComplete();
        stopDialog();
        // Only a failed detail page past the first is undone. A failed summary or first page
        // leaves page unchanged.
        if (type == 2 && page > 1) page--;
    }
}
