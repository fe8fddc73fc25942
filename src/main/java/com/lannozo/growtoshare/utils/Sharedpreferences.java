/*
 * Persists key-value data in one private SharedPreferences file through a single shared instance.
 * Strings, booleans and ints are stored directly, while the address and grow lists are stored as
 * Gson JSON text. Both factory methods return that instance. A string read returns "" for a
 * missing key, and a list read returns null. The two address lists are also cached in static
 * fields, so reads after the first come from memory, and every add rewrites the whole stored list.
 */
package com.lannozo.growtoshare.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannozo.growtoshare.AppController;
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.LocationDetails;
import com.lannozo.growtoshare.models.veggilistmodel.UserGrow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The member's session and cached data, one store for the whole app (both factories and a null context see it).
 */
public class Sharedpreferences {

    private static final String PREFS_NAME = "Grow2SharePrefs";
    /**
     * Type tokens keep the element type that erasure drops, so Gson builds LocationDetails and
     * UserGrow objects instead of generic maps.
     */
    private static final Type ADDRESS_LIST = new TypeToken<List<LocationDetails>>() {}.getType();
    private static final Type GROW_LIST = new TypeToken<List<UserGrow>>() {}.getType();
    /**
     * The one shared instance, which getUserDataObj replaces when a different context resolves.
     */
    private static Sharedpreferences sharedpreferences;
    /**
     * Lazily loaded caches of the stored address lists, shared by every caller. null means not yet
     * read or nothing stored, and deleteAllSavedAddress resets both.
     */
    public static List<LocationDetails> otherAddresses;
    public static List<LocationDetails> allSavedAddresses;

    private Context context;

    private Sharedpreferences(Context context) {
        this.context = context;
    }

    public static Sharedpreferences getUserDataObj(Context context) {
        // Prefers the AppController instance, then the caller's application context, so the
        // instance never keeps the caller's own context.
        Context app = AppController.getInstance() != null ? AppController.getInstance()
                : context == null ? null : context.getApplicationContext();
        // When no context resolves, any existing instance is kept as is. Otherwise a new instance
        // replaces the old one only if its context differs, so repeated calls return the same
        // object.
        if (sharedpreferences == null || app != null && sharedpreferences.context != app) {
            sharedpreferences = new Sharedpreferences(app);
        }
        return sharedpreferences;
    }

    public static Sharedpreferences getUserDataObjFcmToken(Context context) {
        return getUserDataObj(context);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // A missing key reads as "", never null, so callers test for emptiness.
        return prefs().getString(key, "");
    }

    private void put(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after a write already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    private List<LocationDetails> getAddresses(String key) {
        String json = prefs().getString(key, null);
        // Returns null, not an empty list, when nothing is stored under key.
        return json == null ? null : new Gson().<List<LocationDetails>>fromJson(json, ADDRESS_LIST);
    }

    /**
     * Appends to the given list in place, creating it if needed, then rewrites the whole list as
     * JSON under key. There is no duplicate check, so adding the same entry twice stores it twice.
     */
    private List<LocationDetails> addAddress(List<LocationDetails> list, String key, LocationDetails locationDetails) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(locationDetails);
        put(key, new Gson().toJson(list));
        return list;
    }

    public String getUid() { return get("uid"); }

    public void setUid(String uid) { put("uid", uid); }

    public String getApikey() { return get("apikey"); }

    public void setApikey(String apikey) { put("apikey", apikey); }

    /**
     * Booleans and ints in this class read as false and 0 until they are first written.
     */
    public boolean getLoginStatus() { return prefs().getBoolean("loginStatus", false); }

    public void setLoginStatus(boolean loginStatus) { prefs().edit().putBoolean("loginStatus", loginStatus).apply(); }

    public boolean getLoggedInWithSocailMedia() { return prefs().getBoolean("socialMedia", false); }

    public void setLoggedInWithSocailMedia(boolean socialMedia) { prefs().edit().putBoolean("socialMedia", socialMedia).apply(); }

