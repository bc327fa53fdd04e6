/*
 * Covers the home tab, the mine tab and the fragments' reply handlers inside MainActivity. The
 * home test waits for the shop address, then for the version dialog, and follows its download
 * button to a view intent for the APK under BASE_PATH. The mine test checks the nickname and the
 * unread dot, then picks a new avatar from the album. It confirms the upload by reading the
 * server's stored HeadImage and fetching that image. The last test destroys the activity first and
 * then calls the fragments' onSuccess directly with replies of each request code.
 */
package com.wj.fanxianbaobus;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wj.fanxianbaobus.ui.MainActivity;
import com.wj.fanxianbaobus.ui.frag.HomeFrag;
import com.wj.fanxianbaobus.ui.frag.MineFrag;
import com.wj.fanxianbaobus.util.PathConfig;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4, 5 and 6: the shop and the version prompt, the mine tab, and a new avatar. */
public class HomeAndMineTest extends AppTestBase {
    @Test
    public void homeShowsTheShopAndOffersTheNewerVersion() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        // The address comes from the shop details the home tab loads from the test server.
        waitFor(() -> text(main, R.id.tv_address).equals("杭州市西湖区文三路100号"));
        // The version dialog only appears once the version check replies; its message is the
        // server's release note.
        waitFor(() -> ((TextView) dialogView(R.id.txt_msg)).getText().toString().equals("优化提现体验，修复已知问题"));
        // The positive button has to start a view intent for the newer APK's download URL.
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
        // The dot is shown because the server reports unread messages.
        waitFor(() -> main.findViewById(R.id.v_msg_notice).getVisibility() == View.VISIBLE);

        click(main.findViewById(R.id.iv_user_head));
        // Child 1 of the chooser is the album entry, which the ACTION_PICK check below confirms.
        click(((ViewGroup) dialogView(R.id.lLayout_content)).getChildAt(1));
        Intent pick = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        pickPhoto(main, pick);
        // The server's stored head image path changes from its seeded value only after the upload
        // has finished.
        waitFor(() -> !headImage().equals("upload/head.png"));
        // Fetches the uploaded file through addImgBasePath to confirm the app sent the photo
        // scaled down to 800 pixels wide.
        try (InputStream stored = new URL(PathConfig.addImgBasePath(headImage())).openStream()) {
            assertEquals("the album photo is uploaded scaled down", 800, ImageIO.read(stored).getWidth());
        }
    }

    @Test
    public void repliesThatComeAfterTheTabsAreGoneAreDropped() throws Exception {
        // The returned controller has both the home and the mine fragments attached, so each can
        // be found by its class name.
        ActivityController<MainActivity> controller = mainOnTheMineTab();
        FragmentManager tabs = controller.get().getSupportFragmentManager();
        HomeFrag home = (HomeFrag) tabs.findFragmentByTag(HomeFrag.class.getName());
        MineFrag mine = (MineFrag) tabs.findFragmentByTag(MineFrag.class.getName());
        // The activity is destroyed before any reply is delivered, so the handlers below run with
        // their fragments detached; the test passes if none of them throws.
        controller.pause().stop().destroy();
        String shop = JSON.toJSONString(server.answer("api/Merchant/GetMyDetails", Collections.emptyMap()));
        // The second argument picks the reply handler: codes 1 and 2 on home, and 1, 3 and 4 on
        // mine. Code 3 gets a null body and code 4 a bare "2".
        home.onSuccess(shop, 1);
        home.onSuccess(JSON.toJSONString(server.answer("api/Common/GetAndroidVersion", Collections.emptyMap())), 2);
        mine.onSuccess(shop, 1);
        mine.onSuccess(null, 3);
        mine.onSuccess("2", 4);
    }

    /**
     * Reads the head image path straight from the server's answer to the shop details endpoint,
     * not from the app's screens.
     */
    private String headImage() {
        return ((JSONObject) server.answer("api/Merchant/GetMyDetails", Collections.emptyMap())).getString("HeadImage");
    }
}
