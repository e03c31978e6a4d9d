/*
 * Decodes an image file into a bitmap no larger than a target size needs and turns it upright.
 * loadThumbnail first asks MediaStore for a ready-made thumbnail of the path. Failing that, it
 * calls loadScaledBitmap, reads the EXIF orientation and passes both to rotateBitmap, which
 * replaces the decoded bitmap with a rotated or mirrored copy. The shared instance holds no state.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.provider.MediaStore;
import android.util.Log;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class BitmapLoader {
	public static final BitmapLoader instance = new BitmapLoader();

	public final Bitmap loadScaledBitmap(Context context, String filename, int size) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(filename, "filename");
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first decode only fills outWidth and outHeight without allocating pixels, so the
		// sample size can be chosen before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filename, options);
		int sampleSize = 1;
		int imageHeight = options.outHeight;
		int imageWidth = options.outWidth;
		String TAG = "scale";
		Log.e(TAG, imageWidth + " " + size);
		// Example: a 4000x3000 image with size 1000 starts at round(3000/1000) = 3; 12,000,000 / 9
		// is about 1,333,333, within 2,000,000, so 3 is kept. A 3000x400 image rounds 0.4 down to
		// 0, the float division by zero gives Infinity, and the loop raises the value to 1.
		if (imageHeight > size || imageWidth > size) {
			int shortSide = imageWidth > imageHeight ? imageHeight : imageWidth;
			float ratio = (float)shortSide / (float)size;
			sampleSize = MathKt.roundToInt(ratio);
			int pixels = imageWidth * imageHeight;
			int maxSize = size * size * 2;

			// grow the sample size until the decoded image holds at most twice size * size pixels
			for (float totalPixels = (float)pixels; totalPixels / (float)(sampleSize * sampleSize) > (float)maxSize; ++sampleSize) {
			}
		}

		options.inSampleSize = sampleSize;
		Log.e(TAG, String.valueOf(options.inSampleSize));
		// Must be reset, or the second decode would again return only the bounds.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filename, options);
	}

	public final Bitmap loadThumbnail(Context context, String path, int size) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(path, "path");

		try {
			Bitmap bitmap = null;
			int orientation = 0;
			// Finds the MediaStore row whose stored file path equals path. When one exists, its
			// MINI_KIND thumbnail is returned directly, ignoring size and skipping EXIF rotation.
			Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=?", new String[]{path}, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), id, MediaStore.Images.Thumbnails.MINI_KIND, null);
					cursor.close();
					return bitmap;
				}

				cursor.close();
			}

			bitmap = this.loadScaledBitmap(context, path, size);

			try {
				ExifInterface exif = new ExifInterface(path);
				// If the EXIF data cannot be read, orientation stays 0, which rotateBitmap sends
				// to its default case and returns unchanged.
				orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}

			bitmap = this.rotateBitmap(bitmap, orientation);
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			// Any other failure, including a failed query, yields null.
			return null;
		}
	}

	/**
	 * Returns null for null input and the same bitmap for normal or unknown orientations.
	 * Otherwise it returns a transformed copy and recycles source, so callers must stop using the
	 * bitmap they passed in.
	 */
	public final Bitmap rotateBitmap(Bitmap source, int orientation) {
		if (source == null) {
			return null;
		} else {
			Matrix matrix = new Matrix();
			switch (orientation) {
				case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
					matrix.setScale(-1.0F, 1.0F);
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					matrix.setRotate(180.0F);
					break;
				case ExifInterface.ORIENTATION_FLIP_VERTICAL:
					matrix.setRotate(180.0F);
					matrix.postScale(-1.0F, 1.0F);
					break;
				case ExifInterface.ORIENTATION_TRANSPOSE:
					matrix.setRotate(90.0F);
					matrix.postScale(-1.0F, 1.0F);
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					matrix.setRotate(90.0F);
					break;
				case ExifInterface.ORIENTATION_TRANSVERSE:
					matrix.setRotate(-90.0F);
					matrix.postScale(-1.0F, 1.0F);
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					matrix.setRotate(-90.0F);
					break;
				default:
					return source;
			}

			try {
				Bitmap bmRotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
				source.recycle();
				return bmRotated;
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				// When memory for the copy runs out, the original is returned unrotated and left
				// unrecycled.
				return source;
			}
		}
	}
}
