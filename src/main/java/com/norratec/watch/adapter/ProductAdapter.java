/*
 * Binds product beans into rows showing brand and series, model name, one price and an image. The
 * price comes from the first usable entry among the first three in the bean's price list, and
 * falls back to the bean's own price field.
 */
package com.norratec.watch.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norratec.watch.R;
import com.norratec.watch.bean.BrandDetailItemProductBean;
import com.norratec.watch.bean.PriceItemBean;

import java.util.List;

public class ProductAdapter extends BaseListAdapter<BrandDetailItemProductBean> {
	
	private DisplayImageOptions imageOptions;
	
	@SuppressWarnings("deprecation")
	public ProductAdapter(Context context, List<BrandDetailItemProductBean> data) {
		super(context,  data);
		// Replaces the shared static default drawable with the product placeholder; the image
		// options below capture this drawable for loading and failure.
		Bitmap defaultBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.product_default_bg);
    	defaultDrawable = new BitmapDrawable(defaultBmp);
		imageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.showImageOnFail(defaultDrawable)
			.showImageOnLoading(defaultDrawable)
			.build();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder vh = null;
		if (convertView == null) {
			vh = new ProductViewHolder(this);
			convertView = inflater.inflate(R.layout.adapter_product, null);
			vh.image = (ImageView) convertView.findViewById(R.id.product_car_logo);
			vh.brandText = (TextView) convertView.findViewById(R.id.product_car_brand);
			vh.nameText = (TextView) convertView.findViewById(R.id.product_car_name);
			vh.priceText = (TextView) convertView.findViewById(R.id.product_car_price);
			convertView.setTag(vh);
		} else {
			vh = (ProductViewHolder) convertView.getTag();
		}
		BrandDetailItemProductBean bipb = items.get(position);
		boolean onePriceSet = false;
		// An empty series is written back to the bean as an empty string, so the brand line reads
		// the brand plus a trailing space rather than the word null.
		if (TextUtils.isEmpty(bipb.getSeries())) {
			bipb.setSeries("");
		}
		vh.brandText.setText(bipb.getBrand() + " " +  bipb.getSeries());
		vh.nameText.setText(bipb.getP_31().getName() + "");
		if (bipb.getAllprice() != null) {
			// At most three entries are tried, and the first with a non-empty price other than 暂无
			// wins: an HK entry at 暂无 followed by a $ entry at 1200 gives "$ 1200".
			for (int i = 0; i < (bipb.getAllprice().size() > 3 ? 3 : bipb.getAllprice().size()); i++) {
				PriceItemBean p = bipb.getAllprice().get(i);
				if (!TextUtils.isEmpty(p.getPrice()) && !"暂无".equals(p.getPrice())) {
					String priceStr = p.getPrice();
					String pricePrefix = "";
					// The prefix comes from the entry's name: names starting with HK or $ keep
					// that mark, and any other name gets ￥.
					if (p.getName().startsWith("HK")) {
						pricePrefix = "HK ";
					} else if (p.getName().startsWith("$")) {
						pricePrefix = "$ ";
					} else {
						pricePrefix = "￥ ";
					}
					vh.priceText.setText(pricePrefix + priceStr);
					onePriceSet = true;
					break;
				}
			}
		}
		
		// Without a usable list entry, the bean's own price is shown as is, or 暂无 when that is
		// empty too.
		if (!onePriceSet) {
			if (TextUtils.isEmpty(bipb.getPrice())) {
				vh.priceText.setText("暂无");
			} else {
				vh.priceText.setText(bipb.getPrice());
			}
		}
		
		// The image URL is preferred, then the model logo URL, then the default drawable; the last
		// branch also clears a recycled row's old image.
		if (!TextUtils.isEmpty(bipb.getImage())) {
			ImageLoader.getInstance().displayImage(bipb.getImage(), vh.image, imageOptions, loadingListener);
		} else if (!TextUtils.isEmpty(bipb.getModel_log())) {
			ImageLoader.getInstance().displayImage(bipb.getModel_log(), vh.image, imageOptions, loadingListener);
		}else {
			vh.image.setImageDrawable(defaultDrawable);
		}
		return convertView;
	}

}
