/*
 * Supplies the fixed titles for three lists: grammar categories, tenses and example question sets.
 * Each call builds and returns a new ArrayList, so a caller can change its copy without affecting
 * later calls. Insertion order is the order of the returned list, and the first two lists both
 * begin with "Introduction".
 */
package com.cyvevel.englishgrammar.data;

import java.util.ArrayList;

public class CategoryListContents {
	/**
	 * Returns 27 entries, alphabetical after "Introduction". Index follows insertion order, so
	 * inserting an entry in the middle shifts the index of every entry after it.
	 */
	public static ArrayList<String> getAllCategory() {
		ArrayList<String> categories = new ArrayList<String>();
		categories.add("Introduction");
		categories.add("Active Or Passive Voice");
		categories.add("Adjectives");
		categories.add("Adverbs");
		categories.add("Articles");
		categories.add("Auxiliary Verbs");
		categories.add("Common English Errors");
		categories.add("Conditionals");
		categories.add("Conjunctions");
		categories.add("Determiners");
		categories.add("Had better");
		categories.add("Idioms");
		categories.add("Interjections");
		categories.add("Nouns");
		categories.add("Phrases");
		categories.add("Plurals");
		categories.add("Prepositions");
		categories.add("Pronouns");
		categories.add("Quantifiers");
		categories.add("Question Tags");
		categories.add("Reported Speech");
		categories.add("Type of sentence");
		categories.add("Use of Shall");
		categories.add("Use of Should");
		categories.add("Use of Wish");
		categories.add("Used to");
		categories.add("Verbs");
		return categories;
	}

	/**
	 * Returns 13 entries: the introduction, then simple, perfect, continuous and perfect
	 * continuous forms for present, past and future in turn.
	 */
	public static ArrayList<String> getAllTenses() {
		ArrayList<String> categories = new ArrayList<String>();
		categories.add("Introduction");
		categories.add("Simple Present");
		categories.add("Present Perfect");
		categories.add("Present Continuous");
		categories.add("Present Perfect Continuous");
		categories.add("Simple Past");
		categories.add("Past Perfect");
		categories.add("Past Continuous");
		categories.add("Past Perfect Continuous");
		categories.add("Simple Future");
		categories.add("Future Perfect");
		categories.add("Future Continuous");
		categories.add("Future Perfect Continuous");
		return categories;

	}
	
	/**
	 * Returns 18 entries with no introduction, so index 0 here is already a topic, unlike in the
	 * other two lists.
	 */
	public static ArrayList<String> getAllTrialQuestions(){
		ArrayList<String> categories = new ArrayList<String>();
		categories.add("Active Or Passive Voice Examples");
		categories.add("Adjective Examples");
		categories.add("Adverb Examples");
		categories.add("Articles Examples");
		categories.add("Auxillary Verbs Examples");
		categories.add("Conjunction Examples");
		categories.add("Determiners Examples");
		categories.add("Idioms Examples");
		categories.add("Interjection Examples");
		categories.add("Noun Examples");
		categories.add("Phrases Examples");
		categories.add("Preposition Examples");
		categories.add("Pronoun Examples");
		categories.add("Question Tag Examples");
		categories.add("Relative Clauses Examples");
		categories.add("Reported Speech Examples");
		categories.add("Tenses Examples");
		categories.add("Verb Examples");
		return categories;
	}
}
