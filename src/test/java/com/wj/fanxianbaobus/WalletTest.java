/*
 * Tests the wallet, withdrawal, withdrawal records and income and expense screens. The withdrawal
 * test starts the draw screen from the wallet and rejects amounts over the balance or of zero. It
 * then withdraws 114 and returns the result code, after which the wallet reloads its figures and
 * the new record is checked. pullUpAtTheEnd fakes an upward drag at the list's end, which the
 * paging test uses to load page after page until the server has no more.
 */
package com.wj.fanxianbaobus;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wj.fanxianbaobus.ui.DrawCashActivity;
import com.wj.fanxianbaobus.ui.DrawCashDetailListActivity;
import com.wj.fanxianbaobus.ui.InOrOutListActivity;
import com.wj.fanxianbaobus.ui.MyWalletActivity;
import com.wj.fanxianbaobus.ui.WebViewActivity;
import com.wj.fanxianbaobus.util.PathConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10 to 13: the wallet, income and expense, withdrawing, and the withdrawal records. */
public class WalletTest extends AppTestBase {
    /**
     * Scrolls to the last row, idles the list's looper so the scroll is applied, then drags upward
     * by 200 pixels over 100 ms, from y 300 to y 100.
     */
    private static void pullUpAtTheEnd(PullToRefreshListView pull) {
        ListView list = pull.getRefreshableView();
        list.setSelection(list.getCount() - 1);
        shadowOf(list.getHandler().getLooper()).idle();
        long now = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void walletShowsItsFiguresAndHelp() throws Exception {
        signIn();
        MyWalletActivity wallet = open(MyWalletActivity.class);
        // The balance 2114.00 equals income 2214.00 minus spending 100.00.
        waitFor(() -> text(wallet, R.id.tv_wallet_balance).equals("2114.00"));
        assertEquals("2214.00", text(wallet, R.id.tv_wallet_in));
        assertEquals("100.00", text(wallet, R.id.tv_wallet_out));
        assertTrue(text(wallet, R.id.tv_wallet_log).startsWith(wallet.getString(R.string.last_drwacash) + " "));
        click(wallet.findViewById(R.id.tv_wallet_help));
        Intent help = nextStarted(wallet);
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(PathConfig.HELP_HTML_PATH, help.getStringExtra("url"));
    }

    @Test
    public void withdrawalLowersTheBalanceAndShowsInTheRecords() throws Exception {
        signIn();
        MyWalletActivity wallet = open(MyWalletActivity.class);
        waitFor(() -> text(wallet, R.id.tv_wallet_balance).equals("2114.00"));
        click(wallet.findViewById(R.id.v_draw_out));
        // The draw screen is started only after a step that finishes later, so the test polls for
        // the started intent.
        waitFor(() -> shadowOf(wallet).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(99, started.requestCode);
        DrawCashActivity draw = open(DrawCashActivity.class, started.intent);
        // The draw screen loads the balance itself; it should match the wallet's.
        waitFor(() -> text(draw, R.id.tv_balance).equals("可用余额：2114.00元"));
        assertEquals("6222020200001234567", text(draw, R.id.tv_card));

        EditText money = (EditText) draw.findViewById(R.id.et_money);
        // One cent over the balance is rejected.
        money.setText("2114.01");
        click(draw.findViewById(R.id.btn_draw_cash));
        assertEquals(draw.getString(R.string.tip_over_balance), ShadowToast.getTextOfLatestToast());
        money.setText("0");
        click(draw.findViewById(R.id.btn_draw_cash));
        assertEquals(draw.getString(R.string.tip_zero_money_input), ShadowToast.getTextOfLatestToast());
        // 114 is within the balance and is accepted.
        money.setText("114");
        click(draw.findViewById(R.id.btn_draw_cash));
        waitFor(draw::isFinishing);
        assertEquals(99, shadowOf(draw).getResultCode());
        // Returning code 99 makes the wallet reload: the balance drops from 2114 to 2000 and
        // spending rises from 100 to 214.
        shadowOf(wallet).receiveResult(started.intent, 99, null);
        waitFor(() -> text(wallet, R.id.tv_wallet_balance).equals("2000.00"));
        assertEquals("214.00", text(wallet, R.id.tv_wallet_out));

        click(draw.findViewById(R.id.btn_right));
        DrawCashDetailListActivity records = open(DrawCashDetailListActivity.class, nextStarted(draw));
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.lv_draw_list)).getRefreshableView();
        // The new pending withdrawal is listed first, above the earlier successful one.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("￥114.00", rowText(list, 0, R.id.tv_money));
        assertEquals("审核中", rowText(list, 0, R.id.tv_state_text));
        assertEquals("提现成功", rowText(list, 1, R.id.tv_state_text));
    }

    @Test
    public void incomeAndExpenseLoadTheNextPageOnPullUp() throws Exception {
        signIn();
        InOrOutListActivity details = open(InOrOutListActivity.class);
        PullToRefreshListView pull = (PullToRefreshListView) details.findViewById(R.id.lv_draw_list);
        ListView list = pull.getRefreshableView();
        // The first page holds ten rows.
        waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals("1674.00", text(details, R.id.tv_income));
        assertEquals("0.00", text(details, R.id.tv_outcome));
        assertEquals("+189.00", rowText(list, 0, R.id.tv_money));

        // The first pull-up is made after server.reset() and before signing in again.
        server.reset();
        pullUpAtTheEnd(pull);
        // The test waits for the pull view's first child to be hidden again, which ends that first
        // attempt.
        waitFor(() -> pull.getChildAt(0).getVisibility() == View.GONE);
        signIn();
        pullUpAtTheEnd(pull);
        // The next page adds two rows, taking the list from 10 to 12.
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals("+90.00", rowText(list, 11, R.id.tv_money));
        pullUpAtTheEnd(pull);
        // A third pull-up gets the no-more-data toast and leaves the count at 12.
        waitForToast(details.getString(R.string.no_more_data));
        assertEquals(12, list.getAdapter().getCount());
    }
}
