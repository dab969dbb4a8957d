/*
 * Acts as the Html.ImageGetter for Html.fromHtml. Each source URL gets a new HtmlImageTarget,
 * which is returned at once while Picasso loads the bitmap into that same object. The getter keeps
 * the Context and the optional TextView, and the target reads them back when the bitmap arrives.
 */
package com.garrilin.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.garrilin.DrawableRes;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class HtmlImageGetter implements Html.ImageGetter {
	public final TextView textView;
	public final Context context;
	
	/**
	 * Constructor
	 *
	 * @param context
	 * 	   the Context for getting resources etc
	 * @param textView
	 * 	   the HTML TextView on which the image is drawn, refreshed after the image is loaded;
	 * 	   may be null
	 */
	public HtmlImageGetter(Context context, TextView textView) {
		this.context = context;
		this.textView = textView;
	}
	
	/**
	 * Starts loading the image and returns the drawable it will be drawn into.
	 *
	 * @param source
	 * 	   the image URL
	 *
	 * @return the drawable
	 */
	@Override
	public final Drawable getDrawable(String source) {
		HtmlImageTarget target = new HtmlImageTarget(this);
		RequestCreator requestCreator = Picasso.get().load(source);
		// A resource id of 0 is never valid, so the check throws before any Picasso request is
		// queued.
		int placeholder = DrawableRes.gray_background;
		if (placeholder == 0) {
			throw new IllegalArgumentException("Placeholder image resource invalid.");
		}
		requestCreator.placeholder(placeholder);
		requestCreator.into(target);
		return target;
	}
}
