package com.cyvevel.englishgrammar.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.InputStream;

public class GrammarContentFragment extends Fragment {

	private WebView webView;
	Context context;
	String filePath;

	public GrammarContentFragment() {

	}

	/**
	 * When the system recreates this fragment it uses the no-argument constructor, which leaves
	 * context and filePath null.
	 */
	public GrammarContentFragment(Context ctx, String filePath) {
		this.context = ctx;
		this.filePath = filePath;
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			webView = new WebView(this.getActivity());
			String contents = readFile(filePath);
			// Using the asset path as the base URL lets relative links and images in the HTML
			// resolve inside the assets folder.
			webView.loadDataWithBaseURL("file:///android_asset/" + filePath,
					contents, "text/html", "utf-8", null);

		} catch (Exception e) {
			System.out.println("Exception......");
		}

		return webView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		webView.removeAllViews();
		webView.setVisibility(View.GONE);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		webView.removeAllViews();
		webView.setVisibility(View.GONE);
	}

	/**
	 * Returns the asset's text, or an empty string if opening or reading fails. Doubled slashes
	 * are collapsed first. Bytes are decoded with the platform default charset.
	 */
	public String readFile(String filename) {
		String cur_str = "";
		String cur_folder = filename;
		try {
			if (cur_folder.contains("//"))
				cur_folder = cur_folder.replace("//", "/");
			InputStream stream = context.getAssets().open(cur_folder);
			int siz = stream.available();
			byte[] buffer = new byte[siz];
			stream.read(buffer);
			cur_str = new String(buffer);
			stream.close();
		} catch (Exception localException) {
		}

		return cur_str;
	}
}
