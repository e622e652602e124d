// Stand-in for Flutter's BinaryMessenger: delivers calls to channel handlers.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
  private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

  void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
    handlers.put(channel, handler);
  }

  /** Delivers a call sent on the channel to its handler, if any, and returns the replies. */
  public String send(String channel, MethodCall call) {
    StringBuilder replies = new StringBuilder();
    MethodChannel.MethodCallHandler handler = handlers.get(channel);
    if (handler != null) {
      handler.onMethodCall(call, new MethodChannel.Result() {
        @Override
        public void success(Object result) {
          replies.append("success ").append(result);
        }

        @Override
        public void notImplemented() {
          replies.append("not implemented");
        }
      });
    }
    return replies.toString();
  }
}
