/*
 * Runs a timed multiple-choice quiz read from a JSON asset and hands the answers to
 * QuizResultActivity. onCreate picks the asset file from the "name" extra through
 * getDataFromAssets, parses it with Gson into QuestionsModel, shows the first question via
 * quizAddQuestion and starts one countdown for the whole quiz. Each submit stores a
 * QuizResultModel in quizResultModels at the current index and advances. The last submit, or the
 * timer running out, serializes that list as JSON into the "summary" extra and closes this screen.
 * pauseSeconds carries the remaining time across onPause and onResume, where the timer is
 * cancelled and then recreated.
 */
package com.cyvevel.englishgrammar;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyvevel.englishgrammar.model.QuestionsModel;
import com.cyvevel.englishgrammar.model.QuizResultModel;
import com.cyvevel.englishgrammar.utils.DeviceConnectivity;
import com.cyvevel.englishgrammar.utils.Utils;
import com.cyvevel.englishgrammar.views.TypefaceSpan;
import com.appbrain.AppBrainBanner;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class QuizActivity extends ActionBarActivity {

	private TextView questionCount;
	private TextView timer, question;
	private RadioGroup radioGroup;
	private QuestionsModel mQuestion;
	private Typeface typeface;
	/**
	 * Holds one result per answered question, indexed like the questions, and is serialized as the
	 * result summary.
	 */
	private ArrayList<QuizResultModel> quizResultModels;
	Animation animFadein;

	private CountDownTimer mCountDownTimer;
	private static final int MILLIS_PER_SECOND = 1000;
	private static final int SECONDS_PER_QUESTION = 30;
	/**
	 * Remaining whole seconds from the latest tick, used by onResume to restart the countdown.
	 */
	long pauseSeconds;
	/**
	 * currentPosition is the index of the question on screen; lastPosition is the index of the last
	 * question.
	 */
	int currentPosition = 0, lastPosition = 0;
	/**
	 * Asset path of the question file chosen in getDataFromAssets.
	 */
	String tag=null;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz_window);
		Utils.ApplySingleFont(this, findViewById(R.id.quiz_root),
				"fonts/sans_oldface_regular.ttf");
		String path = getIntent().getStringExtra("name");
		final AppBrainBanner appBrainBanner = (AppBrainBanner) findViewById(R.id.advt_container);
		appBrainBanner.requestAd();
		// The title is the folder name after "Trial Questions/", e.g. "Trial Questions/Noun
		// Examples" shows "Noun Examples".
		SpannableString mSpannableString = new SpannableString(path.replace(
				"Trial Questions/", ""));

		mSpannableString.setSpan(new TypefaceSpan(this,
				"sans_oldface_regular.ttf"), 0, mSpannableString.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		getSupportActionBar().setIcon(R.drawable.ic_action_icon);
		getSupportActionBar().setTitle(mSpannableString);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		questionCount = (TextView) findViewById(R.id.count);
		timer = (TextView) findViewById(R.id.timer);

		quizResultModels = new ArrayList<QuizResultModel>();

		String data = getDataFromAssets(path);
		Gson gson = new Gson();
		mQuestion = gson.fromJson(data, QuestionsModel.class);

		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/sans_oldface_regular.ttf");
		// Index of the final question; e.g. 10 questions give 9, which decides when a submit ends
		// the quiz.
		lastPosition = mQuestion.getQuestions().size() - 1;

		question = (TextView) findViewById(R.id.question);
		radioGroup = (RadioGroup) findViewById(R.id.option_container);

		quizAddQuestion();
		// One timer covers the whole quiz at 30 seconds per question, e.g. 10 questions give 300
		// seconds.
		startTimer(mQuestion.getQuestions().size() * SECONDS_PER_QUESTION);
		TextView mainHeading = (TextView) findViewById(R.id.mainHeading);
		mainHeading.setText(mQuestion.getMainHeading());
		final Button button = (Button) findViewById(R.id.quiz_submit);

		// Submit is enabled only while some option is checked; quizAddQuestion clears the check
		// for each new question.
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup radioGroup,
							int checkedId) {
						if (checkedId != -1)
							button.setEnabled(true);
						else
							button.setEnabled(false);
					}
				});
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int radioID = radioGroup.getCheckedRadioButtonId();
				// Before the last question, a submit records the answer and moves on; with nothing
				// checked it does nothing.
				if (currentPosition < lastPosition) {
					if (radioID != -1) {
						int submittedPosition;
						QuizResultModel quizResultModel = new QuizResultModel();
						quizResultModel.setId(radioGroup
								.getCheckedRadioButtonId());
						quizResultModel.setQuestion(mQuestion.Sub.get(
								currentPosition).getQuestion());

						String[] options = mQuestion.getQuestions()
								.get(currentPosition).optns.split(",");
						// The checked button's id indexes the comma-separated optns list, and the
						// number found there picks the recorded option text: with optns "2,1,3,4"
						// and button 0 checked, options[0] is "2", so optionB is recorded.
						submittedPosition = Integer.parseInt(options[radioID]);
						switch (submittedPosition) {
						case 1:
							quizResultModel
									.setSubmittedAnswer(mQuestion.Sub.get(
											currentPosition).optionA);
							quizResultModel.setCorrectAnswer((mQuestion.Sub
									.get(currentPosition)).getAnswer());
							break;
						case 2:
							quizResultModel
									.setSubmittedAnswer(mQuestion.Sub.get(
											currentPosition).optionB);
							quizResultModel.setCorrectAnswer((mQuestion.Sub
									.get(currentPosition)).getAnswer());
							break;
						case 3:
							quizResultModel
									.setSubmittedAnswer(mQuestion.Sub.get(
											currentPosition).optionC);
							quizResultModel.setCorrectAnswer((mQuestion.Sub
									.get(currentPosition)).getAnswer());
							break;
						case 4:
							quizResultModel
									.setSubmittedAnswer(mQuestion.Sub.get(
											currentPosition).optionD);
							quizResultModel.setCorrectAnswer((mQuestion.Sub
									.get(currentPosition)).getAnswer());
							break;
						}
						// This is stored one above the number taken from optns, so that example's
						// 2 is saved as 3.
						quizResultModel.setSubmittedPosition(submittedPosition + 1);
						// Correctness compares the button index plus one with the numeric answer:
						// button 2 matches answer "3".
						if ((radioID + 1) == Integer
								.parseInt(mQuestion.Sub.get(currentPosition)
										.getAnswer())) {

							quizResultModel.setCorrect(true);
						} else {
							quizResultModel.setCorrect(false);
						}
						// Keeps one entry per question index. add only works while currentPosition
						// equals the list size, which holds because the index grows by one per
						// submit.
						if (currentPosition < quizResultModels.size()) {
							quizResultModels.set(currentPosition,
									quizResultModel);
						} else {
							quizResultModels.add(currentPosition,
									quizResultModel);
						}

						// The index advances before redrawing, since quizAddQuestion reads
						// currentPosition for the text, options and counter.
						currentPosition++;
						quizAddQuestion();

					}

				} else {
					// The final answer is recorded only at the last index of Sub; otherwise the
					// user is asked to choose an option.
					if (currentPosition == (mQuestion.Sub.size() - 1)) {

						int submittedPosition;
						QuizResultModel quizResultModel = new QuizResultModel();
						quizResultModel.setId(radioGroup
								.getCheckedRadioButtonId());
						quizResultModel.setQuestion(mQuestion.Sub.get(
								currentPosition).getQuestion());
						String[] options = mQuestion.getQuestions()
								.get(currentPosition).optns.split(",");
						submittedPosition = Integer.parseInt(options[radioID]);
						quizResultModel.setSubmittedPosition(submittedPosition + 1);
						switch (submittedPosition) {
						case 1:
							quizResultModel
									.setSubmittedAnswer(mQuestion.Sub.get(
											currentPosition).optionA);
							quizResultModel.setCorrectAnswer((mQuestion.Sub
									.get(currentPosition)).getAnswer());
							break;
						case 2:
							quizResultModel
									.setSubmittedAnswer(mQuestion.Sub.get(
											currentPosition).optionB);
							quizResultModel.setCorrectAnswer((mQuestion.Sub
									.get(currentPosition)).getAnswer());
							break;
						case 3:
							quizResultModel
									.setSubmittedAnswer(mQuestion.Sub.get(
											currentPosition).optionC);
							quizResultModel.setCorrectAnswer((mQuestion.Sub
									.get(currentPosition)).getAnswer());
							break;
						case 4:
							quizResultModel
									.setSubmittedAnswer(mQuestion.Sub.get(
											currentPosition).optionD);
							quizResultModel.setCorrectAnswer((mQuestion.Sub
									.get(currentPosition)).getAnswer());
							break;
						}

						if ((radioID + 1) == Integer
								.parseInt(mQuestion.Sub.get(currentPosition)
										.getAnswer())) {

							quizResultModel.setCorrect(true);
						} else {
							quizResultModel.setCorrect(false);
						}

						// The same one-slot-per-index rule as above applies, so the final answer
						// lands at the last index before the list is sent.
						if (currentPosition < quizResultModels.size()) {
							quizResultModels.set(currentPosition,
									quizResultModel);
						} else {
							quizResultModels.add(currentPosition,
									quizResultModel);
						}

						// Finishing first keeps this quiz off the back stack; the result screen
						// gets every recorded answer as a JSON list under "summary".
						finish();
						Intent i = new Intent(QuizActivity.this,
								QuizResultActivity.class);

						i.putExtra("summary",
								new Gson().toJson(quizResultModels));

						startActivity(i);

					} else {

						DeviceConnectivity.showMessage(QuizActivity.this,
								"Please select an Option.");
					}
				}

			}

		});

	}

	/**
	 * Redraws the screen for currentPosition: the counter, the question text and one radio button
	 * per entry in optns.
	 */
	private void quizAddQuestion() {

		// The counter is one-based, e.g. index 2 of 10 shows "3/10".
		questionCount.setText("" + (currentPosition + 1) + "/"
				+ mQuestion.getQuestions().size());
		// The old options are removed and the check is cleared, so no answer carries into the new
		// question and the listener sees -1 and disables submit.
		radioGroup.removeAllViews();
		radioGroup.clearCheck();
		question.setText(mQuestion.getQuestions().get(currentPosition)
				.getQuestion());
		String[] options = mQuestion.getQuestions().get(currentPosition).optns
				.split(",");
		// Only the number of optns entries matters here; the labels come from optionA to optionD
		// in order, and indexes above 3 match no case and add no button.
		for (int i = 0; i < options.length; i++) {

			RadioButton radioButton = new RadioButton(this);
			radioButton.setPadding(10, 10, 10, 10);
			radioButton.setTypeface(typeface);

			Drawable img = getResources().getDrawable(R.drawable.radio_selector);
			radioButton.setCompoundDrawablesWithIntrinsicBounds(img, null,
					null, null);
			radioButton.setCompoundDrawablePadding(10);
			// Hides the platform radio circle; the selector drawable on the left shows the checked
			// state instead.
			radioButton.setButtonDrawable(android.R.color.transparent);
			// The id equals the option index, which onClick uses both to index optns and, plus
			// one, to compare with the answer.
			radioButton.setId(i);
			switch (i) {
			case 0:
				radioButton.setText(mQuestion.getQuestions()
						.get(currentPosition).getOptionA());
				radioGroup.addView(radioButton);
				break;
			case 1:
				radioButton.setText(mQuestion.getQuestions()
						.get(currentPosition).getOptionB());
				radioGroup.addView(radioButton);
				break;
			case 2:
				radioButton.setText(mQuestion.getQuestions()
						.get(currentPosition).getOptionC());
				radioGroup.addView(radioButton);
				break;
			case 3:
				radioButton.setText(mQuestion.getQuestions()
						.get(currentPosition).getOptionD());
				radioGroup.addView(radioButton);
				break;
			}
		}

	}

	/**
	 * Replaces mCountDownTimer with a new timer of seconds × 1000 ms that ticks once a second;
	 * onPause and onStop cancel the previous one.
	 */
	private void startTimer(final long seconds) {
		mCountDownTimer = new CountDownTimer(seconds
				* MILLIS_PER_SECOND, MILLIS_PER_SECOND) {

			@Override
			public void onTick(final long millisUntilFinished) {

				// Whole seconds left, rounded up: the full time shows first, 00:00:00 only at the end.
				final long seconds = (millisUntilFinished + MILLIS_PER_SECOND - 1)
						/ MILLIS_PER_SECOND;
				// With 29,500 ms left this stores 30, so a resume restarts with 30 seconds.
				pauseSeconds = seconds;
				runOnUiThread(new Runnable() {

					@Override
					public void run() {

						// The text turns red from the last minute on, i.e. at or below 60,000 ms.
						if (millisUntilFinished <= TimeUnit.MINUTES.toMillis(1)) {
							timer.setTextColor(Color.RED);
						}
						// The time is shown as 00:minutes:seconds, e.g. 150 seconds gives
						// "00:02:30".
						timer.setText("00:"
								+ String.format("%02d", seconds
										/ 60)
								+ ":"
								+ String.format("%02d", seconds
										% 60));
					}

				});
			}

			@Override
			public void onFinish() {

				// When time is up, the answers recorded so far, possibly fewer than the questions,
				// go to the result screen the same way as after a final submit.
				timer.setText("00:00:00");
				finish();
				Intent i = new Intent(QuizActivity.this,
						QuizResultActivity.class);

				i.putExtra("summary", new Gson().toJson(quizResultModels));

				startActivity(i);

			}
		};
		mCountDownTimer.start();

	}

	@Override
	public void onPause() {
		super.onPause();

		// Cancelling stops the clock while the screen is hidden; pauseSeconds keeps the remaining
		// time.
		if (mCountDownTimer != null)
			mCountDownTimer.cancel();
	}

	@Override
	public void onResume() {
		super.onResume();
		// pauseSeconds is 0 until a tick records it, so nothing restarts before then; with 1
		// second or less left the timer is not restarted either.
		if (pauseSeconds > 1)
			startTimer(pauseSeconds);
	}

	@Override
	public void onStop() {
		super.onStop();

		// This is the same cancellation as in onPause; the null check covers a stop before any
		// timer exists.
		if (mCountDownTimer != null)
			mCountDownTimer.cancel();
	}

	/**
	 * Maps each known quiz folder to the question file inside it and returns the whole file as a
	 * string, or null when reading fails.
	 */
	private String getDataFromAssets(String path) {
		String json = null;
		try {
			if (path.equalsIgnoreCase("Trial Questions/Active Or Passive Voice Examples")) {
				tag = path + "/passive active voice.txt";
			} else if (path
					.equalsIgnoreCase("Trial Questions/Adjective Examples")) {
				tag = path + "/adjective.txt";
			} else if (path
					.equalsIgnoreCase("Trial Questions/Adverb Examples")) {
				tag = path + "/adverbs.txt";
			} else if (path
					.equalsIgnoreCase("Trial Questions/Articles Examples")) {
				tag = path + "/articles.txt";
			} else if (path
					.equalsIgnoreCase("Trial Questions/Auxillary Verbs Examples")) {
				tag = path + "/auxillary verbs.txt";
			} else if (path
					.equalsIgnoreCase("Trial Questions/Conjunction Examples")) {
				tag = path + "/conjections.txt";
			} else if (path.equalsIgnoreCase("Trial Questions/Determiners Examples")) {
				tag = path + "/Determiners.txt";
			} else if (path.equalsIgnoreCase("Trial Questions/Idioms Examples")) {
				tag = path + "/idioms.txt";
			} else if (path.equalsIgnoreCase("Trial Questions/Interjection Examples")) {
				tag = path + "/Interjunction.txt";
			} else if (path.equalsIgnoreCase("Trial Questions/Noun Examples")) {
				tag = path + "/Noun.txt";
			} else if (path.equalsIgnoreCase("Trial Questions/Phrases Examples")) {
				tag = path + "/phrase.txt";
			} else if (path.equalsIgnoreCase("Trial Questions/Preposition Examples")) {
				tag = path + "/Prepositions.txt";
			} else if (path.equalsIgnoreCase("Trial Questions/Pronoun Examples")) {
				tag = path + "/pronouns.txt";
			} else if (path.equalsIgnoreCase("Trial Questions/Question Tag Examples")) {
				tag = path + "/question tag.txt";
			} else if (path
					.equalsIgnoreCase("Trial Questions/Relative Clauses Examples")) {
				tag = path + "/Relative Clause.txt";
			} else if (path.equalsIgnoreCase("Trial Questions/Reported Speech Examples")) {
				tag = path + "/reported speech.txt";
			} else if (path.equalsIgnoreCase("Trial Questions/Tenses Examples")) {
				tag = path + "/Tenses.txt";
			} else if (path
					.equalsIgnoreCase("Trial Questions/Verb Examples")) {
				tag = path + "/verbs.txt";
			}
			// The asset is read into one buffer sized by available() and decoded with the platform
			// default charset.
			InputStream is = getAssets().open(tag);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return json;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			// The Up arrow ends the quiz without opening the result screen.
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
