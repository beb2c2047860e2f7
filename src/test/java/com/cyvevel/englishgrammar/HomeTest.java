/*
 * Checks the entry flow under Robolectric: that the splash screen hands over on time, and that
 * each home list starts the right screen with the right "name" extra. Time moves only when the
 * test advances the main looper.
 */
package com.cyvevel.englishgrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void splashOpensHomeAfterTwoSeconds() {
		Splash splash = Robolectric.setupActivity(Splash.class);
		assertEquals("ENGLISH", ((TextView) splash.findViewById(R.id.englishText)).getText().toString());
		assertEquals("NOW", ((TextView) splash.findViewById(R.id.nowText)).getText().toString());
		// Advancing 1900 ms and then 100 more brackets a two-second delay: nothing has started
		// just before it, and the home screen starts right at it.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(GrammarHome.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void eachListOpensItsScreenWithTheName() {
		GrammarHome home = Robolectric.setupActivity(GrammarHome.class);
		ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
		pager.setCurrentItem(1, false);
		shadowOf(getMainLooper()).idle();
		// Showing page 1 makes the pager keep its neighbours 0 and 2 as well, so all three lists
		// exist as children.
		assertEquals(3, pager.getChildCount());
		// The expected names are indexed by list size because child order need not follow tab
		// order: 27 rows means grammar, 13 means tenses and 18 means trial questions.
		String[] expected = new String[28];
		expected[27] = "grammar/Verbs";
		expected[13] = "Tenses/Simple Present";
		expected[18] = "Trial Questions/Noun Examples";
		for (int i = 0; i < 3; i++) {
			ListView list = (ListView) pager.getChildAt(i);
			int count = list.getAdapter().getCount();
			// For example, a 13-row list clicked at position 1 must send "Tenses/Simple Present".
			// Any size other than 27 or 13 is treated as the quiz list and clicked at position 9.
			int pick = count == 27 ? 26 : count == 13 ? 1 : 9;
			list.performItemClick(null, pick, 0);
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(expected[count], started.getStringExtra("name"));
			assertEquals(count == 18 ? QuizActivity.class.getName()
					: GrammarDetailActivity.class.getName(), started.getComponent().getClassName());
		}
	}
}
