package com.solderio.guo.shu.tools;

import android.content.Context;

import com.solderio.guo.shu.SettingsValus;

/**
 * Stores and reads values of the prefs file "data" through SettingsValus, picking the typed
 * method by the value's type.
 */
public class SPUtils {

    public static void put(Context context, String key, Object object) {
        if (object instanceof Boolean) {
            SettingsValus.setValusBoolean(context, key, (Boolean) object);
        } else if (object instanceof Integer) {
            SettingsValus.setValusInt(context, key, (Integer) object);
        } else if (object instanceof Long) {
            SettingsValus.setValusLong(context, key, (Long) object);
        } else {
            SettingsValus.setValusString(context, key, object == null ? null : object.toString());
        }
    }

    /**
     * Returns the stored value typed like defaultObject, or defaultObject when the key was never
     * stored.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        if (defaultObject instanceof Boolean) {
            return SettingsValus.getValusBoolean(context, key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return SettingsValus.getValusInt(context, key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return SettingsValus.getValusLong(context, key, (Long) defaultObject);
        }
        return SettingsValus.getValusString(context, key, defaultObject == null ? null : defaultObject.toString());
    }
}
