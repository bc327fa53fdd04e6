/*
 * Runs the message list: pull down reloads page 1, pull up asks for the next page, and every reply
 * comes back to onSuccess or onFail, told apart by the type number given to HttpService. Tapping a
 * row opens MsgDetailActivity with its MessageId, a long press asks to delete it, and the right
 * button marks all read and then refreshes. The page counter, the backing list and the pending
 * deletion are the state that links the request starters to the callbacks.
 */
package com.wj.fanxianbaobus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.library.iosdialog.AlertDialog;
import com.base.library.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wj.fanxianbaobus.R;
import com.wj.fanxianbaobus.adapter.MsgAdapter;
import com.wj.fanxianbaobus.base.FanXianBaseActivity;
import com.wj.fanxianbaobus.http.HttpService;
import com.wj.fanxianbaobus.http.IHttpCallSuccessed;
import com.wj.fanxianbaobus.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:消息列表. Request types are 1 a page of messages, 2 read all and 3 delete one.
 */
public class MsgListActivity extends FanXianBaseActivity implements IHttpCallSuccessed {
    @Bind(R.id.lv_msg_list)
    PullToRefreshListView mLvMsgList;

    private MsgAdapter msgAdapter;
    /**
     * Page of the latest request. A reply while it is 1 rebuilds the list from scratch.
     */
    private int page = 1;
    /**
     * Handed to MsgAdapter at creation and kept in step with it by hand: each change made here in
     * onSuccess is followed by replaceAll or remove on the adapter.
     */
    private List<JSONObject> list = new ArrayList<>();
    /**
     * The row whose deletion is waiting for the server.
     */
    private JSONObject deleting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        ButterKnife.bind(this);
        initBackBtn();
        setTitle(R.string.msg_center);
        setRightText(R.string.read_all);
        initAdapterInfo();
        mLvMsgList.autoRefresh();
    }

    private void initAdapterInfo() {
        msgAdapter = new MsgAdapter(this, R.layout.item_msg_list, list);
        mLvMsgList.setAdapter(msgAdapter);
        mLvMsgList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(false);
            }
        });
        ListView listView = mLvMsgList.getRefreshableView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MsgListActivity.this, MsgDetailActivity.class);
                intent.putExtra("msgId", msgAdapter.getItem(position).getString("MessageId"));
                startActivity(intent);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                confirmDelete(msgAdapter.getItem(position));
                // Returning true consumes the long press, so the item click does not also fire and
                // open the detail screen.
                return true;
            }
        });
    }

    private void confirmDelete(final JSONObject msg) {
        new AlertDialog(this).builder().setTitle(getString(R.string.tip)).setMsg(getString(R.string.tip_delete_msg))
                .setNegativeButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Kept here because the type 3 reply's data is ignored; onSuccess removes
                        // this remembered object instead.
                        deleting = msg;
                        showDialog();
                        HttpService.get().msgDelete(msg.getString("MessageId"), MsgListActivity.this, 3);
                    }
                }).show();
    }

    private void loadData(boolean refresh) {
        // page moves before the request, so the reply handler reads the page it belongs to; from
        // page 1, two pull-ups ask for 2 then 3, and an empty or failed page 3 drops the counter
        // back to 2.
        if (refresh) {
            page = 1;
        } else {
            page += 1;
        }
        HttpService.get().msgList(page, this, 1);
    }

    @OnClick(R.id.btn_right)
    public void onClick() {
        showDialog();
        HttpService.get().msgReadAll(this, 2);
    }

    @Override
    public void onSuccess(String data, int type) {
        // Every reply closes both the refresh indicator and the progress dialog, whichever request
        // it answers.
        mLvMsgList.onRefreshComplete();
        stopDialog();
        switch (type) {
            case 1:
                // Page 1 clears the list before appending, so a pull-down replaces rows rather
                // than adding them a second time.
                if (page == 1) {
                    list.clear();
                }
                JSONObject objData = JSON.parseObject(data);
                // When parseObject gives null nothing is appended, but the adapter is still
                // refreshed below.
                if (objData != null) {
                    List<JSONObject> tempDatas = JsonUtils.getListFromFastJson(objData, "Data");
                    if (tempDatas.size() > 0) {
                        list.addAll(tempDatas);
                    } else if (page == 1) {
                        ToastUtil.showShortToast(this, R.string.no_data);
                    } else {
                        ToastUtil.showShortToast(this, R.string.no_more_data);
                        // Undoing the increment makes the next pull-up ask for the same page again
                        // instead of skipping past it.
                        page--;
                    }
                }
                msgAdapter.replaceAll(list);
                break;
            case 2:
                mLvMsgList.autoRefresh();
                break;
            case 3:
                // Removed from both the backing list and the adapter so neither keeps the deleted
                // row.
                list.remove(deleting);
                msgAdapter.remove(deleting);
                break;
        }
    }

    @Override
    public void onFail(int type) {
        mLvMsgList.onRefreshComplete();
        stopDialog();
        // Only a failed page load of 2 or more rolls back; a failed page 1, read-all or delete
        // leaves page as it is.
        if (type == 1 && page > 1) page--;
    }
}
