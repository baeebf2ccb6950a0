/*
 * Keeps two capped keyword histories, goods and shop, each an access-ordered map of keyword to
 * itself. Each is saved as JSON under its own key in one private SharedPreferences file. The get
 * methods reload the stored JSON into the matching map and return that map. The add methods move
 * or insert the keyword, drop the least recently used one above ten, and save the whole map.
 * Saving writes only what is in memory, so a history's get method must run before its add method,
 * or stored entries not yet loaded are overwritten.
 */
package ralranor.me.com.ralranor.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

class SearchHistoryHelper {
    private static final int DEFAULT_INITIAL_CAPACITY = 4;
    private static final String HISTORY_SP = "history_sp";
    private static final String HISTORY_KEY = "history_key";
    private static final String HISTORY_SHOP_KEY = "history_shop_key";
    /**
     * Upper bound on the number of keywords kept in each history.
     */
    private static final int MAX_COUNT = 10;
    private static final float DEFAULT_LOAD_FACTOR = 0.75f;

    private SharedPreferences sp;
    private LinkedHashMap<String, String> mHistoryMap;
    private LinkedHashMap<String, String> mShopHistoryMap;

    SearchHistoryHelper(Context context) {
        sp = context.getSharedPreferences(HISTORY_SP, Context.MODE_PRIVATE);
        // access-ordered maps: the head is the least recently used entry
        mHistoryMap = new LinkedHashMap<>(DEFAULT_INITIAL_CAPACITY, DEFAULT_LOAD_FACTOR, true);
        mShopHistoryMap = new LinkedHashMap<>(DEFAULT_INITIAL_CAPACITY, DEFAULT_LOAD_FACTOR, true);
    }

    @SuppressLint("ApplySharedPref")
    void addHistory(String history) {
        // A get on an access-ordered map moves an existing keyword to the tail, so repeating a
        // search makes it the newest without a second put.
        Object object = mHistoryMap.get(history);
        if (object == null) {
            mHistoryMap.put(history, history);
        }
        // One add can exceed the cap by at most one: with ten stored, an eleventh makes the size
        // 11, and the head, the least recently used, is removed.
        if (mHistoryMap.size() > MAX_COUNT) {
            mHistoryMap.remove(this.<String, String>getHead(mHistoryMap).getKey());
        }
        String historyS = new Gson().toJson(mHistoryMap);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(HISTORY_KEY, historyS);
        // commit writes synchronously and returns only after the preferences are saved.
        editor.commit();
    }

    LinkedHashMap<String, String> getHistory() {
        String historyS = sp.getString(HISTORY_KEY, null);
        if (historyS == null) {
            return mHistoryMap;
        } else {
            // Gson builds an insertion-ordered map, which keeps the saved order from oldest to
            // newest.
            LinkedHashMap<String, String> map = new Gson().fromJson(historyS, new
                    TypeToken<LinkedHashMap<String, String>>() {
                    }.getType());
            // If nothing is stored, or the parse yields null or an empty map, the in-memory map is
            // returned unchanged.
            if (map == null || map.isEmpty()) {
                return mHistoryMap;
            } else {
                // Copying into the existing map keeps its access ordering, so later adds still
                // reorder and evict; callers get the helper's own map, not a copy.
                mHistoryMap.clear();
                mHistoryMap.putAll(map);
                return mHistoryMap;
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    void addShopHistory(String history) {
        Object object = mShopHistoryMap.get(history);
        if (object == null) {
            mShopHistoryMap.put(history, history);
        }
        if (mShopHistoryMap.size() > MAX_COUNT) {
            mShopHistoryMap.remove(this.<String, String>getHead(mShopHistoryMap).getKey());
        }
        String historyS = new Gson().toJson(mShopHistoryMap);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(HISTORY_SHOP_KEY, historyS);
        editor.commit();
    }

    LinkedHashMap<String, String> getShopHistory() {
        String historyS = sp.getString(HISTORY_SHOP_KEY, null);
        if (historyS == null) {
            return mShopHistoryMap;
        } else {
            LinkedHashMap<String, String> map = new Gson().fromJson(historyS, new
                    TypeToken<LinkedHashMap<String, String>>() {
                    }.getType());
            if (map == null || map.isEmpty()) {
                return mShopHistoryMap;
            } else {
                mShopHistoryMap.clear();
                mShopHistoryMap.putAll(map);
                return mShopHistoryMap;
            }
        }
    }

    void clearHistory() {
        mHistoryMap.clear();
        SharedPreferences.Editor editor = sp.edit();
        // The in-memory map is cleared as well, because getHistory returns it whenever the stored
        // text parses to nothing.
        editor.putString(HISTORY_KEY, "");
        editor.commit();
    }

    void clearShopHistory() {
        mShopHistoryMap.clear();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(HISTORY_SHOP_KEY, "");
        editor.commit();
    }

    private <K, V> Map.Entry<K, V> getHead(LinkedHashMap<K, V> map) {
        // Returns the first entry, which is the least recently used; next throws on an empty map,
        // so callers use this only when the map is above the cap.
        return map.entrySet().iterator().next();
    }
}
