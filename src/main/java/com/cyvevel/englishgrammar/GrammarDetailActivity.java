/*
 * Shows one grammar topic as swipeable tabbed pages, where the "name" extra is an asset folder and
 * each file in it becomes one page. onCreate sets the action bar title from the folder name and
 * lists the folder's files into data. Only then does it attach the adapter, which turns each file
 * into a GrammarContentFragment given the path folder/file and builds each tab title from the file
 * name. The tab strip is bound to the pager last, so it reads titles from the filled adapter.
 */
package com.cyvevel.englishgrammar;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.MenuItem;

import com.cyvevel.englishgrammar.fragments.GrammarContentFragment;
import com.astuetz.PagerSlidingTabStrip;
import com.cyvevel.englishgrammar.views.TypefaceSpan;

import java.util.ArrayList;

public class GrammarDetailActivity extends ActionBarActivity {

	private PagerSlidingTabStrip slidingTabStrip;
	private ViewPager viewPager;
	private MyPagerAdapter adapter;
	private String name;
	private String[] fileNames;
	ArrayList<String> data = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grammar_detail);
		slidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/sans_oldface_regular.ttf");
		slidingTabStrip.setTypeface(typeface, Typeface.BOLD);
		viewPager = (ViewPager) findViewById(R.id.pager);
		adapter = new MyPagerAdapter(getSupportFragmentManager());
		name = getIntent().getStringExtra("name");
		SpannableString mSpannableString;
		// The title drops the "grammar/" prefix; any other name has "Tenses/" removed instead,
		// e.g. "Tenses/Past" shows as "Past".
		if (name.startsWith("grammar/")) {
			mSpannableString = new SpannableString(name.replace("grammar/", ""));
		} else {
			mSpannableString = new SpannableString(name.replace("Tenses/", ""));
		}
		mSpannableString.setSpan(new TypefaceSpan(this,
				"sans_oldface_regular.ttf"), 0, mSpannableString.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getSupportActionBar().setIcon(R.drawable.ic_action_icon);
		getSupportActionBar().setTitle(mSpannableString);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// set the values in data array.
		AssetManager am = getResources().getAssets();
		try {
			fileNames = am.list(name);
		} catch (Exception e) {
		}
		// data must be filled before setAdapter below, since getCount and getPageTitle read it.
		for (String fileName : fileNames) {
			data.add(fileName);
		}
		viewPager.setAdapter(adapter);
		// 4 dp is converted to pixels for the current screen density.
		int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		viewPager.setPageMargin(pageMargin);
		slidingTabStrip.setViewPager(viewPager);
	}

	public class MyPagerAdapter extends FragmentPagerAdapter {
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		// Tab title: file name without its two-character prefix and extension
		@Override
		public CharSequence getPageTitle(int position) {

			String title = "";
			// For example "01noun.txt" becomes "NOUN": the characters from index 2 up to the last
			// dot, upper-cased.
			title = (data.get(position).substring(2,
					data.get(position).lastIndexOf(".")))
					.toUpperCase();
			return title;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		// Returns the fragment to display for that page
		@Override
		public Fragment getItem(int position) {

			// The fragment receives the full asset path, e.g. name "grammar/Nouns" and file
			// "01a.txt" give "grammar/Nouns/01a.txt".
			return new GrammarContentFragment(GrammarDetailActivity.this, name
					+ "/" + data.get(position));

		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The Up arrow closes this screen rather than navigating to a declared parent.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
