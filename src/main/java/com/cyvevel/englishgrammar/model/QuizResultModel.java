/*
 * Holds one answer as a plain record. QuizActivity fills it through the setters, and after the
 * JSON trip the results screen reads the question, the chosen text and the correct flag.
 */
package com.cyvevel.englishgrammar.model;

/**
 * One answered quiz question, passed as JSON from QuizActivity to QuizResultActivity.
 */
public class QuizResultModel {

	/**
	 * The fields id, correctAnswer and submittedPosition have setters but no getters. Gson still
	 * writes and reads them, because it works on fields directly.
	 */
	private int id;
	private String question;
	private String submittedAnswer;
	private String correctAnswer;
	private int submittedPosition;
	private boolean correct;

	public void setId(int id) {
		this.id = id;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getSubmittedAnswer() {
		return submittedAnswer;
	}

	public void setSubmittedAnswer(String submittedAnswer) {
		this.submittedAnswer = submittedAnswer;
	}

	public void setCorrectAnswer(String correctAnswer) {
		this.correctAnswer = correctAnswer;
	}

	public void setSubmittedPosition(int submittedPosition) {
		this.submittedPosition = submittedPosition;
	}

	public boolean isCorrect() {
		return correct;
	}

	public void setCorrect(boolean correct) {
		this.correct = correct;
	}
}
