package com.wj.fanxianbaobus.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.wj.fanxianbaobus.R;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import java.io.IOException;
import java.io.InputStream;

/**
 * Each ImageOptions is built on first use and then reused for every later call of the same method
 * (for the head image, of the same size).
 */
public class ImgUitls {
	public static ImgUitls imgUitls;

	private ImgUitls() {
	}

	public static ImgUitls get() {
		if (imgUitls == null) {
			imgUitls = new ImgUitls();
		}
		return imgUitls;
	}

	private ImageOptions detailOption;
	public void displayDetailImg(ImageView mIv, String url) {
		if (detailOption == null) {
			detailOption = new ImageOptions.Builder()
					.setCrop(true)
					.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
					.setLoadingDrawableId(R.drawable.default_long_pic)
					.setFailureDrawableId(R.drawable.default_long_pic)
					.setUseMemCache(true).setIgnoreGif(false).build();
		}
		x.image().bind(mIv, url, detailOption);
	}
	
	private ImageOptions listOption;
	public void displayListImg(ImageView mIv, String url) {
		if (listOption == null) {
			listOption = new ImageOptions.Builder()
					.setCrop(true)
					.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
					.setLoadingDrawableId(R.drawable.default_ret_pic)
					.setFailureDrawableId(R.drawable.default_ret_pic)
					.setUseMemCache(true).setIgnoreGif(false).build();
		}
		x.image().bind(mIv, url, listOption);
	}
	
		private ImageOptions roundImagOption;
		public void displayRoundImg(ImageView mIv, String url) {
			if (roundImagOption == null) {
				roundImagOption = new ImageOptions.Builder()
						.setRadius(DensityUtil.dip2px(5))
						.setCrop(true)
						.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
						.setLoadingDrawableId(R.drawable.default_ret_pic)
						.setFailureDrawableId(R.drawable.default_ret_pic)
						.setUseMemCache(true)
						.setIgnoreGif(false).build();
			}
			x.image().bind(mIv, url, roundImagOption);
	
	}

	private ImageOptions headImagOption;
	/**
	 * headImagOption is built again whenever headDp differs from the size it was built for.
	 */
	public void displayHeadRoundImg(ImageView mIv, String url, int headDp) {
		if (headImagOption == null || headImagOption.getWidth() != DensityUtil.dip2px(headDp)) {
			headImagOption = new ImageOptions.Builder()
					.setSize(DensityUtil.dip2px(headDp), DensityUtil
							.dip2px(headDp))
					.setRadius(DensityUtil.dip2px(5))
					.setCrop(true)
					.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
					.setLoadingDrawableId(R.drawable.toux_moren)
					.setFailureDrawableId(R.drawable.toux_moren)
					.setUseMemCache(true)
					.setIgnoreGif(false)
					.setCircular(true)
					.build();
		}
		x.image().bind(mIv, url, headImagOption);
	}

	/**
	 * Longest side, in pixels, below which a picked album image is no longer halved.
	 */
	private static final int SMALL_SIDE = 800;

	/**
	 * Decodes an image picked from the album, halved until its longest side is under twice
	 * SMALL_SIDE, as the camera path scales its shot down. Throws when it can't be read or decoded.
	 */
	public Bitmap getSmallBitmap(ContentResolver resolver, Uri uri) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(resolver, uri, options);
		options.inSampleSize = 1;
		while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= SMALL_SIDE) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = decode(resolver, uri, options);
		if (bitmap == null) {
			throw new IOException("not an image: " + uri);
		}
		return bitmap;
	}

	private static Bitmap decode(ContentResolver resolver, Uri uri, BitmapFactory.Options options) throws IOException {
		try (InputStream in = resolver.openInputStream(uri)) {
			return BitmapFactory.decodeStream(in, null, options);
		}
	}

}
