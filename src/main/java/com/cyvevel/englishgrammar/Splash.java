/*
 * Shows a brief title screen. onCreate sets each of the three title words in a custom asset font,
 * with its first letter enlarged to 1.5 times. It then posts a delayed Runnable that opens
 * GrammarHome after two seconds and finishes the splash. onDestroy clears the handler so the
 * pending Runnable cannot start the home screen after the splash is gone.
 */
package com.cyvevel.englishgrammar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Window;
import android.widget.TextView;

public class Splash extends Activity {
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// This must come before setContentView, because requesting a window feature after the
		// content is set throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		String s1 = "ENGLISH";
		String s2 = "GRAMMAR";
		String s3 = "NOW";

		SpannableString ss1 = new SpannableString(s1);
		// The span covers index 0 up to 1 exclusive, so only the first letter grows, e.g. the "E"
		// of "ENGLISH".
		ss1.setSpan(new RelativeSizeSpan(1.5f), 0, 1, 0);

		SpannableString ss2 = new SpannableString(s2);
		ss2.setSpan(new RelativeSizeSpan(1.5f), 0, 1, 0);

		SpannableString ss3 = new SpannableString(s3);
		ss3.setSpan(new RelativeSizeSpan(1.5f), 0, 1, 0);

		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/LEGASNM_.TTF");

		TextView myTextView1 = (TextView) findViewById(R.id.englishText);
		myTextView1.setText(ss1);
		myTextView1.setTypeface(typeface);
		
		TextView myTextView2 = (TextView) findViewById(R.id.grammarText);
		myTextView2.setTypeface(typeface);
		myTextView2.setText(ss2);
		
		TextView myTextView3 = (TextView) findViewById(R.id.nowText);
		myTextView3.setTypeface(typeface);
		myTextView3.setText(ss3);

		handler = new Handler();
		// Runs 2000 ms after onCreate unless the splash is destroyed first. finish() removes the
		// splash from the back stack, so Back from home does not return here.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(Splash.this, GrammarHome.class);
				startActivity(intent);
				finish();
			}
		}, 2000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}
}
