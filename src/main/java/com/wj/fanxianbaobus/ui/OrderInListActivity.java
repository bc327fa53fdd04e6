/*
 * Shows one month of orders in a list, filtered by one of three tabs: all, in progress and
 * finished. onCreate sets the current year and month and requests the first tab's data. Each
 * HttpService request carries the tab number as its tag, and onSuccess stores the parsed list in a
 * per-tab cache before refreshing the adapter. Switching tabs reuses a cached list that has items
 * and requests otherwise. Choosing another month clears the whole cache and reloads only the
 * current tab.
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
import com.wj.fanxianbaobus.adapter.OrderInAdapter;
import com.wj.fanxianbaobus.base.FanXianBaseActivity;
import com.wj.fanxianbaobus.http.HttpService;
import com.wj.fanxianbaobus.http.IHttpCallSuccessed;
import com.wj.fanxianbaobus.util.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderInListActivity extends FanXianBaseActivity implements IHttpCallSuccessed {
    @Bind(R.id.tv_month)
    TextView mTvMonth;
    @Bind(R.id.tv_year)
    TextView mTvYear;
    @Bind(R.id.tv_order_total)
    TextView mTvOrderTotal;
    @Bind(R.id.tv_order_finish_count)
    TextView mTvOrderFinishCount;
    /**
     * The selected tab, 1, 2 or 3, decides the request in loadHttpData, the highlighted tab and
     * the cache key read by getData.
     */
    private int type = 1;// 本类型的值，1总单， 2：进行中 3：已完成
    @Bind(R.id.tv_order_all)
    TextView mTvOrderAll;
    @Bind(R.id.tv_order_in)
    TextView mTvOrderIn;
    @Bind(R.id.tv_order_finished)
    TextView mTvOrderFinished;
    @Bind(R.id.lv_day_list)
    ListView mLvDayList;
    private OrderInAdapter orderInAdapter;
    private String month;
    private String year;
    /**
     * Cache of parsed order lists for the shown month, keyed by the tab number as a string, for
     * example "2" for in progress.
     */
    private Map<String, List> datas = new HashMap<>();

    /**
     * The current year and month, taken once at start and handed to the month picker; choosing
     * another month does not change them.
     */
    private int endYear;
    private int endMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_in_list);
        ButterKnife.bind(this);

        initBackBtn();
        setTitle(R.string.order_list);

        initAdapterInfo();
        loadHttpData();
    }

    private void initAdapterInfo() {
        year = ToolUtils.formateDate(new Date(), "yyyy");
        month = ToolUtils.formateDate(new Date(), "MM");
        mTvYear.setText(year + "年");
        mTvMonth.setText(month + "月");

        endYear = Integer.parseInt(year);
        endMonth = Integer.parseInt(month);

        // The cache is still empty here, so the adapter starts with a fresh empty list that later
        // replaceAll calls overwrite.
        orderInAdapter = new OrderInAdapter(this, R.layout.item_order_in_list, getData());
        mLvDayList.setAdapter(orderInAdapter);
    }

    /**
     * Builds the request parameter as the first day of the selected month: year Y and month "07"
     * give "Y-07-01".
     */
    private String getMonth() {
        return year + "-" + month + "-01";
    }

    private void loadHttpData() {
        showDialog();
        // The last argument is the request tag; it equals the tab number so onSuccess knows which
        // reply format to parse and which cache slot to fill.
        switch (type) {
            case 1:
                HttpService.get().orderTotalList(getMonth(), this, 1);
                break;
            case 2:
                HttpService.get().orderEnterList(getMonth(), this, 2);
                break;
            case 3:
                HttpService.get().orderFinishList(getMonth(), this, 3);
                break;
        }
    }

    @OnClick({R.id.v_change_month, R.id.tv_order_all, R.id.tv_order_in, R.id.tv_order_finished})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_change_month:
                new MonthPickerDialog(this, endYear, endMonth).builder().setOldValue(getMonth()).setTitle(getString(R.string.choose_month))
                        .setOnSureClick(new DatePickerSureListener() {
                            @Override
                            public void onSureClick(boolean isNow, String date, View v) {
                                // The picker result must split on a dash into exactly two parts,
                                // year and month; any other shape is ignored and the current month
                                // stays.
                                String[] yearAndMonth = date.split("-");
                                if (yearAndMonth != null && yearAndMonth.length == 2) {
                                    year = yearAndMonth[0];
                                    month = yearAndMonth[1];
                                    mTvYear.setText(year + "年");
                                    mTvMonth.setText(month + "月");
                                    // Cached lists belong to the old month, so all tabs are
                                    // dropped; only the current tab reloads now, and the others
                                    // reload on their next selection.
                                    datas.clear();
                                    loadHttpData();
                                }
                            }
                        })
                        .show();
                break;
            case R.id.tv_order_all:
                type = 1;
                changeViewClick();
                break;
            case R.id.tv_order_in:
                type = 2;
                changeViewClick();
                break;
            case R.id.tv_order_finished:
                type = 3;
                changeViewClick();
                break;
        }
    }

    private void changeViewClick() {
        mTvOrderAll.setTextColor(getResources().getColor(R.color.blackColor3));
        mTvOrderIn.setTextColor(getResources().getColor(R.color.blackColor3));
        mTvOrderFinished.setTextColor(getResources().getColor(R.color.blackColor3));
        switch (type) {
            case 1:
                mTvOrderAll.setTextColor(getResources().getColor(R.color.red));
                break;
            case 2:
                mTvOrderIn.setTextColor(getResources().getColor(R.color.red));
                break;
            case 3:
                mTvOrderFinished.setTextColor(getResources().getColor(R.color.red));
                break;
        }
        List<JSONObject> list = getData();
        // An empty cached list counts as missing, so a tab with no orders that month is requested
        // again each time it is chosen.
        if (list == null || list.size() == 0) {
            loadHttpData();
        } else {
            replaceAdapter();
        }
    }

    /**
     * Returns the current tab's cached list, or a new empty list that is not put into the cache.
     */
    public List<JSONObject> getData() {
        List<JSONObject> list = datas.get(type + "");
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    private void replaceAdapter() {
        orderInAdapter.replaceAll(getData());
    }

    @Override
    public void onSuccess(String data, int type) {
        stopDialog();
        // The type parameter is the request tag, not the field. The reply is stored under the tag,
        // but replaceAdapter shows the currently selected tab, so a reply that arrives after a tab
        // switch only fills the cache.
        switch (type) {
            case 1:
                // Only the all-orders reply is an object: it carries the Total and CompleteNum
                // counters for the header and the orders under "List". The other two replies are
                // plain JSON arrays.
                JSONObject objData = JSON.parseObject(data);
                mTvOrderTotal.setText(objData.getString("Total"));
                mTvOrderFinishCount.setText(objData.getString("CompleteNum"));

                List<JSONObject> list = JsonUtils.getListFromFastJson(objData, "List");
                datas.put(type + "", list);

                replaceAdapter();
                break;
            case 2:
                List<JSONObject> list2 = JSON.parseArray(data, JSONObject.class);
                datas.put(type + "", list2);

                replaceAdapter();
                break;
            case 3:
                List<JSONObject> list3 = JSON.parseArray(data, JSONObject.class);
                datas.put(type + "", list3);

                replaceAdapter();
                break;
        }
    }

    @Override
    public void onFail(int type) {
        // A failed request only hides the progress dialog; the cache and the list keep their
        // contents.
        stopDialog();
    }
}
