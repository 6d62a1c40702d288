/*
 * Wraps a host Resources so that lookups are answered from a separately loaded skin package first
 * and from the host otherwise. loadSkinResources points a new AssetManager at the skin file
 * through reflection, builds a plain Resources over it, pairs that with the host inside a
 * SkinResources, and caches the pair per path through weak references. The overriding getters each
 * try skinResources, catch any Exception, and repeat the call on the superclass, which was built
 * on the host's assets. A few members, such as getConfiguration, getDisplayMetrics and
 * getResourceName, never consult the skin.
 */
package cn.dradaria.skin;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 皮肤资源：优先从皮肤包资源中读取，失败时回退到宿主资源。
 */
public class SkinResources extends Resources{

    // 以皮肤包路径为键缓存已创建的资源对象
    private static Map resourceCache=new HashMap();

    /**
     * Resolves skinPath to a Resources, returning a still-live cached instance first. Otherwise a
     * path whose last segment is "0" means the host's own resources, unwrapped if baseres is
     * already a SkinResources so the default skin is the bare host. Any other path gets a new
     * SkinResources; if a reflective or construction step throws, the stack trace is printed, null
     * is returned and nothing is cached, so a later call tries again.
     */
    public static Resources loadSkinResources(Resources baseres,String skinPath){

        Resources ret=null;

        // The cache holds weak references, so an entry whose Resources has been collected is
        // rebuilt below and its slot overwritten.
        WeakReference weakReference=(WeakReference)resourceCache.get(skinPath);
        if(weakReference!=null){
            ret=(Resources)weakReference.get();
            if(ret!=null){
                return ret;
            }
        }

        Log.i("SkinDebug","skinPath-->"+skinPath);
        // lastIndexOf gives -1 when there is no '/', so the whole path becomes the name:
        // "/data/skin/0" gives "0", and "7.skn" stays "7.skn".
        String name=skinPath.substring(skinPath.lastIndexOf("/")+1);
        Log.i("SkinDebug","name-->"+name);
        if(name==null || "0".equals(name)){
            // 默认皮肤：使用宿主原始资源
            Log.i("SkinDebug","int -->"+name);
            if (baseres instanceof SkinResources){
                Log.i("SkinDebug","SkinResources -->"+name);
                baseres=((SkinResources)baseres).getBaseResources();
            }else{
                Log.i("SkinDebug","2222222 -->"+name);
            }
            ret=baseres;
            resourceCache.put(skinPath, new WeakReference(ret));
            return ret;
        }


        try {
            // The AssetManager constructor and addAssetPath are hidden platform members, hence
            // reflection; whatever addAssetPath returns is ignored, so a path it cannot open is
            // not reported here.
            Class<?> classRes=Class.forName("android.content.res.AssetManager");
            AssetManager assetManager = (AssetManager) classRes.newInstance();
            Method method = classRes.getDeclaredMethod("addAssetPath", new Class[]{String.class});
            method.invoke(assetManager, new Object[]{skinPath});
            // Giving the skin Resources the host's metrics and configuration lets density- and
            // locale-qualified skin entries be chosen the same way as the host's.
            Resources res = new Resources(assetManager, baseres.getDisplayMetrics(), baseres.getConfiguration());
            // The wrapper shares the host's assets through its superclass, which is what each
            // super fallback reads.
            ret=new SkinResources(baseres);
            SkinLogger.i("SkinResources", "MyResources --> new -->skinPath" + skinPath);
            ((SkinResources)ret).setSkinResources(res);

            resourceCache.put(skinPath, new WeakReference(ret));
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }

    /**
     * Calls the hidden Resources.loadDrawable(TypedValue, int) on baseres by reflection.
     * getDeclaredMethod needs exactly that parameter list declared on Resources itself; where it
     * is absent, NoSuchMethodException reaches loadDrawable, which then tries the next source.
     */
    private Drawable loadDrawableImpl(Resources baseres, TypedValue value, int id) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        Class<?> classRes=Class.forName("android.content.res.Resources");

        Method method=classRes.getDeclaredMethod("loadDrawable",new Class[]{TypedValue.class,int.class});
        // If invoke throws, the reset below is skipped and the exception propagates to the caller.
        method.setAccessible(true);
        Drawable drawable=(Drawable) method.invoke(baseres,new Object[]{value,id});
        method.setAccessible(false);

        SkinLogger.i("SkinResources" , "loadDrawableImpl-->0x"+ Integer.toHexString(id));
        return drawable;
    }

