/*
 * Drives WebViewActivity under Robolectric's ShadowWebView, which runs no page: it checks the URL
 * given to loadUrl, calls onPageFinished by hand to see the injected script, then calls the
 * registered JavaScript object directly and reads the intent it starts.
 */
package com.wj.fanxianbaobus;

import android.content.Intent;
import android.webkit.WebView;

import com.imgelook.ShowWebImageActivity;
import com.wj.fanxianbaobus.ui.WebViewActivity;
import com.wj.fanxianbaobus.util.PathConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: a web page whose images open in the image viewer. */
public class WebViewTest extends AppTestBase {
    @Test
    public void pageLoadsAndItsImagesOpenTheViewer() throws Exception {
        WebViewActivity page = open(WebViewActivity.class, new Intent(App.getInstance(), WebViewActivity.class)
                .putExtra("title", "关于我们").putExtra("url", PathConfig.ABOUT_PATH));
        assertEquals("关于我们", text(page, R.id.tv_title));
        WebView web = (WebView) page.findViewById(R.id.wv_news_detail);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(PathConfig.ABOUT_PATH, shadow.getLastLoadedUrl());

        // The shadow never fires this callback itself, so after this call the last loaded URL is
        // the activity's injected javascript: URL, not the page.
        shadow.getWebViewClient().onPageFinished(web, PathConfig.ABOUT_PATH);
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(shadow.getLastLoadedUrl().contains("imagelistener.openImage"));

        // Calling openImage on the object the activity registered under imagelistener does what
        // the page's script would.
        WebViewActivity.JSobject images = (WebViewActivity.JSobject) shadow.getJavascriptInterface("imagelistener");
        images.openImage("upload/logo.png,http://127.0.0.1/b.png", 1);
        Intent viewer = nextStarted(page);
        assertEquals(ShowWebImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The expected extra is BASE_PATH put in front of the whole comma-joined argument.
        assertEquals(PathConfig.BASE_PATH + "upload/logo.png,http://127.0.0.1/b.png", viewer.getStringExtra("image_urls"));
        // Position 1 differs from the default 0, so a missing extra fails here.
        assertEquals(1, viewer.getIntExtra("position", 0));
    }
}
