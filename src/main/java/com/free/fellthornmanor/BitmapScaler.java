/*
 * Decodes a drawable twice, first for its size alone and then at a power-of-two sample size chosen
 * from that size.
 */
package com.free.fellthornmanor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a drawable at the largest power-of-two reduction that still covers reqWidth x reqHeight.
 */
public class BitmapScaler
{
	public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		int sampleSize = 1;
		// The size doubles while one more halving still meets both requested sides. For example,
		// 1000x800 toward 200x200 stops at 4 and decodes about 250x200.
		while(options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight)
			sampleSize *= 2;

		options.inSampleSize = sampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}
}
