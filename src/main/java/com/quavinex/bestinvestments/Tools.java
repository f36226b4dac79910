package com.quavinex.bestinvestments;

import android.app.Activity;
import android.os.Bundle;

/** The tools screen. A page opened from here comes back here once on Back. */
public class Tools extends Activity {
	/** Set while a page opened from Tools should return to Tools; WebViewActivity clears it. */
	static boolean tools;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tools = true;
	}
}