    /**
     * Same reflective pattern as loadDrawableImpl, for the hidden loadColorStateList(TypedValue,
     * int).
     */
    private ColorStateList loadColorStateListImpl(Resources baseres, TypedValue value, int id) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> classRes=Class.forName("android.content.res.Resources");

        Method method=classRes.getDeclaredMethod("loadColorStateList",new Class[]{TypedValue.class,int.class});
        method.setAccessible(true);
        ColorStateList colorStateList=(ColorStateList) method.invoke(baseres,new Object[]{value,id});
        method.setAccessible(false);

        SkinLogger.i("SkinResources" , "loadColorStateListImpl-->0x"+ Integer.toHexString(id));
        return colorStateList;
    }

    /**
     * Leaves baseResources and skinResources null: every skin-first getter falls straight to the
     * superclass, and a call to getConfiguration would throw NullPointerException, so skin lookups
     * rely on the Resources-taking constructor.
     */
    public SkinResources(AssetManager assets, DisplayMetrics metrics,
                         Configuration config) {
        super(assets, metrics, config);

    }

    /**
     * Builds the superclass on the host's own AssetManager, metrics and configuration so every
     * fallback answers as the host would, and keeps the host object for getConfiguration,
     * unwrapping and the reflective load fallbacks.
     */
    public SkinResources(Resources baseResources){
        super(baseResources.getAssets(), baseResources.getDisplayMetrics(), baseResources.getConfiguration());
        this.baseResources = baseResources;
    }

    /**
     * Sets the package asked first. Until this runs, skinResources is null, each skin call throws
     * NullPointerException, and the catch blocks serve every lookup from the host.
     */
    public void setSkinResources(Resources resources){

        this.skinResources = resources;
    }

    public Resources getBaseResources(){
        return baseResources;
    }

    /**
     * Pattern shared by the getters below: ask the skin with the unchanged id, and on any
     * Exception, including Resources.NotFoundException when the skin lacks that id, repeat the
     * call on the superclass. The id comes from the host's R, so the skin answers only where its
     * package assigns the same id. An exception from the host call is not caught.
     */
    @Override
    public XmlResourceParser getAnimation(int id) {
        XmlResourceParser ret = null;
        try {
            ret = skinResources.getAnimation(id);
            SkinLogger.i("SkinResources", "getAnimation-->child--> 0x"+ Integer.toHexString(id));
        } catch (Exception e) {
            ret = super.getAnimation(id);
            SkinLogger.i("SkinResources" , "getAnimation-->super-->0x"+Integer.toHexString(id));
        }

        return ret;
    }

    /**
     * Only an exception triggers the fallback: a skin color of 0 is returned as is, unlike
     * getIdentifier, where 0 leads to a second lookup.
     */
    @Override
    public int getColor(int id) {
        int ret = 0;

        try {
            ret = skinResources.getColor(id);
            SkinLogger.i("SkinResources" , "getColor-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            ret = super.getColor(id);
            SkinLogger.i("SkinResources" , "getColor-->super-->0x"+Integer.toHexString(id));
        }



        return ret;
    }

    @Override
    public ColorStateList getColorStateList(int id) {
        ColorStateList ret = null;
        try {
            ret = skinResources.getColorStateList(id);
            SkinLogger.i("SkinResources" , "getColorStateList-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            ret = super.getColorStateList(id);
            SkinLogger.i("SkinResources" , "getColorStateList-->super-->0x"+Integer.toHexString(id));
        }
        return ret;
    }

    /**
     * Answers from baseResources rather than skinResources or super, so callers see the host's
     * configuration whichever package serves values.
     */
    @Override
    public Configuration getConfiguration() {
        SkinLogger.i("SkinResources" , "getConfiguration");

        return baseResources.getConfiguration();
    }

    /**
     * Conversion to pixels uses the metrics of whichever Resources answered; the skin's were taken
     * from the host when it was loaded.
     */
    @Override
    public float getDimension(int id) {
        float ret = 0;

        try {
            ret = skinResources.getDimension(id);
            SkinLogger.i("SkinResources" , "getDimension-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            ret = super.getDimension(id);
            SkinLogger.i("SkinResources" , "getDimension-->super-->0x"+Integer.toHexString(id));
        }

        return ret;
    }

    @Override
    public int getDimensionPixelOffset(int id) {
        int ret = 0;

        try {
            ret = skinResources.getDimensionPixelOffset(id);
            SkinLogger.i("SkinResources" , "getDimension-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            ret = super.getDimensionPixelOffset(id);
            SkinLogger.i("SkinResources" , "getDimension-->super-->0x"+Integer.toHexString(id));
        }

        return ret;
    }

    @Override
    public int getDimensionPixelSize(int id) {
        int ret = 0;

        try {
            ret = skinResources.getDimensionPixelSize(id);
            SkinLogger.i("SkinResources" , "getDimensionPixelSize-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            ret = super.getDimensionPixelSize(id);
            SkinLogger.i("SkinResources" , "getDimensionPixelSize-->super-->0x"+Integer.toHexString(id));
        }

        return ret;
    }

    /**
     * Never consults the skin; the superclass metrics are those the wrapping constructor took from
     * the host.
     */
    @Override
    public DisplayMetrics getDisplayMetrics() {
        DisplayMetrics ret = null;
        ret = super.getDisplayMetrics();

        return ret;
    }

    @Override
    public Drawable getDrawableForDensity(int id, int density) {
        // The same density value reaches both the skin lookup and the host fallback.
        Drawable ret = null;

        try {
            ret = skinResources.getDrawableForDensity(id, density);
            SkinLogger.i("SkinResources" , "getDrawableForDensity-->child-->0x"+Integer.toHexString(id) + " density:"+density);
        } catch (Exception e) {
            ret = super.getDrawableForDensity(id, density);
            SkinLogger.i("SkinResources" , "getDrawableForDensity-->super-->0x"+Integer.toHexString(id) + " density:"+density);
        }

        return ret;
    }

    /**
     * The form getDrawable(int) and getDrawable(int, Theme) reach on current platforms: the skin's
     * drawable for the id, else the host's.
     */
    @Override
    public Drawable getDrawableForDensity(int id, int density, Theme theme) {
        try {
            // The theme is given only to the host fallback; the skin drawable is resolved through
            // the two-argument call, without it.
            return skinResources.getDrawableForDensity(id, density);
        } catch (Exception e) {
            return super.getDrawableForDensity(id, density, theme);
        }
    }

    /**
     * Same skin-then-host order as the other getters, but neither branch logs.
     */
    @Override
    public float getFraction(int id, int base, int pbase) {
        float ret = 0;

        try {
            ret = skinResources.getFraction(id, base, pbase);
        } catch (Exception e) {
            ret = super.getFraction(id, base, pbase);
        }

        return ret;
    }

    /**
     * Resources.getIdentifier returns 0 instead of throwing for an unknown name. A name missing
     * from the skin therefore yields 0 there, and the host is then asked. defPackage is passed to
     * both lookups unchanged.
     */
    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        int ret = 0;

        try {
            ret = skinResources.getIdentifier(name, defType, defPackage);
            SkinLogger.i("SkinResources" , "getIdentifier-->child-->name" + name + " defType-->"+defType+" defPackage-->"+defPackage);
            // Example: a drawable named "bg" that is missing from the skin gives 0 there and then
            // the host's id; if both have it, the skin's id is returned; if neither has it, the
            // result is 0.
            if (ret == 0) {
                ret = super.getIdentifier(name, defType, defPackage);
            }
        } catch (Exception e) {
            ret = super.getIdentifier(name, defType, defPackage);
            SkinLogger.i("SkinResources" , "getIdentifier-->super-->name" + name + " defType-->"+defType+" defPackage-->"+defPackage);
        }

        return ret;
    }

    @Override
    public int[] getIntArray(int id) {
        int[] ret = null;

        try {
            ret = skinResources.getIntArray(id);
            SkinLogger.i("SkinResources" , "getIntArray-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            ret = super.getIntArray(id);
            SkinLogger.i("SkinResources" , "getIntArray-->super-->0x"+Integer.toHexString(id));
        }

        return ret;
    }

    @Override
    public int getInteger(int id) {
        int ret = 0;
        try {
            ret = skinResources.getInteger(id);
            SkinLogger.i("SkinResources" , "getInteger-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            ret = super.getInteger(id);
            SkinLogger.i("SkinResources" , "getInteger-->super-->0x"+Integer.toHexString(id));
        }

        return ret;
    }

    /**
     * A skin parser here means layout inflation reads the skin's XML for that id instead of the
     * host's.
     */
    @Override
    public XmlResourceParser getLayout(int id) {
        XmlResourceParser ret = null;

        try {
            ret = skinResources.getLayout(id);
            SkinLogger.i("SkinResources" , "getLayout-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            ret = super.getLayout(id);
            SkinLogger.i("SkinResources" , "getLayout-->super-->0x"+Integer.toHexString(id));
        }

        return ret;
    }

    @Override
    public Movie getMovie(int id) {
        Movie ret = null;

        try {
            ret = skinResources.getMovie(id);
            SkinLogger.i("SkinResources" , "getMovie-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            ret = super.getMovie(id);
            SkinLogger.i("SkinResources" , "getMovie-->super-->0x"+Integer.toHexString(id));
        }

        return ret;
    }

    /**
     * quantity selects the plural form by the rules of whichever Resources answers.
     */
    @Override
    public String getQuantityString(int id, int quantity) {
        String ret = null;

        try {
            ret = skinResources.getQuantityString(id, quantity);
            SkinLogger.i("SkinResources" , "getQuantityString1-->child");
        } catch (Exception e) {
            ret = super.getQuantityString(id, quantity);
            SkinLogger.i("SkinResources" , "getQuantityString1-->super");
        }

        return ret;
    }

    @Override
    public String getQuantityString(int id, int quantity, Object... formatArgs) {
        String ret = null;

        try {
            ret = skinResources.getQuantityString(id, quantity, formatArgs);
            SkinLogger.i("SkinResources" , "getQuantityString-->child");
        } catch (Exception e) {
            ret = super.getQuantityString(id, quantity, formatArgs);
            SkinLogger.i("SkinResources" , "getQuantityString-->super");
        }

        return ret;
    }

    @Override
    public CharSequence getQuantityText(int id, int quantity) {
        CharSequence ret = null;

        try {
            ret = skinResources.getQuantityText(id, quantity);
            SkinLogger.i("SkinResources" , "getQuantityText-->child");
        } catch (Exception e) {
            ret = super.getQuantityText(id, quantity);
            SkinLogger.i("SkinResources" , "getQuantityText-->super");
        }

        return ret;
    }

    @Override
    public String getResourceEntryName(int id) {
        String ret = null;

        try {
            ret = skinResources.getResourceEntryName(id);
            SkinLogger.i("SkinResources" , "getResourceEntryName-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            ret = super.getResourceEntryName(id);
            SkinLogger.i("SkinResources" , "getResourceEntryName-->super-->0x"+Integer.toHexString(id));
        }

        return ret;
    }

    /**
     * Host only: unlike getResourceEntryName, getResourcePackageName and getResourceTypeName, the
     * full name never comes from the skin.
     */
    @Override
    public String getResourceName(int id) {
        String ret = super.getResourceName(id);
        return ret;

    }

    /**
     * When the skin knows the id, the reported package is the skin package's name, so a caller
     * comparing it with the host package sees a difference.
     */
    @Override
    public String getResourcePackageName(int id) {
        String ret = null;

        try {
            ret = skinResources.getResourcePackageName(id);
            SkinLogger.i("SkinResources" , "getResourcePackageName-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            ret = super.getResourcePackageName(id);
            SkinLogger.i("SkinResources" , "getResourcePackageName-->super-->0x"+Integer.toHexString(id));
        }

        return ret;
    }

    @Override
    public String getResourceTypeName(int id) {
        String ret = null;

        try {
            ret = skinResources.getResourceTypeName(id);
            SkinLogger.i("SkinResources" , "getResourceTypeName-->child");
        } catch (Exception e) {
            ret = super.getResourceTypeName(id);
            SkinLogger.i("SkinResources" , "getResourceTypeName-->super");
        }

        return ret;
    }

    /**
     * Logging precedes the host call here, so a super line is written even when that lookup then
     * throws.
     */
    @Override
    public String getString(int id) {
        String ret = null;

        try {
            ret = skinResources.getString(id);
            SkinLogger.i("SkinResources" , "getString-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            SkinLogger.i("SkinResources" , "getString-->super--> 0x"+Integer.toHexString(id));
            ret = super.getString(id);
        }

        return ret;
    }


    /**
     * Nothing is returned; outValue holds the result of whichever lookup succeeded, and if the
     * host also fails, its exception reaches the caller.
     */
    @Override
    public void getValue(int id, TypedValue outValue, boolean resolveRefs) {
        try {
            skinResources.getValue(id, outValue, resolveRefs);
            SkinLogger.i("SkinResources" , "getValue-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            super.getValue(id, outValue, resolveRefs);
            SkinLogger.i("SkinResources" , "getValue-->super-->0x"+Integer.toHexString(id));
        }
    }

    /**
     * Looks up by resource name rather than id, so here the skin is matched by name, not by id
     * numbering.
     */
    @Override
    public void getValue(String name, TypedValue outValue, boolean resolveRefs) {
        try {
            skinResources.getValue(name, outValue, resolveRefs);
            SkinLogger.i("SkinResources" , "getValue-->child-->name:"+name);
        } catch (Exception e) {
            super.getValue(name, outValue, resolveRefs);
            SkinLogger.i("SkinResources" , "getValue-->super-->name:"+name);
        }
    }

    @Override
    public void getValueForDensity(int id, int density, TypedValue outValue, boolean resolveRefs) {
        try {
            skinResources.getValueForDensity(id, density, outValue, resolveRefs);
            SkinLogger.i("SkinResources" , "getValueForDensity-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            super.getValueForDensity(id, density, outValue, resolveRefs);
            SkinLogger.i("SkinResources" , "getValueForDensity-->super-->0x"+Integer.toHexString(id));
        }
    }

    @Override
    public XmlResourceParser getXml(int id) {
        SkinLogger.i("SkinResources" , "getXml");
        XmlResourceParser ret = null;
        try {
            ret = skinResources.getXml(id);
            SkinLogger.i("SkinResources" , "getXml-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            ret = super.getXml(id);
            SkinLogger.i("SkinResources" , "getXml-->super-->0x"+Integer.toHexString(id));
        }
        return ret;
    }

    /**
     * Package-private reflective loader: tries skinResources, then baseResources rather than
     * super. If both throw, the second stack trace is printed, the first exception is discarded,
     * and null is returned.
     */
    ColorStateList loadColorStateList(TypedValue value, int id) {
        ColorStateList ret = null;
        try {
            ret = loadColorStateListImpl(skinResources, value, id);
            SkinLogger.i("SkinResources" , "loadColorStateList-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            try {
                ret = loadColorStateListImpl(baseResources, value, id);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            SkinLogger.i("SkinResources" , "loadColorStateList-->super-->0x"+Integer.toHexString(id));
        }
        return ret;
    }

    /**
     * Same order and null result as loadColorStateList, for drawables; a null skinResources also
     * ends in the baseResources attempt, through the NullPointerException that invoke raises for a
     * null target.
     */
    Drawable loadDrawable(TypedValue value, int id) {
        Drawable ret = null;
        try {
            ret = loadDrawableImpl(skinResources, value, id);
            SkinLogger.i("SkinResources" , "loadDrawable-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            try {
                ret = loadDrawableImpl(baseResources, value, id);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            SkinLogger.i("SkinResources" , "loadDrawable-->super-->0x"+Integer.toHexString(id));

        }
        return ret;
    }

    /**
     * The caller must recycle the returned TypedArray, whichever Resources produced it.
     */
    @Override
    public TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
        TypedArray ret = null;
        try {
            ret = skinResources.obtainAttributes(set, attrs);
            SkinLogger.i("SkinResources" , "obtainAttributes-->child-->0x");
        } catch (Exception e) {
            ret = super.obtainAttributes(set, attrs);
            SkinLogger.i("SkinResources" , "obtainAttributes-->super-->0x");
        }
        return ret;
    }

    @Override
    public TypedArray obtainTypedArray(int id) {
        TypedArray ret = null;
        try {
            ret = skinResources.obtainTypedArray(id);
            SkinLogger.i("SkinResources" , "obtainTypedArray-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            ret = super.obtainTypedArray(id);
            SkinLogger.i("SkinResources" , "obtainTypedArray-->super-->0x"+Integer.toHexString(id));
        }
        return ret;
    }

    /**
     * The caller owns and closes the stream; it reads from the skin file when the skin has the id,
     * and from the host package otherwise.
     */
    @Override
    public InputStream openRawResource(int id) {
        SkinLogger.i("SkinResources" , "openRawResource");
        InputStream ret = null;
        try {
            ret = skinResources.openRawResource(id);
            SkinLogger.i("SkinResources" , "openRawResource-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            ret = super.openRawResource(id);
            SkinLogger.i("SkinResources" , "openRawResource-->child-->0x"+Integer.toHexString(id));
        }
        return ret;
    }

    /**
     * value receives the raw entry's TypedValue from whichever Resources opened it.
     */
    @Override
    public InputStream openRawResource(int id, TypedValue value) {
        InputStream ret = null;
        try {
            ret = skinResources.openRawResource(id, value);
            SkinLogger.i("SkinResources" , "openRawResource-->childTypedValue-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            ret = super.openRawResource(id, value);
            SkinLogger.i("SkinResources" , "openRawResource-->superTypedValue-->0x"+Integer.toHexString(id));
        }
        return ret;
    }

    /**
     * The caller closes the descriptor, which comes from whichever package has the entry.
     */
    @Override
    public AssetFileDescriptor openRawResourceFd(int id) {
        SkinLogger.i("SkinResources" , "openRawResourceFd");
        AssetFileDescriptor ret = null;
        try {
            ret = skinResources.openRawResourceFd(id);
            SkinLogger.i("SkinResources" , "openRawResourceFd-->child-->0x"+Integer.toHexString(id));
        } catch (Exception e) {
            ret = super.openRawResourceFd(id);
            SkinLogger.i("SkinResources" , "openRawResourceFd-->child-->0x"+Integer.toHexString(id));
        }
        return ret;
    }

    /**
     * Bundle parsing is delegated unchanged to the superclass with no skin-first attempt; the same
     * holds for parseBundleExtras below.
     */
    @Override
    public void parseBundleExtra(String tagName, AttributeSet attrs, Bundle outBundle) throws XmlPullParserException {
        super.parseBundleExtra(tagName, attrs, outBundle);
    }

    @Override
    public void parseBundleExtras(XmlResourceParser parser, Bundle outBundle) throws IOException, XmlPullParserException {
        super.parseBundleExtras(parser, outBundle);
    }

    /**
     * Only the superclass is updated; skinResources is not handed the new configuration or metrics
     * here, and getConfiguration keeps reporting baseResources'.
     */
    @Override
    public void updateConfiguration(Configuration config, DisplayMetrics metrics) {
        super.updateConfiguration(config, metrics);
    }

    /**
     * Resources over the skin file, asked first by the skin-aware getters; null until
     * setSkinResources runs.
     */
    private Resources skinResources;
    /**
     * Host Resources from the wrapping constructor, read by getConfiguration, getBaseResources and
     * the reflective load fallbacks; null after the AssetManager constructor.
     */
    private Resources baseResources;
}
