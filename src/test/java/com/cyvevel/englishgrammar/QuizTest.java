/*
 * Drives QuizActivity on the "Noun Examples" file and QuizResultActivity on hand-built answers,
 * under Robolectric. An answer is a click on a RadioGroup child followed by submit. After the last
 * question the quiz finishes and starts the results screen, and summary() parses that screen's
 * "summary" extra back into QuizResultModel objects with Gson. The results screen is opened
 * straight from a Gson array, so it is tested apart from the quiz.
 */
package com.cyvevel.englishgrammar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyvevel.englishgrammar.model.QuizResultModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	private ActivityController<QuizActivity> openQuiz() {
		Intent intent = new Intent().putExtra("name", "Trial Questions/Noun Examples");
		return Robolectric.buildActivity(QuizActivity.class, intent).setup();
	}

	private String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void answer(QuizActivity quiz, int option) {
		((RadioGroup) quiz.findViewById(R.id.option_container)).getChildAt(option).performClick();
		quiz.findViewById(R.id.quiz_submit).performClick();
	}

	private QuizResultModel[] summary(QuizActivity quiz) {
		Intent results = shadowOf(quiz).getNextStartedActivity();
		assertEquals(QuizResultActivity.class.getName(), results.getComponent().getClassName());
		return new Gson().fromJson(results.getStringExtra("summary"), QuizResultModel[].class);
	}

	@Test
	public void quizKeepsEachAnswerThenOpensResults() {
		QuizActivity quiz = openQuiz().get();
		assertEquals("Find the noun", text(quiz, R.id.mainHeading));
		assertEquals("1/3", text(quiz, R.id.count));
		assertEquals("Which word is a noun?", text(quiz, R.id.question));
		RadioGroup options = (RadioGroup) quiz.findViewById(R.id.option_container);
		assertEquals(4, options.getChildCount());
		assertEquals("city", ((TextView) options.getChildAt(2)).getText().toString());
		// Submitting with no option chosen must leave the count at 1/3, so no answer is recorded.
		quiz.findViewById(R.id.quiz_submit).performClick();
		assertEquals("1/3", text(quiz, R.id.count));
		answer(quiz, 2);
		assertEquals("2/3", text(quiz, R.id.count));
		// Right after a submit the button is expected to be disabled while no option is chosen for
		// question 2.
		assertFalse(quiz.findViewById(R.id.quiz_submit).isEnabled());
		answer(quiz, 0);
		answer(quiz, 3);
		assertTrue(quiz.isFinishing());
		QuizResultModel[] answers = summary(quiz);
		assertEquals(3, answers.length);
		// The summary keeps question order. Option 2, "city", is right for question 1, and option
		// 0 gave "river", which is wrong for question 2.
		assertEquals("city", answers[0].getSubmittedAnswer());
		assertTrue(answers[0].isCorrect());
		assertEquals("river", answers[1].getSubmittedAnswer());
		assertFalse(answers[1].isCorrect());
		assertTrue(answers[2].isCorrect());
	}

	@Test
	public void timerKeepsAcrossPauseAndEndsQuizWithAnswersSoFar() {
		ActivityController<QuizActivity> controller = openQuiz();
		QuizActivity quiz = controller.get();
		TextView timer = (TextView) quiz.findViewById(R.id.timer);
		shadowOf(getMainLooper()).idle();
		// The countdown starts at 90 seconds, shown as hours, minutes and seconds.
		assertEquals("00:01:30", timer.getText().toString());
		answer(quiz, 2);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(29));
		// After 29 seconds it reads 1:01, and the text is not yet red.
		assertEquals("00:01:01", timer.getText().toString());
		assertTrue(timer.getCurrentTextColor() != Color.RED);
		controller.pause();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
		controller.resume();
		shadowOf(getMainLooper()).idle();
		// Sixty seconds pass while the quiz is paused, yet it still reads 00:01:01 after resume,
		// so the countdown holds during a pause.
		assertEquals("00:01:01", timer.getText().toString());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("00:01:00", timer.getText().toString());
		// At one minute left the timer text turns red.
		assertEquals(Color.RED, timer.getCurrentTextColor());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(quiz.isFinishing());
		// When the time runs out the quiz ends, and the summary holds only the one answer
		// submitted so far.
		assertEquals(1, summary(quiz).length);
	}

	private QuizResultActivity openResults(boolean... correct) {
		QuizResultModel[] answers = new QuizResultModel[correct.length];
		for (int i = 0; i < correct.length; i++) {
			answers[i] = new QuizResultModel();
			answers[i].setCorrect(correct[i]);
			answers[i].setSubmittedAnswer("answer " + i);
		}
		Intent intent = new Intent().putExtra("summary", new Gson().toJson(answers));
		return Robolectric.buildActivity(QuizResultActivity.class, intent).setup().get();
	}

	@Test
	public void resultsShowScoreMessageAndARowPerAnswer() {
		QuizResultActivity results = openResults(true, false, true);
		assertEquals("Score : 2/3", text(results, R.id.additional_item));
		assertEquals("Good one,keep it up", text(results, R.id.congrats_item));
		assertEquals(Color.GREEN, ((TextView) results.findViewById(R.id.congrats_item)).getCurrentTextColor());
		ListView list = (ListView) results.findViewById(R.id.result_list);
		// The list has four rows for three answers: row n shows answer n - 1, so row 0 holds no
		// answer.
		assertEquals(4, list.getAdapter().getCount());
		int[] icons = { R.drawable.ic_correct, R.drawable.ic_wrong };
		for (int row = 1; row <= 2; row++) {
			TextView answer = (TextView) list.getAdapter().getView(row, null, list)
					.findViewById(R.id.answer_item);
			assertEquals("answer " + (row - 1), answer.getText().toString());
			// The left drawable is the correct icon for a right answer and the wrong icon for a
			// wrong one.
			assertEquals(icons[row - 1], shadowOf(answer.getCompoundDrawables()[0]).getCreatedFromResId());
		}
	}

	@Test
	public void resultsUnderHalfOrEmptyAskToImprove() {
		// One correct answer out of three and an empty array both count as under half, so both get
		// the improve message and the red score. Zero answers gives "0/0" rather than failing.
		for (QuizResultActivity results : new QuizResultActivity[] { openResults(false, true, false), openResults() }) {
			assertEquals("Improve your knowledge.", text(results, R.id.congrats_item));
			assertEquals(Color.RED, ((TextView) results.findViewById(R.id.additional_item)).getCurrentTextColor());
		}
		assertEquals("Score : 0/0", text(openResults(), R.id.additional_item));
	}
}
