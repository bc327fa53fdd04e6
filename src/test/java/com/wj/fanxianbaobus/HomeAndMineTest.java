package com.wj.fanxianbaobus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.wj.fanxianbaobus.ui.MainActivity;
import com.wj.fanxianbaobus.util.PathConfig;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4, 5 and 6: the shop and the version prompt, the mine tab, and a new avatar. */
public class HomeAndMineTest extends AppTestBase {
    @Test
    public void homeShowsTheShopAndOffersTheNewerVersion() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        waitFor(() -> text(main, R.id.tv_address).equals("杭州市西湖区文三路100号"));
        waitFor(() -> ((TextView) dialogView(R.id.txt_msg)).getText().toString().equals("优化提现体验，修复已知问题"));
        click(dialogView(R.id.btn_pos));
        Intent view = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(PathConfig.BASE_PATH + "download/fanxianbao-1.1.0.apk"), view.getData());
    }

    @Test
    public void mineShowsTheNicknameAndUnreadDotAndTakesANewAvatarFromTheAlbum() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.ll_my));
        waitFor(() -> text(main, R.id.tv_username).equals("幸福小馆"));
        waitFor(() -> main.findViewById(R.id.v_msg_notice).getVisibility() == View.VISIBLE);

        click(main.findViewById(R.id.iv_user_head));
        click(((ViewGroup) dialogView(R.id.lLayout_content)).getChildAt(1));
        Intent pick = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        pickPhoto(main, pick);
        waitFor(() -> !headImage().equals("upload/head.png"));
        try (InputStream stored = new URL(PathConfig.addImgBasePath(headImage())).openStream()) {
            assertTrue(stored.read() >= 0);
        }
    }

    private String headImage() {
        return ((JSONObject) server.answer("api/Merchant/GetMyDetails", Collections.emptyMap())).getString("HeadImage");
    }
}
