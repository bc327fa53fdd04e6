/*
 * Counts down on a background thread, passing each remaining second to a Handler that writes it
 * into the TextView and disables it; the count running out or stop() re-enables it.
 */
package com.wj.fanxianbaobus.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

public class CodeBtnTimer {

	private TextView mTvGetCode;
	private Context context;
	private boolean flag = true;

	/**
	 * Must run on a thread with a Looper, usually the main one: the no-argument Handler in the
	 * handler field is created during construction and binds to the current thread's Looper.
	 */
	public CodeBtnTimer(TextView tvGetCode, Context context) {
		this.mTvGetCode = tvGetCode;
		this.context = context;
	}

	public void start() {
		// A stop() before this start must not end the new count at once.
		flag = true;
		new Thread() {
			@Override
			public void run() {
				// time drops before each message, so the label shows 59 down to 0, a second apart,
				// and message 2 follows the final sleep.
				int time = 60;
				while (time > 0 && flag) {
					time--;
					Message msg = handler.obtainMessage();
					msg.what = 1;
					msg.obj = time;
					handler.sendMessage(msg);
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				handler.sendEmptyMessage(2);
			}
		}.start();
	}

	public void stop() {
		flag = false;
		handler.sendEmptyMessage(2);
	}

	// 1: show remaining seconds and disable the button, 2: reset the button
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				mTvGetCode.setText(msg.obj.toString() + "秒后获取");
				mTvGetCode.setEnabled(false);
				break;
			case 2:
				mTvGetCode.setText("获取验证码");
				mTvGetCode.setEnabled(true);
				break;
			}
		}
	};
}
