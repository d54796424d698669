/*
 * Plays a GIF decoded into an android.graphics.Movie taken from the gif style attribute,
 * setMovieResource or setMovie. onMeasure shrinks the movie to fit the allowed size without
 * enlarging it, onLayout centres it, and onDraw draws the frame for currentTime. While the view is
 * not paused, each onDraw derives the frame from uptime since movieStartTime and requests another
 * draw if the view is visible. This redraw loop stops while the view is hidden and is restarted by
 * the visibility callbacks. setPaused freezes the frame and later resumes from it.
 */
package com.norratec.watch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.norratec.watch.R;

import java.io.IOException;
import java.io.InputStream;

@SuppressLint("NewApi")
public class GifMovieView extends View {
	private Movie movie;
	private int movieResId;
	private long movieStartTime;
	private float scale;
	private float offsetX;
	private float offsetY;
	private int movieHeight;
	private int movieWidth;
	private int currentTime = 0;
	private volatile boolean paused = false;
	private boolean visible = true;
	
	public GifMovieView(Context context) {
		this(context, null);
	}

	public GifMovieView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GifMovieView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs, defStyle);
	}

	@SuppressLint("NewApi")
    private void invalidateIfVisible() {
		if (visible) {
			// On API 16 and later the redraw waits for the next display frame; older versions
			// redraw through invalidate.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				postInvalidateOnAnimation();
			} else {
				invalidate();
			}
		}
	}

	@SuppressLint("NewApi")
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Draws through a software layer on API 11 and later.
			setLayerType(LAYER_TYPE_SOFTWARE, null);
		}

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GifMoviewView, defStyle, R.style.Widget_GifMoviewView);
		// A value of -1 means no gif attribute was set: movie stays null, so the view measures to
		// its suggested minimum and draws nothing.
		movieResId = a.getResourceId(R.styleable.GifMoviewView_gif, -1);
		paused = a.getBoolean(R.styleable.GifMoviewView_paused, false);
		a.recycle();

		if (movieResId != -1) {
			try (InputStream in = getResources().openRawResource(movieResId)) {
				movie = Movie.decodeStream(in);
			} catch (IOException e) {
				// only closing failed; the movie is already decoded
			}
		}
	}

	private void drawFrame(Canvas canvas) {
		movie.setTime(currentTime);
		canvas.save(Canvas.MATRIX_SAVE_FLAG);
		// Offsets are divided by scale because the canvas is scaled first: with scale 0.5 and
		// offsetX 40, the movie is drawn at 80, which lands at 40 on screen. save and restore keep
		// the scale from affecting later drawing.
		canvas.scale(scale, scale);
		movie.draw(canvas, offsetX / scale, offsetY / scale);
		canvas.restore();
	}

	private void updateTime() {
		long now = SystemClock.uptimeMillis();

		// Zero means not yet started, so the first animated draw sets the start time.
		if (movieStartTime == 0) {
			movieStartTime = now;
		}

		int dur = movie.duration();

		// A zero duration is replaced by 1000 ms so the modulo below cannot divide by zero.
		if (dur == 0) {
			dur = 1000;
		}
		// Gives the position within the loop: starting at 10000 with now at 12500 and a duration
		// of 1000 gives frame time 500.
		currentTime = (int) ((now - movieStartTime) % dur);
	}

	/**
	 * Returns the Movie object representing the GIF asset.
	 * 
	 * @return the Movie object
	 */
	public Movie getMovie() {
		return movie;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie != null) {
			if (!paused) {
				// Advancing the time and scheduling the next draw happen only when not paused; a
				// paused view draws the held frame once, so the loop stops.
				updateTime();
				drawFrame(canvas);
				invalidateIfVisible();
			} else {
				drawFrame(canvas);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Centres the scaled size stored by onMeasure: a 300 px wide view with a 200 px wide movie
		// gives offsetX 50.
		offsetX = (getWidth() - movieWidth) / 2.0f;
		offsetY = (getHeight() - movieHeight) / 2.0f;
		visible = getVisibility() == View.VISIBLE;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (movie != null) {
			int measureModeWidth = MeasureSpec.getMode(widthMeasureSpec);

			// These locals are the unscaled movie size; the fields set below keep the scaled size
			// for onLayout.
			int movieWidth = movie.width();
			int movieHeight = movie.height();
			float scaleW = 1.0f;
			float scaleH = 1.0f;

			// An UNSPECIFIED mode sets no limit, so that factor stays 1.
			if (measureModeWidth != MeasureSpec.UNSPECIFIED) {
				int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);

				if (movieWidth > maximumWidth) {
					scaleW = (float) movieWidth / maximumWidth;
				}
			}

			int measureModeHeight = MeasureSpec.getMode(heightMeasureSpec);

			if (measureModeHeight != MeasureSpec.UNSPECIFIED) {
				int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);

				if (movieHeight > maximumHeight) {
					scaleH = (float) movieHeight / maximumHeight;
				}
			}

			// The larger shrink factor wins and both factors are at least 1, so the aspect ratio
			// is kept and the movie is never enlarged. A 400x200 movie limited to 200x200 gives
			// factors 2 and 1, scale 0.5, and a measured size of 200x100.
			scale = 1.0f / Math.max(scaleW, scaleH);
			this.movieWidth = (int) (movieWidth * scale);
			this.movieHeight = (int) (movieHeight * scale);
			setMeasuredDimension(this.movieWidth, this.movieHeight);
		} else {
			setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
		}
	}

	@SuppressLint("NewApi")
    @Override
	public void onScreenStateChanged(int screenState) {
		super.onScreenStateChanged(screenState);
		// Each visibility callback updates visible and calls invalidateIfVisible, which restarts
		// the draw loop that onDraw stopped while the view was hidden.
		visible = screenState == SCREEN_STATE_ON;
		invalidateIfVisible();
	}

	@SuppressLint("NewApi")
    @Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		visible = visibility == View.VISIBLE;
		invalidateIfVisible();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		visible = visibility == View.VISIBLE;
		invalidateIfVisible();
	}

	public void setMovie(Movie movie) {
		this.movie = movie;
		// A new movie may have other dimensions, so a new measure and layout pass is requested.
		requestLayout();
	}

	/**
	 * Sets a new resource id to refer to the GIF asset.
	 * 
	 * @param movieResId
	 *            the resource id of the GIF asset
	 */
	public void setMovieResource(int movieResId) {
		this.movieResId = movieResId;
		try (InputStream in = getResources().openRawResource(this.movieResId)) {
			movie = Movie.decodeStream(in);
		} catch (IOException e) {
			// only closing failed; the movie is already decoded
		}
		requestLayout();
	}

	public void setMovieTime(int time) {
		// Holds only while paused; while playing, the next onDraw recomputes currentTime from the
		// clock.
		currentTime = time;
		invalidate();
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
		if (!paused) {
			// Backdates the start by the held frame time so playback resumes from it: paused at
			// 300 and resumed at uptime 50000 sets the start to 49700, so the next frame is 300
			// plus the time elapsed since.
			movieStartTime = SystemClock.uptimeMillis() - currentTime;
		}
		invalidate();
	}

}
