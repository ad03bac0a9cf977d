// Stand-in for the reader SDK's ValueCallback.
package com.tencent.smtt.sdk;

public interface s<T> {
    void onReceiveValue(T value);
}
