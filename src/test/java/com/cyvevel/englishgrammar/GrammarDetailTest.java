/*
 * Runs GrammarDetailActivity under Robolectric with a "name" extra shaped like the one the home
 * screen sends. It checks the title, the tab labels and the HTML each page loads. Tab labels are
 * read as the TextViews inside the tab strip's first child, and a page's content is the last
 * loadDataWithBaseURL call that the shadow WebView recorded. The expected values depend on the
 * assets, such as grammar/Nouns holding 1_Definition.html and 2_Kinds.html.
 */
package com.cyvevel.englishgrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GrammarDetailTest {

	private GrammarDetailActivity open(String name) {
		Intent intent = new Intent().putExtra("name", name);
		return Robolectric.buildActivity(GrammarDetailActivity.class, intent).setup().get();
	}

	private String tabTitle(GrammarDetailActivity activity, int tab) {
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
		return ((TextView) tabs.getChildAt(tab)).getText().toString();
	}

	private ShadowWebView.LoadDataWithBaseURL loadedPage(GrammarDetailActivity activity, int page) {
		// Fragments are taken in the order the fragment manager lists them, so page 1 is the
		// fragment of the second tab.
		Fragment fragment = activity.getSupportFragmentManager().getFragments().get(page);
		return shadowOf((WebView) fragment.getView()).getLastLoadDataWithBaseURL();
	}

	@Test
	public void topicShowsTitleTabsInFileOrderAndPages() {
		GrammarDetailActivity activity = open("grammar/Nouns");
		assertEquals("Nouns", activity.getSupportActionBar().getTitle().toString());
		assertEquals("DEFINITION", tabTitle(activity, 0));
		assertEquals("KINDS", tabTitle(activity, 1));
		ShadowWebView.LoadDataWithBaseURL loaded = loadedPage(activity, 1);
		assertEquals("file:///android_asset/grammar/Nouns/2_Kinds.html", loaded.baseUrl);
		assertTrue(loaded.data.startsWith("<h2>Kinds of nouns</h2>"));
		// Pressing the action bar's home item is expected to finish this activity rather than
		// start another.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pageKeepsItsFileWhenRecreated() {
		Intent intent = new Intent().putExtra("name", "grammar/Nouns");
		// recreate() destroys and rebuilds the activity, as on rotation, so this checks that the
		// restored page fragment still points at its first file.
		GrammarDetailActivity activity = Robolectric.buildActivity(GrammarDetailActivity.class,
				intent).setup().recreate().get();
		ShadowWebView.LoadDataWithBaseURL loaded = loadedPage(activity, 0);
		assertEquals("file:///android_asset/grammar/Nouns/1_Definition.html", loaded.baseUrl);
		assertTrue(loaded.data.startsWith("<h2>Nouns</h2>"));
	}

	@Test
	public void tenseShowsTitleAndTabs() {
		GrammarDetailActivity activity = open("Tenses/Simple Present");
		assertEquals("Simple Present", activity.getSupportActionBar().getTitle().toString());
		assertEquals("DEFINITION", tabTitle(activity, 0));
		assertEquals("NEGATIVES", tabTitle(activity, 1));
	}
}
