/*
 * Tests the message list and message detail screens. row builds each row fresh from the adapter,
 * and unreadDots counts the rows whose unread marker is visible. The list test reads all messages,
 * deletes one through a long click and a confirm dialog, and refreshes to show the delete held. It
 * then opens a message. The detail test opens a message by id and checks that the server's unread
 * count drops.
 */
package com.wj.fanxianbaobus;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wj.fanxianbaobus.ui.MsgDetailActivity;
import com.wj.fanxianbaobus.ui.MsgListActivity;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** Jobs 17 and 18: the message list, and reading one message. */
public class MsgTest extends AppTestBase {
    /**
     * Passing no recycled view makes the adapter build the row from its current data.
     */
    private static View row(ListView list, int row) {
        return list.getAdapter().getView(row, null, list);
    }

    private static int unreadDots(ListView list) {
        int dots = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (row(list, i).findViewById(R.id.v_is_read).getVisibility() == View.VISIBLE) dots++;
        }
        return dots;
    }

    @Test
    public void listReadsAllDeletesAndOpensAMessage() throws Exception {
        signIn();
        MsgListActivity msgs = open(MsgListActivity.class);
        PullToRefreshListView pull = (PullToRefreshListView) msgs.findViewById(R.id.lv_msg_list);
        ListView list = pull.getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("系统维护通知", rowText(list, 0, R.id.tv_msg_title));
        // Two of the three seeded messages start unread.
        assertEquals(2, unreadDots(list));

        // The right-hand title button marks every message read.
        click(msgs.findViewById(R.id.btn_right));
        waitFor(() -> unreadDots(list) == 0);

        // The long-click listener is called directly for position 1, and the confirm dialog's
        // positive button performs the delete.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        click(dialogView(R.id.btn_pos));
        waitFor(() -> list.getAdapter().getCount() == 2);
        // A refresh reloads from the server, so the count staying at two shows the delete was
        // stored there.
        pull.autoRefresh();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("订单结算", rowText(list, 1, R.id.tv_msg_title));

        list.performItemClick(null, 1, 1);
        Intent detail = nextStarted(msgs);
        assertEquals(MsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        MsgDetailActivity open = open(MsgDetailActivity.class, detail);
        waitFor(() -> text(open, R.id.tv_msg_title).equals("订单结算"));
    }

    @Test
    public void openedMessageIsShownUnderItsTypeAndMarkedRead() throws Exception {
        signIn();
        // The server counts two unread messages before the detail is opened.
        assertEquals(2, server.answer("api/Message/GetNewMessageCount", null));
        MsgDetailActivity detail = open(MsgDetailActivity.class,
                new Intent(App.getInstance(), MsgDetailActivity.class).putExtra("msgId", "120"));
        waitFor(() -> text(detail, R.id.tv_title).equals(detail.getString(R.string.system_notice)));
        assertEquals("系统维护通知", text(detail, R.id.tv_msg_title));
        assertEquals("本周六凌晨0点至2点系统维护，期间暂停提现。", text(detail, R.id.tv_msg_content));
        // Opening the message marks it read on the server, so the unread count goes from two to
        // one.
        waitFor(() -> Integer.valueOf(1).equals(server.answer("api/Message/GetNewMessageCount", Collections.emptyMap())));
    }
}