    public int getFileid() { return prefs().getInt("fileid", 0); }

    public void setFileid(int fileid) { prefs().edit().putInt("fileid", fileid).apply(); }

    public void setUsername(String username) { put("username", username); }

    public void setPhonenum(String phonenum) { put("phonenum", phonenum); }

    public void setEmail(String email) { put("email", email); }

    public String getUserimage() { return get("userimage"); }

    public void setUserimage(String userimage) { put("userimage", userimage); }

    public String getFcmtoken() { return get("fcmtoken"); }

    public void setFcmtoken(String fcmtoken) { put("fcmtoken", fcmtoken); }

    public String getLatitude() { return get("latitude"); }

    public void setLatitude(String latitude) { put("latitude", latitude); }

    public String getLongitude() { return get("longitude"); }

    public void setLongitude(String longitude) { put("longitude", longitude); }

    public String getNotificationType() { return get("notificationType"); }

    public void setNotificationType(String notificationType) { put("notificationType", notificationType); }

    public String getNotificationUid() { return get("notificationUid"); }

    public void setNotificationUid(String notificationUid) { put("notificationUid", notificationUid); }

    public String getCatogerid() { return get("catogerid"); }

    public void setCatogerid(String catogerid) { put("catogerid", catogerid); }

    public String getSubcatogeryid() { return get("subcatogeryid"); }

    public void setSubcatogeryid(String subcatogeryid) { put("subcatogeryid", subcatogeryid); }

    public int getPostProduceFileId() { return prefs().getInt("postProduceFileId", 0); }

    public void setPostProduceFileId(int fileId) { prefs().edit().putInt("postProduceFileId", fileId).apply(); }

    public List<UserGrow> getGrowList() {
        String json = prefs().getString("growList", null);
        // A missing key gives null; setGrowList(null) stores the JSON text null, which also reads
        // back as null.
        return json == null ? null : new Gson().<List<UserGrow>>fromJson(json, GROW_LIST);
    }

    public void setGrowList(List<UserGrow> growList) { put("growList", new Gson().toJson(growList)); }

    public String getHomeaddress() { return get("homeaddress"); }

    public void setHomeaddress(String homeaddress) { put("homeaddress", homeaddress); }

    public String getHomeaddressid() { return get("homeaddressid"); }

    public void setHomeaddressid(String homeaddressid) { put("homeaddressid", homeaddressid); }

    public String getWorkaddress() { return get("workaddress"); }

    public void setWorkaddress(String workaddress) { put("workaddress", workaddress); }

    public String getWorkaddressid() { return get("workaddressid"); }

    public void setWorkaddressid(String workaddressid) { put("workaddressid", workaddressid); }

    public List<LocationDetails> getAllSavedAddresses() {
        // Reads storage only while the cache is null, so while nothing is stored every call reads
        // again until an address is added.
        if (allSavedAddresses == null) {
            allSavedAddresses = getAddresses("allSavedAddresses");
        }
        return allSavedAddresses;
    }

    public void setAllSavedAddresses(LocationDetails locationDetails) {
        // Loads the current list first so the new entry is appended to what is stored; the
        // returned list becomes the cache.
        allSavedAddresses = addAddress(getAllSavedAddresses(), "allSavedAddresses", locationDetails);
    }

    public List<LocationDetails> getOtherAddresses() {
        if (otherAddresses == null) {
            otherAddresses = getAddresses("otherAddresses");
        }
        return otherAddresses;
    }

    public void setOtherAddresses(LocationDetails locationDetails) {
        otherAddresses = addAddress(getOtherAddresses(), "otherAddresses", locationDetails);
    }

    public void deleteAllSavedAddress() {
        // Clears both caches and removes the list keys plus the home and work values in one apply,
        // so the next getters return null or "".
        otherAddresses = null;
        allSavedAddresses = null;
        prefs().edit().remove("allSavedAddresses").remove("otherAddresses").remove("homeaddress").remove("homeaddressid")
                .remove("workaddress").remove("workaddressid").apply();
    }
}
