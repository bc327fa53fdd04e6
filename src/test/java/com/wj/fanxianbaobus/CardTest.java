/*
 * Drives the bank card screens under Robolectric. The test signs in and waits for the card list to
 * show its one seeded card, then opens the add screen from the intent the list started for a
 * result. It walks the finish button through each validation toast in the order the screen checks
 * them, and enters a card. Finally it hands the add screen's result code back to the list, which
 * reloads with the new card appended.
 */
package com.wj.fanxianbaobus;

import android.widget.EditText;
import android.widget.ListView;

import com.fentero.datepicker.wheelview.WheelView;
import com.wj.fanxianbaobus.ui.CardAddActivity;
import com.wj.fanxianbaobus.ui.MyCardListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14 and 15: the bank card list, and adding a card. */
public class CardTest extends AppTestBase {
    @Test
    public void addedCardIsListedUnaudited() throws Exception {
        signIn();
        MyCardListActivity cards = open(MyCardListActivity.class);
        ListView list = (ListView) cards.findViewById(R.id.lv_card_list);
        // The list fills asynchronously, so the count is polled rather than read once.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("工商银行", rowText(list, 0, R.id.tv_card_bank));
        // The seeded card shows an empty audit label, in contrast to the new card checked at the
        // end.
        assertEquals("", rowText(list, 0, R.id.tv_check));

        click(cards.findViewById(R.id.btn_right));
        ShadowActivity.IntentForResult started = shadowOf(cards).getNextStartedActivityForResult();
        CardAddActivity add = open(CardAddActivity.class, started.intent);
        // With nothing typed, the owner name is checked before the bank, so its toast comes first.
        click(add.findViewById(R.id.btn_finish));
        assertEquals(add.getString(R.string.tip_input_card_name), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_card_owner_name)).setText("李四");
        click(add.findViewById(R.id.btn_finish));
        assertEquals(add.getString(R.string.tip_card_bank), ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.tv_bank_type));
        // The bank dialog's wheel is filled after it opens, so the test waits for it before
        // picking entry 1.
        waitFor(() -> ((WheelView) dialogView(R.id.wheel)).getMaxValue() == 3);
        ((WheelView) dialogView(R.id.wheel)).setCurrentItem(1);
        click(dialogView(R.id.txt_sure));
        assertEquals("建设银行", text(add, R.id.tv_bank_type));

        EditText number = (EditText) add.findViewById(R.id.et_card_no);
        // Each digit is inserted at the cursor one at a time, like keystrokes, so the grouping
        // runs after every character; 14 digits end up as 6217 0000 1111 22.
        for (char digit : "62170000111122".toCharArray()) {
            number.getText().insert(number.getSelectionStart(), String.valueOf(digit));
        }
        assertEquals("6217 0000 1111 22", number.getText().toString());
        // The cursor sits after "22", which is not the end of a group of four.
        number.getText().insert(number.getSelectionStart(), " ");
        assertEquals("a space off a group boundary is dropped", "6217 0000 1111 22", number.getText().toString());
        click(add.findViewById(R.id.btn_finish));
        // Fourteen digits are rejected as too short; the single digit added next makes fifteen,
        // which the finish button accepts.
        assertEquals(add.getString(R.string.tip_input_bank_card_length), ShadowToast.getTextOfLatestToast());
        number.getText().insert(number.getSelectionStart(), "3");
        assertEquals("6217 0000 1111 223", number.getText().toString());
        click(add.findViewById(R.id.btn_finish));
        waitFor(add::isFinishing);
        // 99 is the result code the list screen is sent back.
        assertEquals(99, shadowOf(add).getResultCode());

        // Delivers the add screen's result to the list as the system would; the list reloads, so
        // its count grows to two.
        shadowOf(cards).receiveResult(started.intent, 99, null);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("建设银行", rowText(list, 1, R.id.tv_card_bank));
        // The list shows the number without the grouping spaces that the entry field added.
        assertEquals("621700001111223", rowText(list, 1, R.id.tv_card_no));
        assertEquals("【未审核】", rowText(list, 1, R.id.tv_check));
    }
}
