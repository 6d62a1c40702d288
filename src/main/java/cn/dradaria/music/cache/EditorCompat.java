/*
 * Saves SharedPreferences edits with apply() where the platform's Editor has it, and with the
 * blocking commit() otherwise.
 */
package cn.dradaria.music.cache;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EditorCompat {

    /**
     * Looked up once when the class loads; it is null when Editor has no apply(), which sends
     * every call to commit().
     */
    private static final Method APPLY_METHOD = findApplyMethod();

    public static void applyEditor(SharedPreferences.Editor editor) {
        if (APPLY_METHOD != null) {
            try {
                APPLY_METHOD.invoke(editor);
                return;
            } catch (InvocationTargetException e) {
            } catch (IllegalAccessException e) {
            }
        }
        // apply() unavailable or failed: fall back to commit()
        editor.commit();
    }

    private static Method findApplyMethod() {
        try {
            Method method = SharedPreferences.Editor.class.getMethod("apply");
            return method;
        } catch (NoSuchMethodException e) {
        }
        return null;
    }
}
