/*
 * Acts both as the drawable placed in the HTML text and as the Picasso target for its bitmap.
 * Until onBitmapLoaded runs, it has empty bounds and draw paints nothing. After that, the bitmap
 * is wrapped, both drawables are sized to its intrinsic size, and the TextView text is reset so
 * the layout is measured again.
 */
package com.garrilin.data;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Drawable handed out by {@link HtmlImageGetter} while Picasso loads the image. Once the bitmap
 * has arrived it is drawn in its place and the owning TextView is refreshed.
 */
public final class HtmlImageTarget extends BitmapDrawable implements Target {
	public final HtmlImageGetter holder;
	public BitmapDrawable loadedDrawable;
	
	public HtmlImageTarget(HtmlImageGetter holder) {
		this.holder = holder;
	}
	
	
	/**
	 * Placeholder and error drawables are not used.
	 */
	@Override
	public final void onPrepareLoad(Drawable placeHolderDrawable) {
	}

	@Override
	public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
	}
	
	@Override
	public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
		BitmapDrawable drawable = new BitmapDrawable(holder.context.getResources(), bitmap);
		this.loadedDrawable = drawable;
		final int drawableWidth = drawable.getIntrinsicWidth();
		final int drawableHeight = drawable.getIntrinsicHeight();
		drawable.setBounds(0, 0, drawableWidth, drawableHeight);
		// The text layout sizes the image from these outer bounds, not from the bounds of
		// loadedDrawable.
		setBounds(0, 0, drawableWidth, drawableHeight);
		if (holder.textView != null) {
			// reset text to refresh image
			holder.textView.setText(holder.textView.getText());
		}
	}
	
	
	@Override
	public final void draw(Canvas canvas) {
		Drawable drawable = this.loadedDrawable;
		if (drawable != null) {
			drawable.draw(canvas);
		}
	}
}
