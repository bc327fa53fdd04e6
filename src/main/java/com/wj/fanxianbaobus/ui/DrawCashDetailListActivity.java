/*
 * Shows the withdrawal history as a paged list with pull-to-refresh. Pulling down reloads from
 * page 1 and pulling up appends the next page. Every request uses tag 1. The page counter and one
 * list shared with the adapter carry state between requests. Each response either appends rows or,
 * for page 1, clears first. Then the adapter is refreshed from that list.
 */
package com.wj.fanxianbaobus.ui;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.library.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wj.fanxianbaobus.R;
import com.wj.fanxianbaobus.adapter.DrawCashAdapter;
import com.wj.fanxianbaobus.base.FanXianBaseActivity;
import com.wj.fanxianbaobus.http.HttpService;
import com.wj.fanxianbaobus.http.IHttpCallSuccessed;
import com.wj.fanxianbaobus.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:提现列表
 */
public class DrawCashDetailListActivity extends FanXianBaseActivity implements IHttpCallSuccessed {
    @Bind(R.id.lv_draw_list)
    PullToRefreshListView mLvDrawList;

    /**
     * Created once in initAdapterInfo around the same list object that onSuccess fills.
     */
    private DrawCashAdapter drawCashAdapter;
    private int page = 1;
    /**
     * Accumulates the rows of every page loaded since the last pull-down.
     */
    private List<JSONObject> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_cash_detail);
        ButterKnife.bind(this);
        initBackBtn();
        setTitle(R.string.detail);
        initAdapterInfo();
        // onCreate sends no request itself. The first load is started here, after the listener
        // that loads data has been set.
        mLvDrawList.autoRefresh();
    }

    private void initAdapterInfo() {
        drawCashAdapter = new DrawCashAdapter(this, R.layout.item_draw_list_list, list);
        mLvDrawList.setAdapter(drawCashAdapter);
        mLvDrawList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(false);
            }
        });
    }

    /**
     * Pull-down resets to page 1, and pull-up moves to the next page. page changes before the
     * request is sent, and steps back when a pull-up fails or finds an empty page.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page += 1;
        }
        HttpService.get().drawCashList(page + "", this, 1);
    }

    @Override
    public void onSuccess(String data, int type) {
        // The spinner is stopped first, so it ends even when the response has no usable data.
        mLvDrawList.onRefreshComplete();
        switch (type) {
            case 1:
                // A page-1 response replaces the old rows instead of adding to them.
                if (page == 1) {
                    list.clear();
                }
                JSONObject objData = JSON.parseObject(data);
                // If the body does not parse to an object, nothing is appended. After a page-1
                // clear, this leaves the list empty.
                if (objData != null) {
                    List<JSONObject> tempDatas = JsonUtils.getListFromFastJson(objData, "Data");
                    if (tempDatas != null && tempDatas.size() > 0) {
                        list.addAll(tempDatas);
                    } else {
                        if (page == 1) {
                            ToastUtil.showShortToast(this, R.string.no_data);
                        } else {
                            ToastUtil.showShortToast(this, R.string.no_more_data);
                            // For example, if page 3 comes back empty, page returns to 2, so the
                            // next pull-up asks for page 3 again.
                            page--;
                        }
                    }
                }
                // The adapter is refreshed even when nothing was added, so a page-1 clear is
                // shown.
                drawCashAdapter.replaceAll(list);

                break;

        }
    }

    @Override
    public void onFail(int type) {
        // A failure leaves the rows already shown in place.
        mLvDrawList.onRefreshComplete();
        if (page > 1) page--;
    }
}
