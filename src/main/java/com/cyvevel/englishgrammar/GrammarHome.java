/*
 * Builds the home screen as a ViewPager of three ListViews with a PagerSlidingTabStrip above it.
 * onCreate sets the font on the tabs and on the action-bar title, then gives the pager a
 * ListPagerAdapter and binds the strip last, because the strip reads its tab count and titles from
 * the pager's adapter. Each page fills its list from CategoryListContents by position, and a tap
 * starts the next screen with the tapped label prefixed by that page's folder.
 */
package com.cyvevel.englishgrammar;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.astuetz.PagerSlidingTabStrip;
import com.cyvevel.englishgrammar.data.CategoryListContents;
import com.cyvevel.englishgrammar.views.TypefaceSpan;

import java.util.ArrayList;

/**
 * Home screen: one tab per list of CategoryListContents. A pick opens its screen with the
 * "name" extra set to the list's asset folder and the label.
 */
public class GrammarHome extends ActionBarActivity {

	/**
	 * TITLES and FOLDERS pair up by index, so position 1 gives the tab "TENSES" and the folder
	 * "Tenses/". Their order must also match the position branches in instantiateItem and the
	 * position == 2 quiz check.
	 */
	private static final String[] TITLES = { "GRAMMAR", "TENSES",
			"TRIAL QUESTIONS" };
	private static final String[] FOLDERS = { "grammar/", "Tenses/",
			"Trial Questions/" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grammar_detail);
		PagerSlidingTabStrip slidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/sans_oldface_regular.ttf");
		slidingTabStrip.setTypeface(typeface, Typeface.BOLD);
		SpannableString mSpannableString = new SpannableString(
				getString(R.string.app_name));
		// The span runs from 0 to the title's length, so every character takes the font. The name
		// has no "fonts/" prefix here because TypefaceSpan adds it.
		mSpannableString.setSpan(new TypefaceSpan(this,
				"sans_oldface_regular.ttf"), 0, mSpannableString.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getSupportActionBar().setIcon(R.drawable.ic_action_icon);
		getSupportActionBar().setTitle(mSpannableString);
		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(new ListPagerAdapter());
		slidingTabStrip.setViewPager(viewPager);
	}

	public class ListPagerAdapter extends PagerAdapter {

		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}

		@Override
		public int getCount() {
			return TITLES.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			final ArrayList<String> labels;
			if (position == 0) {
				labels = CategoryListContents.getAllCategory();
			} else if (position == 1) {
				labels = CategoryListContents.getAllTenses();
			} else {
				labels = CategoryListContents.getAllTrialQuestions();
			}
			ListView listView = new ListView(GrammarHome.this);
			listView.setAdapter(new ArrayAdapter<String>(GrammarHome.this,
					android.R.layout.simple_list_item_1, labels));
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int item, long id) {
					// Trial questions open a quiz; grammar topics and tenses open their pages.
					Intent intent = new Intent(GrammarHome.this,
							position == 2 ? QuizActivity.class
									: GrammarDetailActivity.class);
					// The label comes from the same list the row shows. For example, tapping
					// "Simple Present" on tab 1 sends "Tenses/Simple Present".
					intent.putExtra("name", FOLDERS[position] + labels.get(item));
					startActivity(intent);
				}
			});
			// The ListView itself is the page's key object. That is why isViewFromObject compares
			// by identity and destroyItem can remove the object as a view.
			container.addView(listView);
			return listView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
