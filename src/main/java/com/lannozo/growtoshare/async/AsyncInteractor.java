/*
 * Sends JSON requests through the app-wide Volley queue and reports each outcome to an
 * OnRequestListener, tagged with the caller's pid. Each validateCredentialsAsync overload first
 * loads the user preferences into mSharedpreferences. After a 2000 ms delay it hands off to a GET
 * or POST sender, chosen by addTokens. The token-carrying senders read the Authorization value
 * from mSharedpreferences only when Volley builds the headers, so that field must be loaded before
 * those requests are sent. Successes pass the parsed body to onRequestCompletion with a null
 * array, and failures become a message string for onRequestCompletionError.
 */
package com.lannozo.growtoshare.async;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lannozo.growtoshare.AppController;
import com.lannozo.growtoshare.utils.Sharedpreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncInteractor implements IAsyncInteractor {
    /**
     * User preference store, reloaded at the start of every validateCredentialsAsync call; the
     * header builders of the two token-carrying senders read the API key from it at send time.
     */
    Sharedpreferences mSharedpreferences;
    /**
     * Context handed to Sharedpreferences.getUserDataObj when the preferences are loaded.
     */
    Context context;


    /**
     * GET entry point: after 2000 ms it requests contURl, adding an Authorization header when
     * addTokens is true and sending only Content-Type otherwise. The result comes back later
     * through listener under the same pid, so a caller with several requests in flight tells them
     * apart by pid.
     */
    public void validateCredentialsAsync(final OnRequestListener listener, final int pid, final String contURl, final Boolean addTokens) {
        mSharedpreferences = Sharedpreferences.getUserDataObj(context);

        // new Handler() binds to the calling thread's Looper, so the caller must be on a thread
        // that has one, such as the main thread; the Runnable later runs on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // addTokens is a boxed Boolean, so a null value throws NullPointerException here,
                // inside the delayed Runnable, not at the call site.
                if (addTokens) {
                    getGETMethod2HeadersJsonObject(listener, pid, contURl);
                } else {

                    getGETMethodJsonObject(listener, pid, contURl);
                }
            }
        }, 2000);

    }




    /**
     * POST counterpart with parameters as the JSON body; note that url comes before pid here, the
     * reverse of the GET overload's order. It uses the same 2000 ms delay and the same addTokens
     * choice.
     */
    public void validateCredentialsAsync(final OnRequestListener listener,final String contURl,final int pid, final JSONObject parameters,final Boolean addTokens) {
        mSharedpreferences = Sharedpreferences.getUserDataObj(context);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (addTokens) {
                    postMethod2HeadersJsonObject(listener, pid, contURl, parameters);
                } else {

                    postMethodJsonObject(listener, pid, contURl, parameters);
                }
            }
        }, 2000);

    }


    /**
     * Queues a GET with no body and a header map holding only Content-Type; the response object is
     * logged and forwarded unchanged.
     */
    public void getGETMethodJsonObject(final OnRequestListener listener, final int pid, String url) {
        Log.i("JsonObjectRespUrl-->>", "" + url);

        // Any exception thrown while building or queueing the request is reported to the listener
        // under the same pid instead of propagating to the caller.
        try {
            JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            Log.d("jsonresponse-->>", response.toString());
                            listener.onRequestCompletion(pid, response, null);

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // For an HTTP error the response body is parsed as JSON and its "message"
                    // field becomes the error text; for example, a body {"message":"Invalid"}
                    // yields "Invalid".
                    try {
                        JSONObject errObj = new JSONObject(new String(volleyError.networkResponse.data));
                        Log.e("error data", errObj.toString());
                        listener.onRequestCompletionError(pid, errObj.getString("message"));
                    } catch (JSONException e) {
                        listener.onRequestCompletionError(pid, e.getMessage());
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        listener.onRequestCompletionError(pid, e.getMessage());
                        e.printStackTrace();
                    }
                }
            }

            ) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> header = new HashMap<>();
                    header.put("Content-Type", "application/json");
                    return header;
                }

            };
            // Volley delivers both listeners on the main thread by default, so listener callbacks
            // run there.
            AppController.getInstance().addToRequestQueue(req);
        } catch (Exception e) {
            listener.onRequestCompletionError(pid, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Same flow as getGETMethodJsonObject, but the headers also carry Authorization.
     */
    public void getGETMethod2HeadersJsonObject(final OnRequestListener listener, final int pid, String url) {
        Log.i("JsonObjectRespUrl-->>", "" + url);

        try {
            JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            Log.d("jsonresponse-->>", response.toString());
                            listener.onRequestCompletion(pid, response, null);

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    try {
                        JSONObject errObj = new JSONObject(new String(volleyError.networkResponse.data));
                        Log.e("error data", errObj.toString());
                        listener.onRequestCompletionError(pid, errObj.getString("message"));
                    } catch (JSONException e) {
                        listener.onRequestCompletionError(pid, e.getMessage());
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        listener.onRequestCompletionError(pid, e.getMessage());
                        e.printStackTrace();
                    }
                }
            }

            ) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> header = new HashMap<>();
                    header.put("Content-Type", "application/json");
                    // The key is read when Volley sends the request, not when it is queued, so
                    // validateCredentialsAsync must already have loaded mSharedpreferences.
                    header.put("Authorization", mSharedpreferences.getApikey());
                    return header;
                }

            };
            AppController.getInstance().addToRequestQueue(req);
        } catch (Exception e) {
            listener.onRequestCompletionError(pid, e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Queues a POST with jsonObject as the body. Unlike the GET senders it has no surrounding try,
     * so an exception while building the request propagates to the caller, which here is the
     * delayed Runnable.
     */
    public void postMethodJsonObject(final OnRequestListener listener, final int pid,
            String url, JSONObject jsonObject) {
         
       JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("makeJsonObjReq   " + response.toString());

                        listener.onRequestCompletion(pid, response, null);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Same error mapping as the GET senders: the "message" field of a JSON error body,
                // otherwise the exception's message.
                try {

                    JSONObject errObj = new JSONObject(new String(volleyError.networkResponse.data));
                    Log.e("error data", errObj.toString());
                    listener.onRequestCompletionError(pid, errObj.getString("message"));
                } catch (JSONException e) {
                    listener.onRequestCompletionError(pid, e.getMessage());
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    listener.onRequestCompletionError(pid, e.getMessage());
                    e.printStackTrace();
                }
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                // For pid 14 the map stays empty, so only Volley's own body content type describes
                // the request; every other pid also sends Content-Type application/json
                // explicitly.
                if(pid!=14) {
                    header.put("Content-Type", "application/json");
                }
                return header;
            }

        };
         
// Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    public void postMethod2HeadersJsonObject(final OnRequestListener listener,final int pid,
                                             String url, JSONObject jsonObject) {
        // Calling jsonObject.toString() makes a null body throw here, before any request is built.
        Log.d("Building", "JSON : " + jsonObject.toString());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("makeJsonObjReq" + response.toString());
                        listener.onRequestCompletion(pid, response, null);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    // The error path is the same as in the other senders: a parsed "message" when
                    // the body is JSON, otherwise the exception's message.
                    JSONObject errObj = new JSONObject(new String(volleyError.networkResponse.data));
                    Log.e("error data", errObj.toString());
                    listener.onRequestCompletionError(pid, errObj.getString("message"));
                } catch (JSONException e) {
                    listener.onRequestCompletionError(pid, e.getMessage());
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    listener.onRequestCompletionError(pid, e.getMessage());
                    e.printStackTrace();
                }
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("Content-Type", "application/json");
                // As with the authenticated GET, the API key is read at send time from the
                // preferences that validateCredentialsAsync loaded.
                header.put("Authorization", mSharedpreferences.getApikey());
                return header;
            }

        };

// Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }


}
