/*
 * Declares one method through which ServiceC injects a MyFirebaseMessagingService.
 */
package com.garmetix;

public interface MyFirebaseMessagingService_GeneratedInjector {

  void injectMyFirebaseMessagingService(MyFirebaseMessagingService service);
}
