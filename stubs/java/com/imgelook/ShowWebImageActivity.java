package com.imgelook;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import org.xutils.x;

/**
 * Stand-in for the image viewer library's screen: shows the image at the "position" extra out of
 * the comma-separated "image_urls" extra.
 */
public class ShowWebImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] urls = getIntent().getStringExtra("image_urls").split(",");
        int position = getIntent().getIntExtra("position", 0);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(image);
        x.image().bind(image, urls[Math.max(0, Math.min(position, urls.length - 1))]);
    }
}
