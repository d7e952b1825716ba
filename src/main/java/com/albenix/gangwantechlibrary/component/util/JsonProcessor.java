package com.albenix.gangwantechlibrary.component.util;

/**
 * Receives the answer to one HttpUtil request, on the main thread.
 */
public interface JsonProcessor {
    void process(JsonEntity jsonEntity);
}
