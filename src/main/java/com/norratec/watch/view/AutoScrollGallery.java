/*
 * Shows a swiping row of image pages built from URLs, with optional indicator dots and a Timer
 * that runs AutoScrollTask. initGallery must be called first: it stores the inputs and inflates
 * one page per URL. It also attaches GalleryAdapter, registers this class as click, touch and
 * selection listener, draws the dots and picks a start position. Adapter positions are folded onto
 * page indices by position modulo page count, so currentPosition, the dots and click reports all
 * use page indices. Touching pauses the timer and lifting or cancelling restarts it.
 */
package com.norratec.watch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norratec.watch.BaseActivity;
import com.norratec.watch.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 自动滚动代码相册
 * 
 */
@SuppressLint("ClickableViewAccessibility")
public class AutoScrollGallery extends Gallery implements View.OnTouchListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemSelectedListener {

	public AutoScrollGallery(Context context) {
		super(context);
	}

	public AutoScrollGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoScrollGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * True only when the finger ends more than 50 px right of where it started: a start of 100 and
	 * end of 160 gives true, while an end of 140 or any leftward move gives false.
	 */
	private boolean isSwipeRight(MotionEvent e1, MotionEvent e2){
		return e2.getX()>e1.getX()+50;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Each fling becomes one D-pad key press, so a rightward swipe steps to the previous item
		// and any other fling to the next. super.onFling is never called, so the Gallery's own
		// fling cannot jump several items.
		onKeyDown(isSwipeRight(e1, e2) ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (itemClickListener != null) {
			// Reports the folded page index kept by onItemSelected, not the raw adapter position
			// passed in.
			itemClickListener.onImageClick(currentPosition);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// With 3 pages, adapter position 497 gives page 2. The views list must already be set by
		// initGallery here, or this line throws NullPointerException.
		currentPosition = position % views.size();
		if (indicatorLayout != null && views.size() > 1) {
			// Clears the previously highlighted dot before highlighting the new one. This is
			// skipped when there is no indicator layout or only one page, because then there are
			// no dots.
			indicatorLayout.getChildAt(lastIndicatorPosition).setBackgroundResource(normalIndicatorRes);
			indicatorLayout.getChildAt(currentPosition).setBackgroundResource(selectedIndicatorRes);
			lastIndicatorPosition = currentPosition;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any press or move stops the timer so its task does not run during a touch; UP or CANCEL
		// restarts it. Returning false lets the Gallery still handle the touch itself.
		if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
			startAutoScroll();
		} else {
			stopAutoScroll();
		}
		return false;
	}

	public void stopAutoScroll() {
		if (timer != null) {
			// A cancelled Timer cannot be scheduled again, so it is dropped and startAutoScroll
			// creates a new one.
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Holds one inflated page per image; its size is the modulus for positions and the dot count,
	 * and it decides whether the timer may run.
	 */
	List<View> views;
	private List<String> imageUrls;
	private List<Integer> imageResIds;
	private int autoScrollInterval;
	private int normalIndicatorRes;
	private int selectedIndicatorRes;
	private LinearLayout indicatorLayout;
	private int currentPosition = 0;
	/**
	 * Starts at 0 to match the first dot highlighted by updateIndicators.
	 */
	private int lastIndicatorPosition = 0;
	private Timer timer;
	private BaseActivity activity;
	private ImageIndexListener itemClickListener;

	@SuppressLint("HandlerLeak")
	Handler handler = new GalleryHandler(this);
	Drawable placeholderDrawable = null;

	@SuppressWarnings("deprecation")
	private void initImages() {
		views = new ArrayList<View>();
		// Only one page is built unless there are at least two URLs. With imageUrls null or empty,
		// that page shows the placeholder.
		int size = 1;
		if (imageUrls != null && imageUrls.size() > 1) {
			size = imageUrls.size();
		}
		// One placeholder is decoded per initialisation and shared by every page while loading, on
		// failure and for empty URLs.
		Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.noimg);
		placeholderDrawable = new BitmapDrawable(bm);
		// Loaded images are cached in memory and on disk and rotated according to their EXIF data.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		        .cacheInMemory(true)
		        .cacheOnDisk(true)
		        .considerExifParams(true)
		        .showImageOnFail(placeholderDrawable)
		        .showImageOnLoading(placeholderDrawable)
		        .build();
		ImageLoadListener loadListener = new ImageLoadListener(this);

		for (int i = 0; i < size; i++) {
			View view = View.inflate(activity, R.layout.item_scroll_image, null);
			view.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
			ImageView iv = (ImageView) view.findViewById(R.id.imageView);
			if (imageUrls == null || imageUrls.isEmpty()) {
				iv.setImageDrawable(placeholderDrawable);
			} else {
				// Index i stays in range because size equals the list size here, or 1 when the
				// list holds a single URL.
				String url = imageUrls.get(i);
				if (!TextUtils.isEmpty(url)) {
					ImageLoader.getInstance().displayImage(url, iv, options, loadListener);
				} else {
					iv.setImageDrawable(placeholderDrawable);
				}
			}
			views.add(view);
		}
	}

	private void updateIndicators() {
		// With a single page the container is collapsed to zero height instead of showing one dot.
		if (indicatorLayout != null && views.size() < 2) {
			indicatorLayout.getLayoutParams().height = 0;
		} else if (indicatorLayout != null) {
			// Cleared first so calling initGallery again does not append a second set of dots.
			indicatorLayout.removeAllViews();
			// Dot size comes from the container's layout height: a height of 20 px gives 14 px
			// square dots with 6 px margins on the left and right.
			int dotWidth = (int) (indicatorLayout.getLayoutParams().height * 0.7);
			int dotPadding = (int) (indicatorLayout.getLayoutParams().height * 0.3);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(dotWidth, dotWidth);
			param.setMargins(dotPadding, 0, dotPadding, 0);
			for (int i = 0; i < views.size(); i++) {
				View itemView = new View(activity);
				itemView.setLayoutParams(param);
				itemView.setBackgroundResource(normalIndicatorRes);
				indicatorLayout.addView(itemView);
			}
			// The first dot starts highlighted, matching page 0 picked by the initial selection.
			indicatorLayout.getChildAt(0).setBackgroundResource(selectedIndicatorRes);
		}
	}

	/**
	 * 展示代码相册
	 * 
	 * @param activity 父视图
	 * @param imageUrls 图片Urls列表
	 * @param imageResIds 图片ResId列表
	 * @param autoScrollInterval 自动滚动间隔时间 毫秒
	 * @param indicatorLayout 指示点容器
	 * @param normalIndicatorRes 普通指示点图片资源
	 * @param selectedIndicatorRes 选中指示点图片资源
	 */
	@SuppressWarnings("deprecation")
    public void initGallery(BaseActivity activity, List<String> imageUrls,
			List<Integer> imageResIds, int autoScrollInterval,
			LinearLayout indicatorLayout, int normalIndicatorRes,
			int selectedIndicatorRes) {
		// Fields are set before initImages, which reads activity and imageUrls.
		this.activity = activity;
		this.imageUrls = imageUrls;
		this.imageResIds = imageResIds;
		this.autoScrollInterval = autoScrollInterval;
		this.indicatorLayout = indicatorLayout;
		this.selectedIndicatorRes = selectedIndicatorRes;
		this.normalIndicatorRes = normalIndicatorRes;

		initImages();
		// The adapter is attached only after the pages are built.
		setAdapter(new GalleryAdapter(this));
		setOnItemClickListener(this);
		setOnTouchListener(this);
		setOnItemSelectedListener(this);
		setSoundEffectsEnabled(false);
		setAnimationDuration(700);
		// Unselected neighbours stay fully opaque and pages touch with no gap; each step animates
		// for 700 ms.
		setUnselectedAlpha(1f);
		setSpacing(0);
		// Dots exist before the first selection callback, which some hosts deliver at once.
		updateIndicators();
		// Rounds half the adapter count down to a multiple of the page count so the start folds to
		// page 0. For example, a count of 1000 with 3 pages gives 1000/2 = 500, 500/3 = 166 and
		// 166*3 = 498, and 498 % 3 = 0.
		setSelection(getCount() / 2 / views.size() * views.size());
		setFocusableInTouchMode(true);
		startAutoScroll();
	}

	public void startAutoScroll() {
		// The null check prevents a second timer on repeated calls such as every touch release. A
		// single page or a non-positive interval never starts one.
		if (timer == null && views.size() > 1 && autoScrollInterval > 0) {// 多于1张图片需要滚动
			timer = new Timer();
			// The first run waits one full interval, then it repeats at that interval.
			timer.schedule(new AutoScrollTask(this), autoScrollInterval, autoScrollInterval);
		}
	}

	public void setMyOnItemClickListener(ImageIndexListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
}
