/*
 * Shows the bank cards from one request, type 1, whose reply is a JSON array that replaces the
 * adapter's rows wholesale. The load runs on creation and again after an add, with the progress
 * dialog open until either callback closes it.
 */
package com.wj.fanxianbaobus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wj.fanxianbaobus.R;
import com.wj.fanxianbaobus.adapter.CardAdapter;
import com.wj.fanxianbaobus.base.FanXianBaseActivity;
import com.wj.fanxianbaobus.http.HttpService;
import com.wj.fanxianbaobus.http.IHttpCallSuccessed;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的银行卡列表. The right button adds a card; CardAddActivity answers 99 once one is
 * added, and the list then reloads.
 */
public class MyCardListActivity extends FanXianBaseActivity implements IHttpCallSuccessed {
    @Bind(R.id.lv_card_list)
    ListView mLvCardList;

    private CardAdapter cardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);
        ButterKnife.bind(this);
        initBackBtn();
        setTitle(R.string.my_cards);
        setRightText(R.string.add);
        cardAdapter = new CardAdapter(this, R.layout.item_card_list, new ArrayList<JSONObject>());
        mLvCardList.setAdapter(cardAdapter);
        loadCards();
    }

    private void loadCards() {
        showDialog();
        HttpService.get().getAllBankCards(this, 1);
    }

    @OnClick(R.id.btn_right)
    public void onClick() {
        startActivityForResult(new Intent(this, CardAddActivity.class), 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 99, so backing out of CardAddActivity without a result
        // (RESULT_CANCELED, 0) does not reload.
        if (requestCode == 99 && resultCode == 99) {
            loadCards();
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        stopDialog();
        // When parseArray gives null the list is emptied rather than left showing the old cards.
        List<JSONObject> cards = JSON.parseArray(data, JSONObject.class);
        cardAdapter.replaceAll(cards != null ? cards : new ArrayList<JSONObject>());
    }

    @Override
    public void onFail(int type) {
        // A failed load leaves whatever cards were shown before.
        stopDialog();
    }
}
