package com.google.android.gms.ads;

public class c_2 {
  public void C() {
    throw null;
  }
  
  @Deprecated
  public void G(int errorCode) {
    throw null;
  }
  
  /**
   * These no-op callbacks let a subclass override only what it needs.
   */
  public void H(m appEvent) {
  }
  
  public void M() {
  }
  
  public void N() {
    throw null;
  }
  
  public void O() {
    throw null;
  }
  
  public void T() {
    throw null;
  }
  
  public void onAdClicked() {
  }
}
