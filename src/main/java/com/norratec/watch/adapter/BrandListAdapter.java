/*
 * Backs a pinned-section brand list with three row types taken from each BrandBean's type: 2 is a
 * header holding a paged grid of brands, 1 is a letter title, and any other value is a brand row.
 * Callers set the brands with setBrands and then call buildPages, which splits them into grids of
 * eight plus one indicator dot per page. getView builds the header pager from those on its first
 * draw after each buildPages and only refreshes it afterwards. The two section methods map between
 * list positions and uppercase initial letters for SectionIndexer.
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
import android.widget.SectionIndexer;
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

public class BrandListAdapter extends BaseListAdapter<BrandBean> implements SectionIndexer, PinnedSectionListAdapter{

	/**
	 * One grid per page of up to eight brands, rebuilt on each buildPages.
	 */
	List<NoScrollGridView> gridViews;//品牌

	/**
	 * Null marks the header pager as needing a rebuild from gridViews and dotLayouts on its next
	 * draw.
	 */
	BannerPagerAdapter pagerAdapter;

	/**
	 * One dot view per page, in page order; the first starts with the selected background.
	 */
	List<RelativeLayout> dotLayouts;//进度点Layout View

	int pageCount;
	/**
	 * Number of brands on page 0, at most eight; getView picks the pager height from it when there
	 * is only one page.
	 */
	int firstPageSize = 0;

	private List<BrandBean> brands;//品牌Json的集合

	DisplayImageOptions imageOptions;

	public BrandListAdapter(Context context, List<BrandBean> items) {
		super(context,items);

		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.productitem_default);
		this.defaultDrawable = new BitmapDrawable(bitmap);

		//设置图片加载选项	
		imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.showImageOnFail(defaultDrawable)
				.showImageOnLoading(defaultDrawable)
				.build();
	}
	
	@Override
	public boolean isItemViewTypePinned(int position) {
		return position == 1;
	}

	public void setBrands(List<BrandBean> brands) {
		this.brands = brands;
	}

	/**
	 * A null or empty brand list changes nothing, leaving the previous pages, dots and header in
	 * place.
	 */
	public void buildPages(){

		if(brands != null && brands.size() > 0) {
			// 头部在下次绘制时按新的分页重建
			this.pagerAdapter = null;
			// Recounted from zero because the page 0 loop below adds to it.
			this.firstPageSize = 0;
			this.gridViews = new ArrayList<NoScrollGridView>();
			// Ceiling division by eight: 8 brands give 1 page, 9 give 2, 17 give 3.
			int pageCount = (brands.size()+7)/8;
			this.pageCount = pageCount;
			for(int i=0;i<pageCount;i++){

				List<BrandBean> pageData = new ArrayList<BrandBean>();

				// Page i covers indexes from i*8 up to the smaller of (i+1)*8 and the list size;
				// with 10 brands, page 1 gets indexes 8 and 9.
				for(int j=i*8;j< (brands.size() >(i+1)*8 ? (i+1)*8: brands.size());j++){
					pageData.add(brands.get(j));
					if(i == 0){
						firstPageSize +=1;
					}

				}
				NoScrollGridView gridView = (NoScrollGridView)View.inflate(context,R.layout.banner_page_item, null);
				gridView.setAdapter(new BrandNameAdapter(this, context,pageData));
				gridViews.add(gridView);

				gridView.setOnItemClickListener(new BrandItemClickListener(this, pageData));
			}

			// Dots are 7dp square, and every dot after the first gets a 7dp left margin as
			// spacing.
			int dotWidth = DensityUtils.dipToPx(context, 7);
			this.dotLayouts = new ArrayList<RelativeLayout>();
			for(int i=0;i<this.gridViews.size();i++){
				RelativeLayout layout = new RelativeLayout(this.context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotWidth, dotWidth);
				if(i != 0){
					params.leftMargin = dotWidth;
				}
				layout.setLayoutParams(params);
				this.dotLayouts.add(layout);
			}
		}
	}

	/**
	 * @category 设置ViewType的数量
	 */
	@Override
	public int getViewTypeCount() {
		return 3;
	}

	/**
	 * @category 每个ViewType对应的View类型
	 */
	@Override
	public int getItemViewType(int position) {

		// Type 2 maps to the header, 1 to a title, and any other value, including 0, to a brand
		// row.
		return items.get(position).getType() == 1 ? 1 : items.get(position).getType() == 2 ?  2 : 0;

	}

	/**
	 * @category 根据点击的字母返回滚动到的当前字母对应的位置
	 */
	@Override
	public int getPositionForSection(int section) {
		// Scans from the top and returns the first matching position, or -1 when no row matches.
		// section is compared as a char code.
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getBrand_id() == null) {
				char firstChar = items.get(i).getBrand_name().charAt(0);
				if (firstChar == section) {
					return i;
				}
			} else {

				// A row with a brand id matches through its letter_affinity, but the position
				// returned is the first row anywhere whose brand_name starts with that character.
				// If no name does, the outer scan carries on.
				char firstChar = items.get(i).getLetter_affinity().toUpperCase().charAt(0);
				if (firstChar == section) {
					for(int j=0;j<items.size();j++){
						char name = items.get(j).getBrand_name().charAt(0);
						if(name == section){
							return j;
						}
					}

				}
			}
		}

		return -1;

	}

	@Override
	public Object[] getSections() {
		// No section labels are supplied; lookups go only through getPositionForSection and
		// getSectionForPosition.
		return null;
	}

	@Override
	public int getSectionForPosition(int position) {

		BrandBean bean = items.get(position);

		// Header and title rows yield the uppercased first letter of brand_name, brand rows that
		// of letter_affinity. The char is returned as its int code, so 'A' gives 65.
		return getItemViewType(position) == 2 ? bean.getBrand_name().toUpperCase().charAt(0) : getItemViewType(position) == 1 ? bean.getBrand_name().toUpperCase().charAt(0) : bean.getLetter_affinity().toUpperCase().charAt(0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TitleHolder titleHolder = null;
		BrandHolder brandHolder = null;
		HeaderPagerHolder headerHolder = null;
		//如果有缓存内容，取出holder进行更新数据
		if(convertView != null && getItemViewType(position) == 2) {
			headerHolder = (HeaderPagerHolder) convertView.getTag();
		} else if(convertView != null && getItemViewType(position) == 1) {
			titleHolder = (TitleHolder) convertView.getTag();
		} else if(convertView != null && getItemViewType(position) == 0) {
			brandHolder = (BrandHolder) convertView.getTag();
		} else {

			//如果没有缓存内容，重新创建holder
			if(getItemViewType(position) == 2) {
				headerHolder = new HeaderPagerHolder(this);
				convertView=LayoutInflater.from(context).inflate(R.layout.banner_header_item, null);
				headerHolder.pager = (ViewPager) convertView.findViewById(R.id.bannerAdPager);
				headerHolder.indicatorLayout = (LinearLayout) convertView.findViewById(R.id.pagerIndicator);
				convertView.setTag(headerHolder);
			} else if(getItemViewType(position) == 1) {
				titleHolder = new TitleHolder(this);
				convertView=LayoutInflater.from(context).inflate(R.layout.brand_title, null);
				titleHolder.textView = (TextView) convertView.findViewById(R.id.title);
				convertView.setTag(titleHolder);
			} else {
				brandHolder = new BrandHolder(this);
				convertView=LayoutInflater.from(context).inflate(R.layout.brand_item, null);
				brandHolder.nameText = (TextView) convertView.findViewById(R.id.watchBrandName);
				brandHolder.keywordsText = (TextView) convertView.findViewById(R.id.watchBrandEnName);
				brandHolder.extraText = (TextView) convertView.findViewById(R.id.watchBrandLetter);
				brandHolder.logoImage = (ImageView) convertView.findViewById(R.id.watchBrandLogo);
				convertView.setTag(brandHolder);
			}
		}

		BrandBean bean = items.get(position);

		//头部广告
		if(getItemViewType(position) == 2) {

			// The pager and dots are built once after each buildPages. Later draws just refresh it.
			// dotLayouts must be set before this, or it throws.
			if(pagerAdapter == null) {
				headerHolder.indicatorLayout.removeAllViews();

				if(dotLayouts.size() < 2) {
					headerHolder.indicatorLayout.setVisibility(View.GONE);
				} else {
					headerHolder.indicatorLayout.setVisibility(View.VISIBLE);

					//提示点
					for(int i = 0; i < dotLayouts.size(); i++) {

						headerHolder.indicatorLayout.addView(dotLayouts.get(i));

						if(i == 0) {
							dotLayouts.get(i).setBackgroundResource(R.drawable.tip_sele);
						} else {
							dotLayouts.get(i).setBackgroundResource(R.drawable.tip_nor);
						}
					}
				}
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headerHolder.pager.getLayoutParams();
				//只有一页的话，取对应高度
				if(dotLayouts.size() == 1){
					if(firstPageSize <=4 ){
						params.height = DensityUtils.dipToPx(context, 100);
					}else{
						params.height = DensityUtils.dipToPx(context, 185);
					}
				}
				headerHolder.pager.setLayoutParams(params);

				// Setting the adapter marks the header as built until the next buildPages clears
				// it.
				pagerAdapter = new BannerPagerAdapter(context, gridViews);
				headerHolder.pager.setAdapter(pagerAdapter);
			} else {
				pagerAdapter.notifyDataSetChanged();
			}

			headerHolder.pager.setOnPageChangeListener(new BannerPageListener(this));

		} else if(getItemViewType(position) == 1) {
			titleHolder.textView.setText(bean.getBrand_name());
		} else {
			brandHolder.nameText.setText(bean.getBrand_name());
			brandHolder.keywordsText.setText(bean.getBrand_keywords());
			// Rows without a logo URL get the placeholder directly, so a recycled row doesn't keep
			// the previous logo.
			if(!TextUtils.isEmpty(bean.getBrand_logo())) {
				ImageLoader.getInstance().displayImage(
						bean.getBrand_logo(), brandHolder.logoImage, this.imageOptions,this.loadingListener);
			} else {
				brandHolder.logoImage.setImageDrawable(defaultDrawable);
			}
		}
		return convertView;

	}

}
