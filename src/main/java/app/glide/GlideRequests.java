/*
 * RequestManager subclass that makes every request builder a GlideRequest and stores default
 * options only as GlideOptions. Both asDrawable and load go through as, so one override covers all
 * of them.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                       @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
    super(glide, lifecycle, requestManagerTreeNode, context);
  }

  @NonNull
  @Override
  public RequestBuilder as(@NonNull Class resourceClass) {
    // Every typed request starts here, which is why the casts in the other builders hold.
    return new GlideRequest<>(this.glide, this, resourceClass, this.context);
  }

  @NonNull
  @Override
  public RequestBuilder asBitmap() {
    // The base asBitmap calls as(Bitmap.class), which is overridden above, so the result is a
    // GlideRequest.
    return (GlideRequest)super.asBitmap();
  }

  @NonNull
  @Override
  public RequestBuilder asDrawable() {
    return (GlideRequest)this.as(Drawable.class);
  }

  @NonNull
  @Override
  public RequestBuilder load(@Nullable String string) {
    // Strings always load as drawables, so callers such as ImageLoader receive a drawable request.
    RequestBuilder request = this.asDrawable();
    request.load(string);
    return (GlideRequest)request;
  }

  @Override
  public void setRequestOptions(@NonNull RequestOptions toSet) {
    // Plain RequestOptions are copied into a new GlideOptions, so the stored defaults always have
    // the subclass type.
    if (!(toSet instanceof GlideOptions)) {
      toSet = new GlideOptions().applyOptions(toSet);
    }

    super.setRequestOptions(toSet);
  }
}
