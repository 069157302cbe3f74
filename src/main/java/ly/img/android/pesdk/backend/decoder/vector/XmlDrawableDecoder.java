/*
 * Turns an XML drawable, given by resource id or by Uri, into bitmaps, intrinsic sizes and state
 * lists for the decoder pipeline. getDrawable loads one Drawable lazily and keeps it in a field,
 * and reloads it when the night-mode flag of ImageSource.defaultThemeContext changes.
 * decodeAsBitmap, decodeSize, isStateful and getStateList all reach the drawable through
 * getDrawable while holding the same lock, because they set state and bounds on that one shared
 * object. When loading a resource throws, compatGetDrawable scans the resource's XML for item
 * drawable references, appends their constant states to the preloaded drawable cache of Resources
 * through reflection, and then tries again. Large renders also drop the cached bitmap of a
 * VectorDrawableCompat through reflection.
 */
package ly.img.android.pesdk.backend.decoder.vector;

import androidx.core.content.ContextCompat;

import geometry.Dimensions;

import states.InputText;



import app.util3.Diagnostics;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.TypedValue;
import android.util.Xml;

import androidx.annotation.Keep;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import license.AppContext;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.decoder.VectorDecoder;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

@Keep
public class XmlDrawableDecoder extends VectorDecoder {

    /**
     * Display density of the app's resources, read once when the class loads and used only to
     * scale maxCacheSize.
     */
    private static float density = AppContext.getResources()
                                             .getDisplayMetrics().density;
    /**
     * Pixel-count threshold above which decodeAsBitmap frees the vector's cached bitmap after
     * drawing. It grows with the square of the density: at density 2 it is ceil(16384 × 4) = 65536
     * pixels, so a 300 × 300 render (90000 pixels) exceeds it.
     */
    private static int maxCacheSize = (int) Math.ceil(
        16384.0F *
        density * density);

    /**
     * Cached drawable; null until getDrawable first runs, and null again after recycle.
     */
    private Drawable drawable;
    /**
     * Night-mode flag that was in effect when the cached resource drawable was loaded; getDrawable
     * compares it with the current mode to decide whether to reload.
     */
    private boolean isDrawableDarkMode;
    /**
     * Fair reentrant lock guarding the cached drawable and the state list. Reentrancy is required
     * because isStateful, decodeSize and getStateList take the lock and then call getDrawable,
     * which takes it again on the same thread.
     */
    private Lock lock = new ReentrantLock(true);
    /**
     * Lazily parsed state list; null means it has not been computed yet, while an empty array
     * means the drawable is not stateful.
     */
    private InputText[] stateList = null;


    @Keep
    public XmlDrawableDecoder(Resources resources, int resourceId) {
        super(resources, resourceId);
    }

    @Keep
    public XmlDrawableDecoder(Resources resources, Uri uri) {
        super(resources, uri);
    }


    /**
     * Reflection handles kept after the first successful lookup, so later calls skip
     * getDeclaredField.
     */
    private static Field stateField = null;
    private static Field bitmapCacheField = null;

