/*
 * Adapter for a pinned-section brand list whose rows are brand items, section titles or a paging
 * banner, chosen by each bean's type. The banner is fed from a second list set by setBrands:
 * buildPages slices it into grid pages of eight brands plus one indicator dot per page, and the
 * next bind of the banner row installs them. BrandGridAdapter, BrandGridItemClickListener and
 * BrandPageListener read this adapter's image options, context and dots, so buildPages must run
 * with brands before a banner row is bound.
 */
package com.norratec.watch.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norratec.watch.R;
import com.norratec.watch.bean.BrandBean;
import com.norratec.watch.util.DensityUtils;
import com.norratec.watch.view.NoScrollGridView;
import com.norratec.watch.view.PinnedSectionListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends BaseListAdapter<BrandBean> implements PinnedSectionListAdapter {
	
	/**
	 * Source of the banner pages only; the list rows come from items, which is a separate list.
	 */
	private List<BrandBean> brands;
	
	List<NoScrollGridView> gridViews;
	
	int pageCount;
	
	/**
	 * Number of brands on the first grid page, from 0 to 8; it decides the pager height when there
	 * is just one page.
	 */
	int firstPageCount = 0;
	
	BannerPagerAdapter pagerAdapter;
	
	List<RelativeLayout> dotViews;
	
	DisplayImageOptions imageOptions;
	
	public BrandAdapter(Context context, List<BrandBean> brands) {
		super(context, brands);
		// Replaces the static default drawable shared with every other adapter; it is the
		// placeholder while logos load, when they fail and when a brand has no logo URL.
		Bitmap defaultBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_draw_bg);
    	defaultDrawable = new BitmapDrawable(defaultBmp);

		imageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.showImageOnFail(defaultDrawable)
			.showImageOnLoading(defaultDrawable)
			.build();
	}

	public void buildPages() {
		// With a null or empty brand list nothing changes, so the previous pages, dots and pager
		// adapter stay in place.
		if (brands != null && brands.size() > 0) {
			// one grid page per 8 brands, plus one indicator dot per page; the banner row is
			// built again from them on its next bind
			pagerAdapter = null;
			firstPageCount = 0;
			gridViews = new ArrayList<NoScrollGridView>();
			// Ceiling division by eight: 19 brands give (19 + 7) / 8 = 3 pages holding 8, 8 and 3
			// brands, while exactly 8 brands give 1 page.
			pageCount = (brands.size() + 7)/8;
			for (int i = 0; i < pageCount; i++) {
				List data = new ArrayList();
				// The end index is the smaller of (i + 1) * 8 and the brand count, so the last
				// page takes only the brands that are left.
				for (int j = i * 8; j < (brands.size() > (i + 1) * 8 ? (i + 1) * 8 :
					brands.size()); j++) {
					data.add(brands.get(j));
					// Counts the brands on page 0, up to 8.
					if (i == 0) {
						firstPageCount++;
					}
				}
				NoScrollGridView gridView = (NoScrollGridView) View.inflate(context, R.layout.adapter_brand_grid, null);
				gridView.setAdapter(new BrandGridAdapter(this, context, data));
				gridViews.add(gridView);
				// The listener gets this page's own sub-list, so a clicked position indexes within
				// the page.
				gridView.setOnItemClickListener(new BrandGridItemClickListener(this, data));
			}
			
			// Each dot is a 7 dp square, and every dot after the first sits 7 dp to the right of
			// its neighbour.
			int dotSize = DensityUtils.dipToPx(context, 7);
			dotViews = new ArrayList<RelativeLayout>();
			for (int i = 0; i < gridViews.size(); i++) {
				RelativeLayout rl = new RelativeLayout(context);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
				if (i != 0) {
					lp.leftMargin = dotSize;
				}
				rl.setLayoutParams(lp);
				dotViews.add(rl);
			}
		}
	}
	
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 1;
	}
	
	public void setBrands(List<BrandBean> brands) {
		this.brands = brands;
	}
	
	@Override
	public int getViewTypeCount() {
		// Three row kinds, 0 brand item, 1 section title and 2 banner; this must cover every value
		// getItemViewType returns.
		return 3;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Any bean type other than 1 or 2 is shown as an ordinary brand item.
		if (items.get(position).getType() == 1) {
			return 1;
		} else if (items.get(position).getType() == 2) {
			return 2;
		}
		return 0;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SectionHolder sectionHolder = null;
		BrandItemHolder itemHolder = null;
		BannerViewHolder viewHolder = null;
		// The tag is cast by row kind, which holds because the list view hands back only recycled
		// views of the same kind.
		if (convertView != null && getItemViewType(position) == 2) {
			viewHolder = (BannerViewHolder) convertView.getTag();
		} else if (convertView != null && getItemViewType(position) == 1) {
			sectionHolder = (SectionHolder) convertView.getTag();
		} else if (convertView != null && getItemViewType(position) == 0) {
			itemHolder = (BrandItemHolder) convertView.getTag();
		} else {
			if (getItemViewType(position) == 2) {
				viewHolder = new BannerViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.adapter_brand_header, null);
				viewHolder.pager = (ViewPager) convertView.findViewById(R.id.brand_header_viewpager);
				viewHolder.indicatorLayout = (LinearLayout) convertView.findViewById(R.id.brand_header_indicator);
				convertView.setTag(viewHolder);
				
			} else if (getItemViewType(position) == 1) {
				sectionHolder = new SectionHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.adapter_brand_section, null);
				sectionHolder.titleText = (TextView) convertView.findViewById(R.id.brand_section_title);
				convertView.setTag(sectionHolder);
			} else {
				itemHolder = new BrandItemHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.adapter_brand_item, null);
				itemHolder.nameText = (TextView) convertView.findViewById(R.id.brand_item_name);
				itemHolder.keywordsText = (TextView) convertView.findViewById(R.id.brand_item_keywords);
				itemHolder.extraText = (TextView) convertView.findViewById(R.id.brand_item_extra);
				itemHolder.logoImage = (ImageView) convertView.findViewById(R.id.brand_item_logo);
				convertView.setTag(itemHolder);
			}
		}
		BrandBean b = items.get(position);
		if (getItemViewType(position) == 2) {
			// The banner is built once after each buildPages. Later binds just refresh the pager.
			if (pagerAdapter == null) {
				viewHolder.indicatorLayout.removeAllViews();
				// With fewer than two pages the dot row is hidden; otherwise every dot is attached
				// and the first is marked selected to match the pager's starting page.
				if (dotViews.size() < 2) {
					viewHolder.indicatorLayout.setVisibility(View.GONE);
				} else {
					viewHolder.indicatorLayout.setVisibility(View.VISIBLE);
					for (int i = 0; i < dotViews.size(); i++) {
						viewHolder.indicatorLayout.addView(dotViews.get(i));
						if (i == 0) {
							dotViews.get(i).setBackgroundResource(R.drawable.brand_banner_dots_sel);
						} else {
							dotViews.get(i).setBackgroundResource(R.drawable.brand_banner_dots);
						}
					}
				}
				
				RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) viewHolder.pager.getLayoutParams();
				// Only a single page overrides the height: 3 brands give firstPageCount 3 and 100
				// dp, 6 brands give 185 dp; with several pages the height is left as it was.
				if (dotViews.size() == 1) {
					if (firstPageCount <= 4) {
						rl.height = DensityUtils.dipToPx(context, 100);
					} else {
						rl.height = DensityUtils.dipToPx(context, 185);
					}
				}
				viewHolder.pager.setLayoutParams(rl);
				
				// Creating the pager adapter also marks the banner as built, so later binds take
				// the notifyDataSetChanged branch until buildPages clears it.
				pagerAdapter = new BannerPagerAdapter(context, gridViews);
				viewHolder.pager.setAdapter(pagerAdapter);
			} else {
				pagerAdapter.notifyDataSetChanged();
			}
			
			// A new BrandPageListener replaces the previous one on every bind, keeping dot
			// highlighting in step with page swipes.
			viewHolder.pager.setOnPageChangeListener(new BrandPageListener(this));
		} else if (getItemViewType(position) == 1) {
			sectionHolder.titleText.setText(b.getBrand_name());
		} else {
			itemHolder.nameText.setText(b.getBrand_name());
			itemHolder.keywordsText.setText(b.getBrand_keywords());
			// An empty or null logo URL shows the default drawable directly instead of starting a
			// load, which also clears a logo left on a recycled row.
			if (!TextUtils.isEmpty(b.getBrand_logo())) {
				ImageLoader.getInstance().displayImage(b.getBrand_logo(), itemHolder.logoImage, imageOptions, loadingListener);
			} else {
				itemHolder.logoImage.setImageDrawable(defaultDrawable);
			}
		}
		return convertView;
	}

}
