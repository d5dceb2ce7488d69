/*
 * Reads and writes app settings in its own "settings" preferences file: privacy consent, a search
 * string, a completion flag and a photo. Its token and user-id methods instead use AccountManger's
 * "account" file, so a value written through either class is visible to the other.
 */
package com.ixvera.treasurydepartment.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in preferences: privacy consent, search history and user flags. The token and
 * user id share AccountManger's store.
 */
public class PreferenceProvider {

    private final SharedPreferences prefs;

    public PreferenceProvider(Context context) {
        // A separate file from AccountManger's "account" store, so these keys never collide with
        // the account's keys.
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String getIsAgree() {
        // null until setIsAgree is called, which lets callers tell "never asked" apart from a
        // stored answer.
        return prefs.getString("is_agree", null);
    }

    public void setIsAgree(String agree) {
        prefs.edit().putString("is_agree", agree).apply();
    }

    public String getSearch() {
        return prefs.getString("search", "");
    }

    public void setSearch(String search) {
        prefs.edit().putString("search", search).apply();
    }

    public void setToken(String token) {
        // Writes into the account file, so AccountManger.getUserToken, and with it the next built
        // request, sees this token.
        AccountManger.prefs().edit().putString(AccountManger.KEY_TOKEN, token).apply();
    }

    public String getUId() {
        // Reads the uid that AccountManger.setUserId stored, "" if none.
        return AccountManger.prefs().getString(AccountManger.KEY_UID, "");
    }

    public void setComplete(boolean complete) {
        prefs.edit().putBoolean("complete", complete).apply();
    }

    public void setPhoto(String photo) {
        prefs.edit().putString("photo", photo).apply();
    }
}