    /**
     * Releases the bitmap that a VectorDrawableCompat keeps in its internal state by reaching
     * mVectorState and then mCachedBitmap through reflection; any other drawable type is ignored.
     * The field is set to null before recycle, so the state no longer refers to a recycled bitmap.
     * A missing field, an access failure or an unexpected field type is only printed.
     */
    public static void freeUpDrawableCache(Drawable drawable) {

        if (drawable instanceof VectorDrawableCompat) {
            VectorDrawableCompat vectorDrawable = (VectorDrawableCompat) drawable;
            try {
                if (stateField == null) {
                    // The field is looked up on the runtime class of the first drawable seen and
                    // is then reused for later drawables.
                    stateField = vectorDrawable.getClass()
                                               .getDeclaredField("mVectorState");
                    stateField.setAccessible(true);
                }
                Object state = stateField.get(drawable);
                if (state != null) {

                    if (bitmapCacheField == null) {
                        bitmapCacheField = state.getClass()
                                                .getDeclaredField(
                                                    "mCachedBitmap");
                        bitmapCacheField.setAccessible(true);
                    }
                    Bitmap bitmap = (Bitmap) bitmapCacheField.get(state);
                    if (bitmap != null) {
                        bitmapCacheField.set(state, null);
                        bitmap.recycle();
                    }
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the drawable for drawableResId and appends its ConstantState to the static
     * sPreloadedDrawables cache of Resources, under a key built below. Any failure, including a
     * missing field or an unknown field type, is logged as a warning and not rethrown.
     */
    private void inflateDrawable(int drawableResId) {

        TypedValue typedValue = new TypedValue();
        getResources().getValue(drawableResId, typedValue, true);

        // Color values are keyed by their data alone. Other values put the asset cookie in the
        // upper 32 bits and the data in the lower 32 bits, so cookie 2 with data 5 gives
        // 0x200000005.
        long key;
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
            typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            key = typedValue.data;
        } else {
            key = (((long) typedValue.assetCookie) << 32) | typedValue.data;
        }

        // compatGetDrawable can itself fall back to tryToFixVectorDrawableResourceLink, so
        // references nested inside the referenced drawable go through the same path.
        Drawable drawable = compatGetDrawable(drawableResId);
        Drawable.ConstantState state = drawable.getConstantState();

        try {
            Field preloadedField = Resources.class.getDeclaredField("sPreloadedDrawables");
            preloadedField.setAccessible(true);
            Object sPreloadedDrawables = preloadedField.get(null);
            // The field is handled either as an array of LongSparseArray, where the state is
            // appended to every element, or as a single LongSparseArray. Any other value,
            // including null, is turned into an exception so that it ends in the same warning
            // below.
            if (sPreloadedDrawables instanceof LongSparseArray[]) {
                LongSparseArray[] sparseArraies = (LongSparseArray[]) sPreloadedDrawables;
                for (int i = 0; i < sparseArraies.length; i++) {
                    sparseArraies[i].append(key, state);
                }

            } else if (sPreloadedDrawables instanceof LongSparseArray) {
                LongSparseArray sparseArray = (LongSparseArray) sPreloadedDrawables;
                sparseArray.append(key, state);
            } else {
                throw new Exception("Unknown type of the field: " +
                                    (sPreloadedDrawables == null ? "null" :
                                     sPreloadedDrawables.getClass()));
            }
        } catch (Exception e) {
            Diagnostics.warn("ImageSource", "Unable to intercept VectorDrawable...");
            e.printStackTrace();
        }

    }

    /**
     * Walks the whole XML document and builds one InputText for each item tag. Only attributes
     * listed in InputText.attributeStates are used; all others are ignored. A parse or I/O error
     * stops the walk and returns the entries collected up to that point, and a null parser gives
     * an empty array.
     */
    private InputText[] parseStatesFromXml(XmlPullParser parser) {
        ArrayList<InputText> states = new ArrayList<>();

        if (parser != null) {
            try {
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // If we are at a START_TAG... is it an "item" tag?
                    if (eventType == XmlPullParser.START_TAG) {
                        String tagName = parser.getName();
                        // A fresh list is made for every start tag, so states never carry over
                        // from one item to the next.
                        ArrayList<Integer> stateList = new ArrayList<>();
                        if (tagName.equals("item")) {
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                final String attributeName = parser.getAttributeName(i);
                                final Integer state = InputText.attributeStates.get(attributeName);
                                if (state != null) {
                                    // a false attribute value is stored as the negated state
                                    if (Boolean.parseBoolean(
                                        parser.getAttributeValue(i))) {
                                        stateList.add(state);
                                    } else {
                                        stateList.add(-state);
                                    }
                                }
                            }

                            // for safety add empty state
                            if (stateList.size() > 0) {
                                states.add(new InputText(stateList.toArray(new Integer[0])));
                            } else {
                                states.add(new InputText(new int[]{
                                    android.R.attr.state_empty
                                }));
                            }
                        }
                    }
                    eventType = parser.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
        return states.toArray(new InputText[0]);
    }


    /**
     * Resolves every drawable attribute on item tags to a resource id in the app's package and
     * passes it to inflateDrawable, so each referenced drawable is added to the preloaded cache
     * before the caller retries. Parse and I/O errors stop the walk and are only printed.
     */
    private void tryToFixVectorDrawableResourceLink(XmlPullParser parser) {
        if (parser != null) {
            try {
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG
                        && parser.getName().equals("item")) {
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            if (parser.getAttributeName(i)
                                      .equals("drawable")) {

                                // The value is first looked up with its first character removed,
                                // so "@drawable/icon" is searched as "drawable/icon".
                                // getIdentifier returns 0 when nothing matches, and the value is
                                // then tried again exactly as written.
                                String name = parser.getAttributeValue(i);
                                int resId = AppContext.getResources()
                                                      .getIdentifier(
                                                          name.substring(1),
                                                          null,
                                                          AppContext.getContext()
                                                                    .getPackageName());
                                if (resId == 0) {
                                    resId =
                                        AppContext.getResources()
                                                  .getIdentifier(
                                                      name,
                                                      null,
                                                      AppContext.getContext()
                                                                .getPackageName());
                                }
                                inflateDrawable(resId);
                            }
                        }
                    }
                    eventType = parser.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Loads a drawable through ImageSource.defaultThemeContext. If that throws,
     * tryToFixVectorDrawableResourceLink scans the resource's XML and the load is retried once. If
     * the retry cannot find the resource, a fixed fallback drawable id is loaded instead; any
     * other exception from the retry reaches the caller.
     */
    public Drawable compatGetDrawable(int id) {
        Drawable drawable;
        try {
            drawable = ContextCompat.getDrawable(ImageSource.defaultThemeContext, id);
        } catch (Exception exception) {
            // The parser is closed in finally, so it is released even when the scan throws.
            XmlResourceParser xmlParser = getResources().getXml(id);
            try {
                tryToFixVectorDrawableResourceLink(xmlParser);
            } finally {
                xmlParser.close();
            }
            try {
                drawable = ContextCompat.getDrawable(ImageSource.defaultThemeContext, id);
            } catch (Resources.NotFoundException notFound) {
                notFound.printStackTrace();
                drawable = ContextCompat.getDrawable(ImageSource.defaultThemeContext, 2131230928);
            }
        }

        return drawable;
    }

    @Override
    public Bitmap decodeAsBitmap(int width, int height, RectF sourceRect, InputText states) {

        Bitmap bitmap;
        Canvas canvas;
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }

        if (sourceRect != null) {
            bitmap = Bitmap
                .createBitmap((int) Math.ceil(sourceRect.width()),
                              (int) Math.ceil(sourceRect.height()),
                              Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            canvas.translate(-sourceRect.left, -sourceRect.top);
        } else {

            bitmap = Bitmap
                .createBitmap(width,
                              height,
                              Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }

        // Setting state and bounds and drawing all happen under the lock because they change the
        // one cached drawable; the states set here stay on it after the call.
        lock.lock();
        try {
        if (states != null) {
            try {
                drawable.setState(states.states);
            } catch (NullPointerException e) {
                // Invoking the `setState` method may throw an NPE
                // if the drawable's xml is not well formed.
                Log.e("PESDK", "Vector drawable xml is not well formed", e);
            }
        }

        drawable.setBounds(0, 0, width, height);
        drawable.setFilterBitmap(true);
        drawable.draw(canvas);


        // The pixel count is checked after drawing, so only large renders give up the cached
        // bitmap.
        if ((width * height) > maxCacheSize) {
            freeUpDrawableCache(drawable);
        }
        } finally {
            lock.unlock();
        }
        // Detaches the bitmap from the canvas before returning it.
        canvas.setBitmap(null);

        return bitmap;
    }

    @Override
    public Dimensions decodeSize() {
        lock.lock();
        try {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                return Dimensions.ZERO;
            }

            drawable.setState(new int[]{
                android.R.attr.state_enabled
            });
            return new Dimensions(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = this.drawable;
        lock.lock();
        try {
        // Night mode is on only when the night bits of the theme context's uiMode equal
        // UI_MODE_NIGHT_YES, so an undefined mode counts as day.
        boolean isDarkMode = (ImageSource.defaultThemeContext.getResources().getConfiguration()
                                    .uiMode & Configuration.UI_MODE_NIGHT_MASK)
                             == Configuration.UI_MODE_NIGHT_YES;
        if (drawable == null || isDarkMode != this.isDrawableDarkMode) {

            switch (sourceType) {
                case URI:
                    try {
                        XmlPullParserFactory factory =
                            XmlPullParserFactory.newInstance();
                        factory.setNamespaceAware(true);
                        XmlPullParser parser = factory.newPullParser();
                        InputStream inputStream = getInputStream();
                        try {
                            parser.setInput(inputStream, null);

                            // Create the drawable from the parsed xml
                            drawable = Drawable.createFromXmlInner(
                                getResources(),
                                parser,
                                Xml.asAttributeSet(parser));
                        } finally {
                            inputStream.close();
                        }

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case RESOURCE:
                    isDrawableDarkMode = isDarkMode;
                    drawable = ContextCompat.getDrawable(
                        ImageSource.defaultThemeContext,
                        resourceId
                    );
                    break;
                default:
                    break;
            }

            if (drawable == null) {
                drawable = new Drawable() {
                    @Override
                    public void draw(Canvas canvas) {
                    }

                    @Override
                    public void setAlpha(int alpha) {
                    }

                    @Override
                    public void setColorFilter(ColorFilter colorFilter) {
                    }

                    @Override
                    public int getOpacity() {
                        return PixelFormat.TRANSPARENT;
                    }
                };
            }

            this.drawable = drawable;
        }
        } finally {
            lock.unlock();
        }

        return drawable;
    }


    /**
     * @see VectorDecoder#getStateList()
     */
    @Override
    public InputText[] getStateList() {
        InputText[] stateList = this.stateList;
        if (stateList == null) {
            lock.lock();
            try {
                stateList = this.stateList;
                if (stateList == null) {
                    if (getDrawable().isStateful()) {
                        XmlResourceParser xmlParser = getResources().getXml(resourceId);
                        try {
                            stateList = parseStatesFromXml(xmlParser);
                        } finally {
                            xmlParser.close();
                        }
                        this.stateList = stateList;
                    } else {
                        this.stateList = stateList = new InputText[0];
                    }
                }
            } finally {
                lock.unlock();
            }
        }
        return stateList;
    }

    /**
     * @see VectorDecoder#isStateful()
     */
    @Override
    public boolean isStateful() {
        boolean isStateful = false;
        lock.lock();
        try {
            Drawable drawable = getDrawable();
            if (drawable != null && drawable.isStateful()) {
                isStateful = true;
            }
        } finally {
            lock.unlock();
        }

        return isStateful;
    }

    /**
     * Releases the cached drawable.
     */
    @Override
    public void recycle() {
        lock.lock();
        try {
            this.drawable = null;
        } finally {
            lock.unlock();
        }
    }
}
