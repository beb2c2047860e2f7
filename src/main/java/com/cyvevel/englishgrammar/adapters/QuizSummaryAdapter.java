/*
 * Feeds the quiz result list to a ListView, one row per QuizResultModel, showing its question and
 * the submitted answer with a correct or wrong icon. Rows are recycled through the ViewHolder
 * stored in each view's tag, so layout lookups and font loading happen only when a new row is
 * inflated. The context must be an Activity, since the inflater is taken from it by cast.
 */
package com.cyvevel.englishgrammar.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvevel.englishgrammar.R;
import com.cyvevel.englishgrammar.model.QuizResultModel;

import java.util.ArrayList;

public class QuizSummaryAdapter extends BaseAdapter {

	Context context;
	ArrayList<QuizResultModel> resultModels;

	public QuizSummaryAdapter(Context ctx,
			ArrayList<QuizResultModel> resultModels) {
		this.context = ctx;
		this.resultModels = resultModels;
	}

	@Override
	public int getCount() {
		return resultModels.size();
	}

	@Override
	public Object getItem(int position) {
		return resultModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.list_summary, parent, false);
			holder = new ViewHolder();
			holder.questionItem = (TextView) convertView
					.findViewById(R.id.question_item);

			holder.answerItem = (TextView) convertView
					.findViewById(R.id.answer_item);

			holder.typeface = Typeface.createFromAsset(context.getAssets(),
					"fonts/sans_oldface_regular.ttf");

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The icon is set on every call, not only at inflation, because a recycled view still
		// carries the previous row's icon. The padding set here to 3 is overwritten by 10 two
		// lines below, so 10 is what shows.
		holder.answerItem.setCompoundDrawablePadding(3);
		if(resultModels.get(position).isCorrect()){
			holder.answerItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_correct, 0, 0, 0);
		}else{
			holder.answerItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wrong, 0, 0, 0);
		}
		holder.answerItem.setCompoundDrawablePadding(10);
		holder.questionItem.setText(resultModels.get(position).getQuestion());
		holder.answerItem.setText(resultModels.get(position)
				.getSubmittedAnswer());
		

		holder.questionItem.setTypeface(holder.typeface);
		return convertView;
	}

	static class ViewHolder {
		TextView questionItem;
		TextView answerItem;
		Typeface typeface;
	}
}
