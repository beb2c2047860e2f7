package com.cyvevel.englishgrammar.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class GrammarContentFragment extends Fragment {

	private WebView webView;
	Context context;
	String filePath;

	public GrammarContentFragment() {

	}

	/**
	 * The path is also kept in the arguments, which the system hands back when it recreates this
	 * fragment through the no-argument constructor.
	 */
	public GrammarContentFragment(Context ctx, String filePath) {
		this.context = ctx;
		this.filePath = filePath;
		Bundle args = new Bundle();
		args.putString("filePath", filePath);
		setArguments(args);
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Both fields are refreshed here because after recreation only the no-argument constructor
		// ran, leaving them unset.
		context = getActivity();
		filePath = getArguments().getString("filePath");
		try {
			webView = new WebView(this.getActivity());
			String contents = readFile(filePath);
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
		if (webView != null) {
			webView.removeAllViews();
			webView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (webView != null) {
			webView.removeAllViews();
			webView.setVisibility(View.GONE);
			webView.destroy();
		}
	}

	public String readFile(String filename) {
		String cur_str = "";
		String path = filename;
		try {
			// Collapses doubled slashes: "a//b//c" becomes "a/b/c", while "///" becomes "//"
			// because replace works left to right without overlap.
			if (path.contains("//"))
				path = path.replace("//", "/");
			InputStream stream = context.getAssets().open(path);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int siz;
			while ((siz = stream.read(buffer)) != -1)
				bytes.write(buffer, 0, siz);
			// Bytes are decoded with the platform default charset. Any exception in the try leaves
			// cur_str as the initial "" and returns it.
			cur_str = new String(bytes.toByteArray());
			stream.close();
		} catch (Exception localException) {
		}

		return cur_str;
	}
}
