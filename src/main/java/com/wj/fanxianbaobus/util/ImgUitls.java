package com.wj.fanxianbaobus.util;

import android.widget.ImageView;

import com.wj.fanxianbaobus.R;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Each ImageOptions is built on first use and then reused for every later call of the same method.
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
						.setRadius((int) DensityUtil.dip2px(5))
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
	 * headImagOption is built once from the first headDp passed, so later calls with a different
	 * headDp keep the first size.
	 */
	public void displayHeadRoundImg(ImageView mIv, String url, int headDp) {
		if (headImagOption == null) {
			headImagOption = new ImageOptions.Builder()
					.setSize(DensityUtil.dip2px(headDp), DensityUtil
							.dip2px(headDp))
					.setRadius((int) DensityUtil.dip2px(5))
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


}
