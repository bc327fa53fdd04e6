/*
 * Tests order entry and the monthly order and settlement screens against the seeded month. The
 * list test switches between the all, in-progress and finished tabs. The entry test checks the
 * phone check, then picks the first day of the month and an album photo and confirms. It expects
 * the new order to raise the month's total and appear among the in-progress rows. The settlement
 * test compares this month's totals with the previous month's after a year and month pick.
 */
package com.wj.fanxianbaobus;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.library.util.ToolUtils;
import com.fentero.datepicker.wheelview.WheelView;
import com.wj.fanxianbaobus.ui.CalListActivity;
import com.wj.fanxianbaobus.ui.OrderInActivty;
import com.wj.fanxianbaobus.ui.OrderInListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7, 8 and 9: entering an order, the month's settlements, and the month's order lists. */
public class OrderTest extends AppTestBase {
    @Test
    public void orderListsShowAllInProgressAndFinished() throws Exception {
        signIn();
        OrderInListActivity orders = open(OrderInListActivity.class);
        ListView list = (ListView) orders.findViewById(R.id.lv_day_list);
        // Fourteen orders this month, twelve finished, which leaves the two in progress shown
        // next.
        waitFor(() -> list.getAdapter().getCount() == 14);
        assertEquals("14", text(orders, R.id.tv_order_total));
        assertEquals("12", text(orders, R.id.tv_order_finish_count));
        click(orders.findViewById(R.id.tv_order_in));
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("审核中", rowText(list, 0, R.id.tv_order_state));
        click(orders.findViewById(R.id.tv_order_finished));
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals("￥189.00", rowText(list, 0, R.id.tv_cal_money));
        // The selected filter label is drawn in red.
        assertEquals(orders.getResources().getColor(R.color.red), ((TextView) orders.findViewById(R.id.tv_order_finished)).getCurrentTextColor());
    }

    @Test
    public void enteredOrderShowsInTheMonthsOrders() throws Exception {
        signIn();
        OrderInActivty form = open(OrderInActivty.class);
        ((EditText) form.findViewById(R.id.et_order_phone)).setText("1390000");
        click(form.findViewById(R.id.btn_sure));
        // A seven-digit phone number is rejected before any request.
        assertEquals(form.getString(R.string.tip_not_correct_phone), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_order_phone)).setText("13900001111");
        ((EditText) form.findViewById(R.id.et_order_money)).setText("88.5");
        click(form.findViewById(R.id.tv_order_date));
        WheelView day = dialogView(R.id.day);
        // Day index 0 on the wheel is the 1st of the current month.
        day.setCurrentItem(0);
        click(dialogView(R.id.txt_sure));
        // The expected prefix is the current year and month with day 01 and a trailing space,
        // because the field shows a time after the date.
        String date = ToolUtils.getCurentDate("yyyy-MM") + "-01 ";
        assertTrue(text(form, R.id.tv_order_date).startsWith(date));

        click(form.findViewById(R.id.v_take_pic));
        // Child 1 of the chooser is the album entry.
        click(((ViewGroup) dialogView(R.id.lLayout_content)).getChildAt(1));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        pickPhoto(form, pick);
        ImageView photo = (ImageView) form.findViewById(R.id.iv_order_img);
        // The picked photo is shown scaled down to 800 pixels wide.
        assertEquals("scaled down", 800, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        click(form.findViewById(R.id.btn_sure));
        // Submitting asks for confirmation; the positive button sends the order.
        click(dialogView(R.id.btn_pos));
        waitFor(form::isFinishing);
        assertEquals(form.getString(R.string.order_in_success), ShadowToast.getTextOfLatestToast());

        OrderInListActivity orders = open(OrderInListActivity.class);
        // The month's total rises from 14 to 15.
        waitFor(() -> "15".equals(text(orders, R.id.tv_order_total)));
        click(orders.findViewById(R.id.tv_order_in));
        ListView list = (ListView) orders.findViewById(R.id.lv_day_list);
        // The in-progress list grows from two rows to three.
        waitFor(() -> list.getAdapter().getCount() == 3);
        boolean found = false;
        // The new order may be in any of the three rows, so all are searched.
        for (int i = 0; i < 3; i++) {
            // Money is shown with two decimals, so 88.5 appears as ￥88.50.
            found |= rowText(list, i, R.id.tv_order_money).equals("￥88.50") && rowText(list, i, R.id.tv_order_date).startsWith(date);
        }
        assertTrue(found);
    }

    @Test
    public void settlementsFollowThePickedMonth() throws Exception {
        signIn();
        CalListActivity cal = open(CalListActivity.class);
        // This month's seeded sales and settled amounts.
        waitFor(() -> text(cal, R.id.tv_total_sale).equals("2310.00"));
        assertEquals("1674.00", text(cal, R.id.tv_caled));
        ListView days = (ListView) cal.findViewById(R.id.lv_day_list);
        // The last row of the daily list is expected to show eight orders.
        assertEquals("8", rowText(days, days.getAdapter().getCount() - 1, R.id.tv_order_num));

        Calendar last = Calendar.getInstance();
        // Calendar handles the year change, so in January this gives December of the year before.
        last.add(Calendar.MONTH, -1);
        click(cal.findViewById(R.id.v_change_month));
        ((WheelView) dialogView(R.id.year)).setCurrentItem(last.get(Calendar.YEAR) - 2016);
        ((WheelView) dialogView(R.id.month)).setCurrentItem(last.get(Calendar.MONTH));
        click(dialogView(R.id.txt_sure));
        waitFor(() -> text(cal, R.id.tv_total_sale).equals("600.00"));
        assertEquals("540.00", text(cal, R.id.tv_caled));
        // The label is the one-based month padded to two digits; for example, Calendar.MONTH 2
        // gives "03月".
        assertEquals(String.format("%02d月", last.get(Calendar.MONTH) + 1), text(cal, R.id.tv_month));
        assertEquals(last.get(Calendar.YEAR) + "年", text(cal, R.id.tv_year));
    }
}
