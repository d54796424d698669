/*
 * Vertical letter index drawn in equal rows. setLetters supplies the letters; a touch picks the
 * row under the finger, shows that letter in the optional bubble text view, and asks the attached
 * list's adapter, if it is a SectionIndexer, where that letter's section starts. Lifting or
 * cancelling hides the bubble.
 */
package com.norratec.watch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.norratec.watch.R;

/**
 * 字母索引条：触摸字母时在浮动文本中显示该字母，并把列表滚动到该字母的分组
 */
public class SideBar extends View {

	private char[] letters = new char[0];
	private ListView listView;
	private TextView textView;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(context.getResources().getColor(R.color.text333));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public void setLetters(char[] letters) {
		this.letters = letters;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With no letters there is nothing to pick, and false lets the touch pass on.
		if (letters.length == 0) {
			return false;
		}
		// With 26 letters on a 520 px bar, y=105 gives 5.25, so index 5; clamping keeps drags
		// beyond either end on the first or last letter.
		int index = (int) (event.getY() / getHeight() * letters.length);
		index = Math.max(0, Math.min(letters.length - 1, index));
		final char letter = letters[index];
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
			return true;
		}
		if (textView != null) {
			textView.setVisibility(View.VISIBLE);
			textView.setText(String.valueOf(letter));
		}
		if (listView != null) {
			ListAdapter adapter = listView.getAdapter();
			int headers = 0;
			if (adapter instanceof HeaderViewListAdapter) {
				headers = ((HeaderViewListAdapter) adapter).getHeadersCount();
				adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
			}
			if (adapter instanceof SectionIndexer) {
				// The char itself is passed as the section index, so the adapter must accept char
				// codes ('A' is 65).
				final int position = ((SectionIndexer) adapter).getPositionForSection(letter);
				if (position != -1) {
					// Header views shift list positions, so their count is added back after
					// unwrapping.
					listView.setSelection(position + headers);
				}
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (letters.length == 0) {
			return;
		}
		final float rowHeight = getHeight() / (float) letters.length;
		for (int i = 0; i < letters.length; i++) {
			// Baseline is row centre minus half of ascent plus descent, centring each glyph in its
			// row.
			canvas.drawText(String.valueOf(letters[i]), getWidth() / 2f, rowHeight * (i + 0.5f) - (paint.ascent() + paint.descent()) / 2, paint);
		}
	}
}
