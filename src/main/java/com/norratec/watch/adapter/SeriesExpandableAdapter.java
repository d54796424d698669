/*
 * Shows series as expandable groups with their models as children, and each model row loads its
 * image through one fade-in listener. The constructor stores a placeholder drawable in a static
 * field that FadeInImageListener also reads, so each new adapter replaces the placeholder that
 * every listener uses. Group and child ids are plain positions, reported as unstable. Group and
 * child rows are reused through SeriesViewHolder and ModelViewHolder tags.
 */
package com.norratec.watch.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norratec.watch.R;
import com.norratec.watch.bean.ModelBean;
import com.norratec.watch.bean.SeriesBean;

import java.util.List;

public class SeriesExpandableAdapter extends BaseExpandableListAdapter {
	private List<SeriesBean> seriesList;
	private Context context;
	private DisplayImageOptions displayOptions;
	private FadeInImageListener imageListener;
	/**
	 * Static and overwritten by each constructor call. It stays null until the first adapter is
	 * built, and while it is null FadeInImageListener leaves a failed image unchanged.
	 */
	protected static Drawable placeholderDrawable = null;
	
	
	public SeriesExpandableAdapter(Context context, List<SeriesBean> seriesList) {
		super();
		this.context = context;
		this.seriesList = seriesList;
		Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_image);
		placeholderDrawable = new BitmapDrawable(defaultBitmap);
		// Loads cache in memory and on disk, follow EXIF orientation, and show the placeholder
		// while loading and after a failure.
		displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.showImageOnFail(placeholderDrawable)
			.showImageOnLoading(placeholderDrawable)
			.build();
		imageListener = new FadeInImageListener();
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Relies on getChildrenCount reporting 0 for a null model list.
		return seriesList.get(groupPosition).getModleList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, 
			View convertView, ViewGroup parent) {
		
		ModelViewHolder holder = null;
		// Inflates item_model and caches its six views only when no view is recycled.
		if(convertView == null) {
			convertView = View.inflate(context, R.layout.item_model, null);
			holder = new ModelViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.item_model_image);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_model_name);
			holder.firstTagView = (TextView) convertView.findViewById(R.id.item_model_first_tag);
			holder.secondTagView = (TextView) convertView.findViewById(R.id.item_model_second_tag);
			holder.thirdTagView = (TextView) convertView.findViewById(R.id.item_model_third_tag);
			holder.priceView = (TextView) convertView.findViewById(R.id.item_model_price);
			convertView.setTag(holder);
		} else {
			holder = (ModelViewHolder) convertView.getTag();
		}
		
		ModelBean model = seriesList.get(groupPosition).getModleList().get(childPosition);
		String modelUrl = model.getModel_log();
		// An empty URL sets the placeholder directly, so a recycled row drops the previous model's
		// image. Otherwise the loader shows the placeholder until the image arrives, and
		// imageListener fades it in on its first load.
		if(!TextUtils.isEmpty(modelUrl)) {
			ImageLoader.getInstance().displayImage(modelUrl, holder.imageView, displayOptions, imageListener);
		} else {
			holder.imageView.setImageDrawable(placeholderDrawable);
		}
		holder.nameView.setText(model.getName());
		// A null tag property empties its view, so a recycled row shows no other model's tag.
		holder.firstTagView.setText(model.getP_9() != null ? model.getP_9().getName() : "");
		holder.secondTagView.setText(model.getP_8() != null ? model.getP_8().getName() : "");
		holder.thirdTagView.setText(model.getP_22() != null ? model.getP_22().getName() : "");
		holder.priceView.setText(model.getPrice());
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Zero for a null model list, so a series without models expands to no children.
		return seriesList.get(groupPosition).getModleList() == null ? 0 :
					seriesList.get(groupPosition).getModleList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return seriesList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return seriesList == null ? 0 : seriesList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		SeriesViewHolder holder = null;
		if(convertView == null) {
			holder = new SeriesViewHolder(this);
			convertView = View.inflate(context, R.layout.item_model_series, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_model_title);
			holder.dividerView = (TextView) convertView.findViewById(R.id.item_model_middle);
			holder.countView = (TextView) convertView.findViewById(R.id.item_model_count);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.model_series_arrow);
			holder.backgroundView = convertView.findViewById(R.id.item_model_series_container);
			convertView.setTag(holder);
		} else {
			holder = (SeriesViewHolder) convertView.getTag();
		}
		
		SeriesBean s = seriesList.get(groupPosition);
		// The divider is hidden only for the first group and shown for every other group; it is
		// set on each bind because rows are recycled.
		if(groupPosition == 0) {
			holder.dividerView.setVisibility(View.GONE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
		}
		// Expanded groups get arrow_up and the top-border background, collapsed groups get
		// arrow_down and the all-sides border; both are set on every bind since holders are
		// reused.
		if(isExpanded) {
			holder.arrowView.setImageResource(R.drawable.arrow_up);
			holder.backgroundView.setBackgroundResource(R.drawable.shape_rectangle_border_top);
		} else {
			holder.arrowView.setImageResource(R.drawable.arrow_down);
			holder.backgroundView.setBackgroundResource(R.drawable.shape_rectangle_border_all);
		}
		holder.titleView.setText(s.getSeries_name());
		// The sum is shown with the 款 suffix, so a sum of 12 reads "12款".
		holder.countView.setText(s.getSum() + "款");
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, so they do not stay with an item when the data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
