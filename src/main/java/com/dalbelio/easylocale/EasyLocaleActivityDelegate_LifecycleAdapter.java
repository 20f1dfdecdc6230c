/*
 * Routes lifecycle events from a LifecycleOwner to the no-argument methods of one
 * EasyLocaleActivityDelegate. ON_CREATE, ON_PAUSE and ON_RESUME each call their matching method,
 * and any other event does nothing.
 */
package com.dalbelio.easylocale;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class EasyLocaleActivityDelegate_LifecycleAdapter implements GeneratedAdapter {
  final EasyLocaleActivityDelegate mReceiver;

  EasyLocaleActivityDelegate_LifecycleAdapter(EasyLocaleActivityDelegate receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The onAny pass returns at once, so each event reaches the receiver only through its own
    // branch below.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // With no logger the method runs. With a logger, it runs only when approveCall accepts this
      // name with flag 1.
      if (!hasLogger || logger.approveCall("onCreate", 1)) {
        mReceiver.onCreate();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPause", 1)) {
        mReceiver.onPause();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        mReceiver.onResume();
      }
      return;
    }
  }
}
