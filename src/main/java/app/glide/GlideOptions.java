package app.glide;

import androidx.annotation.NonNull;

import app.image.f;
import b.f.a.n.m_2;
import b.f.a.n.n_2;
import b.f.a.n.u.k_2;
import b.f.a.n.w.c.l_2;
import b.f.a.r.e;

/**
 * Options subclass whose overrides only narrow the returned type to GlideOptions so chained calls
 * keep this type; behaviour comes from the superclass.
 */
public final class GlideOptions extends e implements Cloneable {

  public GlideOptions applyOptions(@NonNull b.f.a.r.a<?> options) {
    return (GlideOptions)super.a(options);
  }

  @Override
  public b.f.a.r.a b() {
    return (GlideOptions)super.b();
  }

  @Override
  public b.f.a.r.a a(@NonNull b.f.a.r.a options) {
    return (GlideOptions)super.a(options);
  }

  @Override
  public b.f.a.r.a c_4() {
    return (GlideOptions)super.c_4();
  }

  @Override
  public b.f.a.r.a l() {
    return (GlideOptions)super.l();
  }

  @Override
  public b.f.a.r.a k() {
    return (GlideOptions)super.k();
  }

  /**
   * A single size is applied as both width and height, so 64 requests a 64 by 64 target.
   */
  @Override
  public b.f.a.r.a o(int size) {
    return (GlideOptions)p(size, size);
  }

  @Override
  public b.f.a.r.a p(int width, int height) {
    return (GlideOptions)super.p(width, height);
  }

  @Override
  public b.f.a.r.a q(f priority) {
    return (GlideOptions)super.q(priority);
  }

  @Override
  public b.f.a.r.a s(n_2 option, Object value) {
    return (GlideOptions)super.s(option, value);
  }

  @Override
  public b.f.a.r.a t(m_2 key) {
    return (GlideOptions)super.t(key);
  }

  @Override
  public b.f.a.r.a g() {
    return (GlideOptions)super.g();
  }

  @Override
  public b.f.a.r.a d(Class clazz) {
    return (GlideOptions)super.d(clazz);
  }

  /**
   * Sets the flag directly and returns this instance, without delegating to the superclass.
   */
  @Override
  public b.f.a.r.a j() {
    w = true;
    return this;
  }

  @Override
  public b.f.a.r.a h(l_2 strategy) {
    return (GlideOptions)super.h(strategy);
  }

  @Override
  public b.f.a.r.a f(k_2 strategy) {
    return (GlideOptions)super.f(strategy);
  }

  @Override
  public b.f.a.r.a u(boolean isCacheable) {
    return (GlideOptions)super.u(isCacheable);
  }

  @Override
  public b.f.a.r.a x(boolean skip) {
    return (GlideOptions)super.x(skip);
  }

  @Override
  public b.f.a.r.a m() {
    return (GlideOptions)super.m();
  }

  /**
   * Clones through c_4 so the copy is a GlideOptions rather than a plain base options object.
   */
  @Override
  public Object clone() {
    return (GlideOptions)super.c_4();
  }
}
