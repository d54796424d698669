/*
 * Shows one flat list that mixes letter header rows with brand rows, pins the headers, and maps
 * letters to positions for section indexing. A row with an empty brand id is a header whose brand
 * name holds its letter; any other row is a brand. View type 1 marks a header both when getView
 * inflates it and when isItemViewTypePinned decides pinning.
 */
package com.norratec.watch.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norratec.watch.R;
import com.norratec.watch.bean.BrandBean;
import com.norratec.watch.view.PinnedSectionListAdapter;

import java.util.List;

/**
 * 品牌列表adapter(PinnedSectionListAdapter)
 */
public class BrandListAdapter2 extends BaseListAdapter<BrandBean> 
		implements SectionIndexer, PinnedSectionListAdapter {
	/**
	 * Logo load options: memory and disk cache, EXIF orientation, and the default drawable while
	 * loading and on failure.
	 */
	private DisplayImageOptions displayOptions;
	private String selectedBrandId;
	
	public BrandListAdapter2(Context context, List<BrandBean> items) {
		super(context, items);
		// The same default drawable serves as the loading image, the failure image and the no-logo
		// image.
		Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_image);
		defaultDrawable = new BitmapDrawable(defaultBitmap);
		displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.showImageOnFail(defaultDrawable)
			.showImageOnLoading(defaultDrawable)
			.build();
	}
	
	/**
	 * Only stored; rows bound after this call use it. A null or empty id highlights no row.
	 */
	public void setSelectedId(String brandId) {
		this.selectedBrandId = brandId;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * 若为空表示此item为字母item，否则为品牌item
	 */
	@Override
	public int getItemViewType(int position) {
		return (TextUtils.isEmpty(items.get(position).getBrand_id())) ? 1 : 0;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		//viewType为1表示字母类型
		return viewType == 1;
	}

	/**
	 * section is a character code, e.g. 'B' is 66. Scanning in order, a header whose name starts
	 * with that character returns its own index. A brand whose uppercased letter affinity starts
	 * with it instead returns the first index, counted from the top, whose name starts with that
	 * character. Returns -1 if nothing matches.
	 */
	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getBrand_id() == null) {
				String letter = items.get(i).getBrand_name();
				if (letter.charAt(0) == section)
					return i;
			} else {
				String affinity = items.get(i).getLetter_affinity();
				if (affinity.toUpperCase().charAt(0) == section) {
					for (int j = 0; j < items.size(); j++) {
						String name = items.get(j).getBrand_name();
						if (name.charAt(0) == section)
							return j;
					}
				}
			}

		}
		return -1;
	}

	/**
	 * Returns an uppercased first character as an int, taken from a header's name or from a
	 * brand's letter affinity, so affinity "b" gives 66.
	 */
	@Override
	public int getSectionForPosition(int position) {
		BrandBean b = items.get(position);
		if (b.getBrand_id() == null)
			return b.getBrand_name().toUpperCase().charAt(0);
		return b.getLetter_affinity().toUpperCase().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	/**
	 * Casts convertView's tag by this row's type and relies on the list recycling views per type,
	 * of which there are two. With no view to reuse it inflates section_brand or item_brand and
	 * tags a new holder.
	 */
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SectionViewHolder sectionHolder = null;
		BrandViewHolder brandHolder = null;
		if(convertView != null && getItemViewType(position) == 1) {
			sectionHolder = (SectionViewHolder) convertView.getTag();
		} else if(convertView != null && getItemViewType(position) == 0) {
			brandHolder = (BrandViewHolder) convertView.getTag();
		} else {
			if(getItemViewType(position) == 1) {
				sectionHolder = new SectionViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.section_brand, null);
				sectionHolder.letterView = (TextView) convertView.findViewById(R.id.section);
				convertView.setTag(sectionHolder);
			} else {
				brandHolder = new BrandViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.item_brand, null);
				brandHolder.nameView = (TextView) convertView.findViewById(R.id.tv_modelseries_name);
				brandHolder.logoView = (ImageView) convertView.findViewById(R.id.modelseries_item_image);
				brandHolder.checkView = (ImageView) convertView.findViewById(R.id.item_model_check);
				convertView.setTag(brandHolder);
			}
		}
		
		BrandBean bean = items.get(position);
		if(getItemViewType(position) == 1) {
			sectionHolder.letterView.setText(bean.getBrand_name());
		} else {
			brandHolder.nameView.setText(bean.getBrand_name());
			// The selected brand gets red text and a visible check; every other row resets both,
			// because recycled views keep their old state.
			if(!(TextUtils.isEmpty(selectedBrandId)) && selectedBrandId.equals(bean.getBrand_id())) {
				brandHolder.nameView.setTextColor(Color.RED);
				brandHolder.checkView.setVisibility(View.VISIBLE);
			} else {
				brandHolder.checkView.setVisibility(View.GONE);
				brandHolder.nameView.setTextColor(Color.parseColor("#020202"));
			}
			if(!TextUtils.isEmpty(bean.getBrand_logo())) {
				ImageLoader.getInstance().displayImage(bean.getBrand_logo(), brandHolder.logoView, displayOptions, loadingListener);
			} else {
				// Set directly so that a recycled row drops the previous brand's logo.
				brandHolder.logoView.setImageDrawable(defaultDrawable);
			}
		}
		return convertView;
	}
	
	
	
}
