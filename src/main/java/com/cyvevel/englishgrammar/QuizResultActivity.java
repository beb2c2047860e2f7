/*
 * Shows the outcome of a finished quiz. onCreate decodes the "summary" intent extra from JSON into
 * a list of QuizResultModel, then counts the correct entries into markScored. That count drives
 * both the green or red verdict header and the "Score : x/y" line. The header is inflated on its
 * own and added to the JazzyListView before QuizSummaryAdapter is set, and the adapter draws one
 * row per question from the same list. The action bar's up button just finishes the activity.
 */
package com.cyvevel.englishgrammar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cyvevel.englishgrammar.adapters.QuizSummaryAdapter;
import com.cyvevel.englishgrammar.model.QuizResultModel;
import com.cyvevel.englishgrammar.views.TypefaceSpan;
import com.appbrain.AppBrainBanner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.twotoasters.jazzylistview.JazzyListView;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class QuizResultActivity extends ActionBarActivity {
	private int markScored;
	private ArrayList<QuizResultModel> resultModels;

	@Override
	@SuppressLint("InflateParams")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz_result);

		Intent intent = getIntent();
		String summary = intent.getStringExtra("summary");
		Gson gson = new Gson();
		Type type = new TypeToken<ArrayList<QuizResultModel>>() {
		}.getType();
		// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
		// QuizResultModel objects rather than untyped maps.
		resultModels = gson.fromJson(summary, type);
		
		AppBrainBanner adView = (AppBrainBanner) findViewById(R.id.advt_container);
		adView.requestAd();
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		JazzyListView listView = (JazzyListView) findViewById(R.id.result_list);
		QuizSummaryAdapter quizSummary = new QuizSummaryAdapter(this,
				resultModels);

		LayoutInflater inflater = QuizResultActivity.this
				.getLayoutInflater();
		View header = inflater.inflate(R.layout.list_summary_head,
				null, false);
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/sans_oldface_regular.ttf");
		TextView congratsText = (TextView) header
				.findViewById(R.id.congrats_item);
		TextView additionalText = (TextView) header
				.findViewById(R.id.additional_item);
		congratsText.setTypeface(typeface);
		additionalText.setTypeface(typeface);

		// markScored starts at 0 as a field default and is only incremented here, once per
		// onCreate. A recreated activity is a new instance, so the count is not doubled.
		for (int i = 0; i < resultModels.size(); i++) {
			if (resultModels.get(i).isCorrect())
				markScored++;
		}

		// Worked example: 7 correct of 10 gives 70.0 (green), 4 of 10 gives 40.0 (red), and
		// exactly 50.0 counts as green. An empty list gives 0/0 = NaN, and NaN >= 50 is false, so
		// it shows red.
		double percentage = ((double) markScored / resultModels.size()) * 100;

		SpannableString mSpannableString = new SpannableString("Quiz Result");

		// Writing the test as a negated >= rather than < 50 is what sends NaN to the red branch.
		if (!(percentage >= 50)) {
			congratsText.setTextColor(Color.RED);
			additionalText.setTextColor(Color.RED);
			congratsText.setText("Improve your knowledge.");
		} else {
			congratsText.setTextColor(Color.GREEN);
			additionalText.setTextColor(Color.GREEN);
			congratsText.setText("Good one,keep it up");
		}

		mSpannableString.setSpan(new TypefaceSpan(this,
				"sans_oldface_regular.ttf"), 0,
				mSpannableString.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		getSupportActionBar().setIcon(R.drawable.ic_action_icon);
		getSupportActionBar().setTitle(mSpannableString);
		additionalText.setText("Score : " + markScored + "/"
				+ resultModels.size());
		// The header is added before setAdapter because older ListView versions accept headers
		// only before an adapter is set. It occupies position 0, so question rows start at
		// position 1.
		listView.addHeaderView(header);

		listView.setAdapter(quizSummary);
		listView.setTransitionEffect(12);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// finish() returns to whichever activity launched this one rather than to a fixed
			// parent.
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
