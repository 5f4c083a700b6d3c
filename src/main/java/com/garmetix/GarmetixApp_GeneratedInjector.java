package com.garmetix;

public interface GarmetixApp_GeneratedInjector {

  /**
   * SingletonC implements this, so the root component injects GarmetixApp's fields.
   */
  void injectGarmetixApp(GarmetixApp garmetixApp);
}
