/*
 * Every method has an empty body, so a subclass overrides only the ones it needs.
 */
package com.google.android.gms.ads;

public class c_2 {
  public void C() {
  }
  
  @Deprecated
  public void G(int errorCode) {
  }
  
  public void H(m appEvent) {
  }
  
  public void M() {
  }
  
  public void N() {
  }
  
  public void O() {
  }
  
  public void T() {
  }
  
  public void onAdClicked() {
  }
}
