// Stand-in for Flutter's BinaryMessenger: delivers calls to channel handlers.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
  private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

  void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
    handlers.put(channel, handler);
  }

  /** Delivers a call sent on the channel to its handler, if any. */
  public void send(String channel, MethodCall call) {
    MethodChannel.MethodCallHandler handler = handlers.get(channel);
    if (handler != null) {
      handler.onMethodCall(call, new MethodChannel.Result() {
      });
    }
  }
}
