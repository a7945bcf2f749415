/*
 * Holds one yv2 built from the given Context and passes each call on to it, so all state lives in
 * that object. Method c registers a listener with the yv2 twice when the listener is also an fs2.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.fs2;
import com.google.android.gms.internal.ads.yv2;

public final class l {
  private final yv2 a;
  
  public l(Context context) {
    this.a = new yv2(context);
    // Throws NullPointerException with this message when context is null.
    com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "Context cannot be null");
  }
  
  public final void e(String adUnitId) {
    this.a.d(adUnitId);
  }
  
  public final void d(com.google.android.gms.ads.a0.a appEventListener) {
    this.a.c(appEventListener);
  }
  
  public final void f(boolean autoPlayEnabled) {
    this.a.e(autoPlayEnabled);
  }
  
  public final void i(boolean muted) {
    this.a.k(muted);
  }
  
  public final void g(com.google.android.gms.ads.a0.d_2 fullScreenListener) {
    this.a.f(fullScreenListener);
  }
  
  /**
   * Passes adRequest.a() to the yv2, not the e_2 itself.
   */
  public final void b(e_2 adRequest) {
    this.a.i(adRequest.a());
  }
  
  public final void h() {
    this.a.g();
  }
  
  public final Bundle a() {
    return this.a.a();
  }
  
  /**
   * A null listener reaches both b and h. A non-null listener that is not an fs2 reaches only b,
   * so any fs2 set earlier through h stays in place.
   */
  public final void c(c_2 adListener) {
    this.a.b(adListener);
    if (adListener != null && adListener instanceof fs2) {
      this.a.h((fs2)adListener);
    } else if (adListener == null) {
      this.a.h(null);
    } 
  }
}
