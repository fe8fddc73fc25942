/*
 * Callback pair that receives either a request's result or its error message, each tagged with the
 * pid supplied when the request started.
 */
package com.lannozo.growtoshare.async;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Async fetch data
 */

public interface OnRequestListener {

    void onRequestCompletion(int pid, JSONObject response, JSONArray jsonArray);
    void onRequestCompletionError(int pid, String error);

}
