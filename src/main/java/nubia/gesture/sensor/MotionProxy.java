/*
 * Loads the detector class MotionManager from /system/framework/gesture.jar at class-load time and
 * talks to it only through reflection. A constructor asks its static getDefaultDetector for a
 * detector covering one motion type or several. registerListener and unregisterListener are
 * forwarded to that detector. Every failure is printed and recorded in a flag rather than thrown,
 * and the forwarding methods then do nothing, so callers need not check the flags first.
 */
package nubia.gesture.sensor;

import android.content.Context;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;

public final class MotionProxy {
    /**
     * Static and set once by the static block, so one failed load disables every instance.
     */
    public static boolean LOAD_CLASS_SUCCESS;
    /**
     * Per instance: true only when the detector was obtained and is non-null.
     */
    public boolean LOAD_METHOD_SUCCESS;
    private static Class s_DetectorCls;
    private Object mDetectorObj;
    static {
        LOAD_CLASS_SUCCESS = false;
        try {
            // The DexClassLoader needs a writable directory for optimized output; mkdir creates
            // one level at a time, so the parent must be made before optimized.
            File tmpDir = new File(System.getProperty("java.io.tmpdir"), "libtmpdir");
            File optimizedDir = new File(tmpDir, "optimized");
            tmpDir.mkdir();
            optimizedDir.mkdir();
            File gestureJar = new File("/system/framework/gesture.jar");
            // The system class loader is the parent, so classes already available there are taken
            // from it before the jar is consulted.
            DexClassLoader dexClassLoader = new DexClassLoader(gestureJar.getAbsolutePath(), optimizedDir.getAbsolutePath(), null, ClassLoader.getSystemClassLoader());
            s_DetectorCls = dexClassLoader.loadClass("nubia.gesture.sensor.MotionManager");
            LOAD_CLASS_SUCCESS = true;
        } catch (Exception e) {
            e.printStackTrace();
            LOAD_CLASS_SUCCESS = false;
        }
    }

    public MotionProxy(Context context, int motionType) {
        // Cleared first so that each early return leaves the instance in the disabled state.
        LOAD_METHOD_SUCCESS = false;
        if (!LOAD_CLASS_SUCCESS) {
            return;
        }
        try {
            Method method = s_DetectorCls.getMethod("getDefaultDetector", new Class[]{Context.class, Integer.TYPE});
            if (method != null) {
                // A null receiver suits a static method; the int is boxed to match the
                // Integer.TYPE parameter.
                mDetectorObj = method.invoke(null, new Object[]{context, Integer.valueOf(motionType)});
                LOAD_METHOD_SUCCESS = true;
            } else {
                LOAD_METHOD_SUCCESS = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LOAD_METHOD_SUCCESS = false;
        }
        // A call that succeeded but returned null still disables the instance, so later forwarding
        // never dereferences a null detector.
        if (mDetectorObj == null)
            LOAD_METHOD_SUCCESS = false;
    }

    public MotionProxy(Context context, int[] motionTypes) {
        LOAD_METHOD_SUCCESS = false;
        if (!LOAD_CLASS_SUCCESS) {
            return;
        }
        try {
            // Same as the single-type constructor, except it looks up the int[] overload.
            Method method = s_DetectorCls.getMethod("getDefaultDetector", new Class[]{Context.class, int[].class});
            if (method != null) {
                mDetectorObj = method.invoke(null, new Object[]{context, motionTypes});
                LOAD_METHOD_SUCCESS = true;
            } else {
                LOAD_METHOD_SUCCESS = false;
            }
        } catch (Exception e) {
            LOAD_METHOD_SUCCESS = false;
            e.printStackTrace();
        }
        if (mDetectorObj == null)
            LOAD_METHOD_SUCCESS = false;
    }

    /**
     * Silently ignored unless both the class and the detector loaded.
     */
    public void registerListener(MotionListener listener) {
        if ((!LOAD_CLASS_SUCCESS) || (!LOAD_METHOD_SUCCESS))
            return;
        try {
            Method method = mDetectorObj.getClass().getMethod("registerListener", new Class[]{MotionListener.class});
            if (method != null)
                method.invoke(mDetectorObj, new Object[]{listener});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterListener(MotionListener listener) {
        if ((!LOAD_CLASS_SUCCESS) || (!LOAD_METHOD_SUCCESS))
            return;
        try {
            Method method = mDetectorObj.getClass().getMethod("unregisterListener", new Class[]{MotionListener.class});
            if (method != null)
                method.invoke(mDetectorObj, new Object[]{listener});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
