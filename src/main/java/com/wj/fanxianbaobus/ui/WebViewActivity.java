/*
 * Shows a web page whose title and address come from the starting Intent, and opens its images in
 * a separate viewer. Network images stay blocked while the page loads and are released in
 * onPageFinished, which then runs the script read from the imageload.js asset. Page scripts reach
 * openImage through the object registered as imagelistener. openImage turns the comma-separated
 * image paths into full addresses and starts ShowWebImageActivity with them and the tapped index.
 */
package com.wj.fanxianbaobus.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.imgelook.ShowWebImageActivity;
import com.wj.fanxianbaobus.R;
import com.wj.fanxianbaobus.base.FanXianBaseActivity;
import com.wj.fanxianbaobus.util.PathConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class WebViewActivity extends FanXianBaseActivity {
    private WebView mWvContent;
    private boolean showShare;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        findView();

        initBackBtn();
        setTitle(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        mWvContent.loadUrl(url);
    }

    private void findView() {
        mWvContent = (WebView) findViewById(R.id.wv_news_detail);

        mWvContent.getSettings().setSupportZoom(true);
        mWvContent.getSettings().setBlockNetworkImage(true); //最先，阻止网络图片加载
        mWvContent.getSettings().setDefaultFontSize(15);
        mWvContent.getSettings().setJavaScriptEnabled(true);

        mWvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript in the loaded page sees JSobject under the name imagelistener, and only its
        // methods marked @JavascriptInterface can be called.
        mWvContent.addJavascriptInterface(new JSobject(this), "imagelistener");

        mWvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                mWvContent.getSettings().setBlockNetworkImage(false);//最后，放开网络图片加载
                // Runs after every finished load, so the asset script is applied again to each
                // page that finishes.
                addImageClickListner();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    /**
     * 从 assets 读取 imageload.js 并在 WebView 中执行
     */
    private void addImageClickListner() {
        // A missing or unreadable asset yields an empty string, which skips the loadUrl call.
        String imageloadJS = getFromAssets("imageload.js");
        if (!TextUtils.isEmpty(imageloadJS)) {
            mWvContent.loadUrl(imageloadJS);
        }
    }

    private String getFromAssets(String fileName) {
        String result = "";
        try (InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            // readLine drops line endings and the lines are joined with nothing between them, so
            // the asset text reaches loadUrl as a single line.
            while ((line = bufReader.readLine()) != null)
                result += line;
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity goes, so it releases its resources.
        mWvContent.destroy();
        super.onDestroy();
    }

    public class JSobject {

        private Context context;

        public JSobject(Context context) {
            super();
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String object, int position) {
            // Each path that does not start with "http" gets PathConfig.BASE_PATH prepended. For
            // "a.jpg,b.jpg" the result is BASE_PATH + "a.jpg," + BASE_PATH + "b.jpg" once the
            // trailing comma is removed.
            String[] paths = object.split(",");
            StringBuffer sb = new StringBuffer();
            if (paths != null) {
                for (String s : paths) {
                    if (!s.startsWith("http")) {
                        s = PathConfig.BASE_PATH + s;
                    }
                    sb.append(s + ",");
                }
            }
            // If split yields no parts, as for a string of only commas, sb stays empty and the
            // original string is passed on unchanged.
            if (sb.toString() != null && sb.toString().length() > 0) {
                object =
                        sb.toString().substring(0, sb.toString().length() - 1);
            }
            Intent intent = new Intent();
            // The viewer receives the joined path list under image_urls and the tapped index under
            // position.
            intent.putExtra("image_urls", object);
            intent.putExtra("position", position);
            intent.setClass(context, ShowWebImageActivity.class);
            context.startActivity(intent);
        }
    }

}
