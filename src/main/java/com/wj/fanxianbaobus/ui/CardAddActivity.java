/*
 * Collects a cardholder name, a card number and a bank, then submits them as a new bank card. The
 * card-number field reformats itself while typing into groups of four separated by spaces. The
 * bank list is fetched only on the first bank tap (tag 1), and later taps reuse the cached names.
 * Finish validates the inputs, strips the spaces and sends the card (tag 2). On success the screen
 * returns result code 99 and closes. banks and bankNames are parallel arrays in the same order,
 * and the chooser's index is used against both.
 */
package com.wj.fanxianbaobus.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.library.util.ToastUtil;
import com.fentero.datepicker.wheelview.SingalChooseDialog;
import com.fentero.datepicker.wheelview.SingalChooseSureListener;
import com.wj.fanxianbaobus.R;
import com.wj.fanxianbaobus.base.FanXianBaseActivity;
import com.wj.fanxianbaobus.http.HttpService;
import com.wj.fanxianbaobus.http.IHttpCallSuccessed;
import com.wj.fanxianbaobus.util.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

public class CardAddActivity extends FanXianBaseActivity implements IHttpCallSuccessed {
    @Bind(R.id.et_card_owner_name)
    EditText mEtCardOwnerName;
    @Bind(R.id.et_card_no)
    EditText mEtCardNo;
    @Bind(R.id.tv_bank_type)
    TextView mTvBankType;
    /**
     * Remains null until a bank is chosen, and validate rejects submission while it is empty.
     */
    private String bankId;

    private String name;
    private String cardNo;
    /**
     * Stays null until a non-empty bank list arrives, which is how onClick decides whether to
     * fetch.
     */
    private String[] bankNames;
    private List<JSONObject> banks = new ArrayList<>();
    /**
     * Index into banks and bankNames. It starts at 0, so the chooser preselects the first bank the
     * first time it opens.
     */
    private int currentBank = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        ButterKnife.bind(this);
        initBackBtn();
        setTitle(R.string.card_add);

        mEtCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text has nothing to group, so clearing the field is left alone.
                if (s == null || s.length() == 0) return;
                StringBuilder sb = new StringBuilder();
                // Positions are counted in the rebuilt text, so an edit in the middle regroups
                // everything after it.
                for (int i = 0; i < s.length(); i++) {
                    // A character is kept if it is not a space, or if it would land in a space
                    // slot (index 4, 9, 14...). This keeps a space the user already has in the
                    // right place and drops every other space.
                    if ((sb.length() + 1) % 5 == 0 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        // If a digit has just landed in a space slot, a space is pushed in before
                        // it. For example, typing the fifth digit of "12345" gives sb "1234" plus
                        // "5", length 5, so a space is inserted at index 4 and the text becomes
                        // "1234 5".
                        if (sb.length() % 5 == 0 && sb.charAt(sb.length() - 1) != ' ')
                            sb.insert(sb.length() - 1, ' ');
                    }
                }
                // setText below fires this watcher again. The rebuilt text is already grouped, so
                // the second pass reproduces it, fails this check, and the recursion stops.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor lands just past the edit. If a space sits there, it steps over it
                    // when typing (before == 0) or back when deleting. Deleting one digit steps
                    // back one. A dropped space at the end leaves the cursor at the end.
                    int index = start + 1;
                    // Worked through the "12345" case, start is 4 and before is 0, so index starts
                    // at 5. sb has a space at 4, so index becomes 6, which is the end of "1234 5".
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    mEtCardNo.setText(sb.toString());
                    // Clamped so that a cursor computed past the end of the shorter rebuilt text
                    // stays in range.
                    mEtCardNo.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @OnClick({R.id.tv_bank_type, R.id.btn_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_type:
                // The bank list is fetched once. If the server returned no banks, bankNames stays
                // null, so the next tap fetches again.
                if (bankNames == null || bankNames.length == 0) {
                    showDialog();
                    HttpService.get().getBanks(this, 1);
                } else {
                    showBankChooseDialog();
                }
                break;
            case R.id.btn_finish:
                // validate fills the name and cardNo fields that the request reads, so it must run
                // first.
                if (validate()) {
                    showDialog();
                    HttpService.get().addBankCard(bankId, cardNo, name, this, 2);
                }
                break;
        }
    }

    /**
     * Checks in a fixed order: name, then bank, then card number. Only the first problem is
     * reported. On success it leaves the space-free card number in cardNo.
     */
    private boolean validate() {
        boolean valid = false;
        name = mEtCardOwnerName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showLongToast(this, R.string.tip_input_card_name);
        } else if (TextUtils.isEmpty(bankId)) {
            ToastUtil.showLongToast(this, R.string.tip_card_bank);
        } else {
            cardNo = mEtCardNo.getText().toString();
            if (TextUtils.isEmpty(cardNo)) {
                ToastUtil.showLongToast(this, R.string.tip_input_card_no);
            } else {
                // The display spaces are removed before the length check, so "1234 5678 9012 345"
                // counts as 15 digits.
                cardNo = cardNo.replaceAll(" ", "");
                if (!ValidateUtils.textLengthValidate(cardNo, 15, 19)) {
                    ToastUtil.showLongToast(this, R.string.tip_input_bank_card_length);
                } else {
                    valid = true;
                }
            }
        }
        return valid;
    }

    private void showBankChooseDialog() {
        new SingalChooseDialog(this, bankNames)
                .builder()
                .setTitle(getString(R.string.choose_bank))
                .setOldValue(currentBank)
                .setOnSureClick(new SingalChooseSureListener() {
                    @Override
                    public void onSureClick(int index, View v) {
                        currentBank = index;
                        // The chooser shows bankNames, built in the same order as banks, so the
                        // same index picks the matching BankId.
                        JSONObject object = banks.get(index);
                        bankId = object.getString("BankId");
                        mTvBankType.setText(bankNames[currentBank]);
                    }
                })
                .show();
    }

    @Override
    public void onSuccess(String data, int type) {
        stopDialog();
        switch (type) {
            case 1:
                // Replaces the cached list on every fetch. bankNames is rebuilt from it only when
                // the list is non-empty.
                banks = JSON.parseArray(data, JSONObject.class);
                if (banks != null && banks.size() > 0) {
                    bankNames = new String[banks.size()];
                    for (int i = 0; i < banks.size(); i++) {
                        JSONObject object = banks.get(i);
                        bankNames[i] = object.getString("ShortName");
                    }
                    showBankChooseDialog();
                } else {
                    ToastUtil.showShortToast(this, R.string.tip_no_banks);
                }
                break;
            case 2:
                ToastUtil.showLongToast(this, R.string.tip_add_success);
                // Result code 99 tells the launching screen that a card was added.
                setResult(99);
                finish();
                break;
        }
    }

    @Override
    public void onFail(int type) {
        stopDialog();
    }
}
