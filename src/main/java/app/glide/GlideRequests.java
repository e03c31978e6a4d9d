package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.i_2;
import app.image.j_2;
import b.f.a.o.h;
import b.f.a.o.m_2;
import b.f.a.r.e;

/**
 * Request manager that hands out GlideRequest instances so loads started here carry the
 * GlideRequest type.
 */
public class GlideRequests extends j_2 {
  public GlideRequests(@NonNull b.f.a.c glide, @NonNull h lifecycle,
                       @NonNull m_2 requestManagerTreeNode, @NonNull Context context) {
    super(glide, lifecycle, requestManagerTreeNode, context);
  }

  @NonNull
  @Override
  public i_2 i(@NonNull Class resourceClass) {
    return new GlideRequest<>(this.d, this, resourceClass, this.e);
  }

  @NonNull
  @Override
  public i_2 j() {
    return (GlideRequest)super.j();
  }

  @NonNull
  @Override
  public i_2 k() {
    return (GlideRequest)this.i(Drawable.class);
  }

  @NonNull
  @Override
  public i_2 m(@Nullable String string) {
    i_2 request = this.k();
    request.F(string);
    return (GlideRequest)request;
  }

  /**
   * Options that are not already GlideOptions are copied into a new GlideOptions before being
   * stored, so the stored options always have this type.
   */
  @Override
  public void p(@NonNull e toSet) {
    if (!(toSet instanceof GlideOptions)) {
      toSet = new GlideOptions().applyOptions(toSet);
    }

    super.p(toSet);
  }
}
