/*
 * RequestOptions subclass that overrides the builder methods it uses so they return GlideOptions,
 * which keeps chained calls typed. Each override casts what the superclass returns, and the cast
 * holds because RequestOptions returns either this instance or a clone of it.
 */
package app.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {

  /**
   * Does the same as apply, but takes a generic parameter; GlideRequests uses it to copy plain
   * RequestOptions into a GlideOptions.
   */
  public GlideOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
    return (GlideOptions)super.apply(options);
  }

  @Override
  public GlideOptions autoClone() {
    // When auto-clone is set on a locked instance, later changes land on a copy, and the cast
    // still holds because the copy comes from clone.
    return (GlideOptions)super.autoClone();
  }

  @Override
  public GlideOptions apply(@NonNull BaseRequestOptions options) {
    return (GlideOptions)super.apply(options);
  }

  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions)super.optionalCenterInside();
  }

  @Override
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions)super.optionalCenterCrop();
  }

  @Override
  public GlideOptions override(int size) {
    // A single size becomes a square target through the two-argument override. For example, 200
    // gives a target of 200 by 200.
    return (GlideOptions)override(size, size);
  }

  @Override
  public GlideOptions override(int width, int height) {
    return (GlideOptions)super.override(width, height);
  }

  @Override
  public GlideOptions priority(Priority priority) {
    return (GlideOptions)super.priority(priority);
  }

  @Override
  public GlideOptions set(Option option, Object value) {
    // The value is typed as Object here, so type mismatches for the option are not caught at
    // compile time.
    return (GlideOptions)super.set(option, value);
  }

  @Override
  public GlideOptions signature(Key key) {
    return (GlideOptions)super.signature(key);
  }

  @Override
  public GlideOptions dontAnimate() {
    return (GlideOptions)super.dontAnimate();
  }

  @Override
  public GlideOptions decode(Class clazz) {
    // The decode class is a raw Class, so the resource type is not checked at compile time.
    return (GlideOptions)super.decode(clazz);
  }

  /**
   * Locks through the superclass and returns this instance.
   */
  @Override
  public GlideOptions lock() {
    // The superclass result is not cast; returning this keeps the same GlideOptions after the
    // lock.
    super.lock();
    return this;
  }

  @Override
  public GlideOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions)super.downsample(strategy);
  }

  @Override
  public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideOptions)super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideOptions skipMemoryCache(boolean skip) {
    // Passing true makes loads with these options bypass Glide's memory cache.
    return (GlideOptions)super.skipMemoryCache(skip);
  }

  @Override
  public GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions)super.useAnimationPool(flag);
  }

  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions)super.optionalFitCenter();
  }

  /**
   * Clones through super.clone() so the copy is a GlideOptions rather than a plain base options object.
   */
  @Override
  public GlideOptions clone() {
    return (GlideOptions)super.clone();
  }
}
