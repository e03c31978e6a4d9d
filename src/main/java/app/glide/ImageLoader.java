/*
 * Shared Glide front end for the app. It loads a model string into an ImageView with a cross-fade
 * transition, and a single lazily created instance is reached through the static companion.
 */
package app.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.model2.AppModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.util.Preconditions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageLoader extends AppModel {
  
  public DrawableCrossFadeFactory crossFadeFactory;
  
  public ImageLoader() {
    // Cross-fades over 300 milliseconds. Cross-fade being enabled means the previous drawable
    // fades out while the new one fades in.
    crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
  }
  
  public void loadImage(String model, ImageView imageView) {
    // Glide.with(imageView) ties the request to the view's lifecycle, and into replaces any
    // earlier load on the same view.
    RequestBuilder<Drawable> request = Glide.with(imageView).load(model);
    DrawableCrossFadeFactory factory = crossFadeFactory;
    // A new transition object is made for every call, while the fade factory is shared across all
    // loads.
    DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
    Preconditions.checkNotNull(factory, "Argument must not be null");
    transitionOptions.crossFade(factory);
    request.transition(transitionOptions).into(imageView);
  }
  
  /**
   * volatile makes the write in getInstance visible to other threads before they read a non-null
   * loader.
   */
  public static volatile ImageLoader instance;

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}

    // Double-checked lazy creation of the shared loader
    public ImageLoader getInstance() {
      ImageLoader loader = instance;
      if (loader == null) {
        // The lock is the single companion object, so threads that are racing on first use create
        // one loader between them.
        synchronized (this) {
          loader = instance;
          if (loader == null) {
            loader = new ImageLoader();
            instance = loader;
          }
        }
      }
      return loader;
    }
  }
  
  public static final Companion companion = new Companion(null);
}
