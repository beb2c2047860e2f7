/*
 * Holds one quiz file once it is parsed into fields: a heading and its list of questions, which
 * are read back through the getters.
 */
package com.cyvevel.englishgrammar.model;

import java.util.ArrayList;

/**
 * The Gson form of one quiz file: its heading and its questions under "Sub".
 */
public class QuestionsModel {

	private String mainHeading;
	/**
	 * Gson matches JSON keys to field names, private fields included, so this field must keep its
	 * exact name, capital S too.
	 */
	public ArrayList<Question> Sub;

	public String getMainHeading() {
		return mainHeading;
	}

	public ArrayList<Question> getQuestions() {
		return Sub;
	}

	/**
	 * One question; optns lists the option numbers ("1,2,3,4") and answer is the 1-based number
	 * of the right option.
	 */
	public static class Question {
		private String question;
		private String answer;
		public String optns, optionA, optionB, optionC, optionD;

		public String getQuestion() {
			return question;
		}

		public String getAnswer() {
			return answer;
		}

		public String getOptionA() {
			return optionA;
		}

		public String getOptionB() {
			return optionB;
		}

		public String getOptionC() {
			return optionC;
		}

		public String getOptionD() {
			return optionD;
		}
	}
}
