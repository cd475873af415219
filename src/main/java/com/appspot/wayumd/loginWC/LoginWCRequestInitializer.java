package com.appspot.wayumd.loginWC;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

import java.io.IOException;

/**
 * LoginWC request initializer for setting properties like key and userIp.
 *
 * The simplest usage is to use it to set the key parameter:
 *
 *   LoginWCRequestInitializer keyInitializer = new LoginWCRequestInitializer(key);
 *
 * There is also a constructor to set both the key and userIp parameters:
 *
 *   LoginWCRequestInitializer initializer = new LoginWCRequestInitializer(key, userIp);
 *
 * If you want to implement custom logic, extend it like this:
 *
 *   public class MyRequestInitializer extends LoginWCRequestInitializer {
 *
 *     {@literal @}Override
 *     public void initializeLoginWCRequest(LoginWCRequest<?> request) {
 *       // custom logic
 *     }
 *   }
 *
 * Finally, to set the key and userIp parameters and insert custom logic, extend it like this:
 *
 *   public class MyRequestInitializer extends LoginWCRequestInitializer {
 *
 *     public MyRequestInitializer() {
 *       super(key, userIp);
 *     }
 *
 *     {@literal @}Override
 *     public void initializeLoginWCRequest(LoginWCRequest<?> request) {
 *       // custom logic
 *     }
 *   }
 *
 */
public class LoginWCRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  /**
   * No key or userIp is set here, so only the hook below adds anything.
   */
  public LoginWCRequestInitializer() {
    super();
  }

  public LoginWCRequestInitializer(String key) {
    super(key);
  }

  public LoginWCRequestInitializer(String key, String userIp) {
    super(key, userIp);
  }

  /**
   * This is final so every request gets the common parameters before the LoginWC hook. Override
   * initializeLoginWCRequest instead.
   */
  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request)
      throws IOException {
    // The common key and userIp are applied first, so an override of the hook sees them and may
    // overwrite them.
    super.initializeJsonRequest(request);
    // This assumes every request passed in is a LoginWCRequest, and any other type fails here with
    // ClassCastException.
    initializeLoginWCRequest((LoginWCRequest<?>) request);
  }

  /**
   * Initializes LoginWC request.
   *
   * Default implementation does nothing. Called from
   * {@link #initializeJsonRequest(AbstractGoogleJsonClientRequest)}.
   */
  protected void initializeLoginWCRequest(LoginWCRequest<?> request) throws IOException {
  }

}
