/*
 * Contract for starting a request whose outcome arrives through an OnRequestListener: one form
 * without a body, one with a JSON body.
 */
package com.lannozo.growtoshare.async;

import org.json.JSONObject;

/**
 * Async fetch data
 */
public interface IAsyncInteractor {


    void validateCredentialsAsync(OnRequestListener listener, int pid, String url, Boolean status);

    void validateCredentialsAsync(OnRequestListener listener, String url, int pid, JSONObject jsonObject, Boolean status);


}
