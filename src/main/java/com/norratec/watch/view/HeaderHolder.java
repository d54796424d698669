/*
 * Per-header record the header adapter reads for views, data and clickability.
 */
package com.norratec.watch.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * HeaderGridView的一个头部：视图、包裹它的容器和关联数据
 */
class HeaderHolder {
	View view;
	ViewGroup viewContainer;
	Object data;
	boolean isSelectable;
}
