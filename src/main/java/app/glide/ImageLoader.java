package app.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.model2.AppModel;

import app.image.k_2;

import j.z.z;

import n.l.c.f;

/**
 * Loads images into views with a shared cross-fade transition.
 */
public final class ImageLoader extends AppModel {
  
  public b.f.a.r.i.a crossFadeFactory;
  
  public ImageLoader() {
    // Cross-fade lasting 300 milliseconds, shared by every load from this instance.
    crossFadeFactory = new b.f.a.r.i.a(300, true);
  }
  
  public void loadImage(String url, ImageView imageView) {
    b.f.a.i_2<Drawable> request = b.f.a.c.e(imageView).m(url);
    b.f.a.r.i.a factory = crossFadeFactory;
    k_2 transitionOptions = new b.f.a.n.w.e.c();
    // Fails at once if the factory field was cleared, instead of storing null in the transition.
    z.s(factory, "Argument must not be null");
    transitionOptions.d = factory;
    request.H(transitionOptions).D(imageView);
  }
  
  public static volatile ImageLoader instance;

  public static final class Companion {
    public Companion(f marker) {}

    // Double-checked lazy creation of the shared loader
    public ImageLoader getInstance() {
      ImageLoader loader = instance;
      if (loader == null) {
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
