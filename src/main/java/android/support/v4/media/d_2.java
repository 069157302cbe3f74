/*
 * The class gathers four unrelated roles, told apart by a, which records which constructor ran (1
 * to 4). The generic fields b to i mean something different in each role. Role 3 is an activity
 * binding: it keeps the activity in b, a HiddenLifecycleReference in c and listener sets in d, e
 * and f, which the add and remove methods change. Role 4 wires a picker: it builds a
 * PickerDelegate, registers it with a role-3 parent binding and observes that parent's lifecycle.
 * Role 1 loads calendar item styles and a paint from the theme, and role 2 simply stores its
 * arguments.
 */
package android.support.v4.media;

import plugin.ActivityResultListener;
import io.flutter.plugin.common.BinaryMessenger;
import plugin.NewIntentListener;
import plugin.PermissionResultListener;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.R;

import binding.ActivityBinding;

import com.google.android.material.datepicker.MaterialCalendar;

import host.HostActivity;

import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import picker.PickerApi;
import picker.PickerDelegate;
import picker.PickerLifecycleObserver;

import widget.ItemStyle;

import options.IntOption;

import progress.ProgressNotifier;

import tools.ActivityTool;

public final class d_2 implements ActivityBinding {
    public final int a;
    public Object d;
    public Object e;
    public Object f;
    public final Object g;
    public Object h;
    public final Object i;
    public Object b;
    public Object c;

    /**
     * The listener methods cast d, e and f to Set, so they rely on the sets made by the role-3
     * constructor: d holds permission listeners, e holds activity-result listeners and f holds
     * new-intent listeners.
     */
    public void b(NewIntentListener listener) {
        ((Set) this.f).add(listener);
    }

    public void a(ActivityResultListener listener) {
        ((Set) this.e).add(listener);
    }

    public void c(PermissionResultListener listener) {
        ((Set) this.d).add(listener);
    }

    /**
     * Role 3 keeps its activity in b, while role 4 keeps it in c.
     */
    public Activity d() {
        switch (this.a) {
            case 3:
                return (Activity) this.b;
            default:
                return (Activity) this.c;
        }
    }

    /**
     * Removes from the same set that a adds to.
     */
    public void e(ActivityResultListener listener) {
        ((Set) this.e).remove(listener);
    }

    /**
     * Role 2 only copies each argument into a field, in parameter order, and derives nothing.
     */
    public d_2(String firstText, String secondText, ArrayList items, String thirdText, String fourthText, String fifthText, String sixthText, com.google.android.gms.common.api.k_2 apiOptions) {
        this.a = 2;
        this.b = firstText;
        this.c = secondText;
        this.d = items;
        this.e = thirdText;
        this.f = fourthText;
        this.g = fifthText;
        this.h = sixthText;
        this.i = apiOptions;
    }

    /**
     * Role 4 requires a role-3 parent. The parent's a and c add the new delegate to its result and
     * permission sets, and the parent's c field must be the HiddenLifecycleReference whose
     * lifecycle is then observed. api.getClass() fails fast with a NullPointerException on a null
     * api. The delegate has to exist before it is registered, and the observer has to exist before
     * addObserver.
     */
    public d_2(PickerApi api, Application application, Activity activity, BinaryMessenger messenger, PickerApi apiHandler, d_2 parentBinding) {
        this.a = 4;
        this.i = api;
        this.b = application;
        this.c = activity;
        this.f = parentBinding;
        this.g = messenger;
        api.getClass();
        ActivityTool activityTool = new ActivityTool(activity, 5);
        ProgressNotifier progressNotifier = new ProgressNotifier(20, activity, new IntOption(20));
        this.d = new PickerDelegate(activity, progressNotifier, activityTool);
        // Registers apiHandler on the messenger before any lifecycle wiring.
        PickerApi.setUp(messenger, apiHandler);
        this.e = new PickerLifecycleObserver(api, activity);
        parentBinding.a((PickerDelegate) this.d);
        parentBinding.c((PickerDelegate) this.d);
        Lifecycle lifecycle = ((HiddenLifecycleReference) parentBinding.c).getLifecycle();
        this.h = lifecycle;
        lifecycle.addObserver((PickerLifecycleObserver) this.e);
    }

    /**
     * Each listener set starts empty, and the lifecycle is wrapped once here so that role-4
     * children can reach it through c.
     */
    public d_2(HostActivity activity, Lifecycle lifecycle) {
        this.a = 3;
        this.d = new HashSet();
        this.e = new HashSet();
        this.f = new HashSet();
        this.g = new HashSet();
        this.h = new HashSet();
        this.i = new HashSet();
        this.b = activity;
        this.c = new HiddenLifecycleReference(lifecycle);
    }

    public d_2(Context context) {
        this.a = 1;
        // The theme attribute is resolved to a style, and the MaterialCalendar styleable is read
        // from that style. Each ItemStyle is made from the resource id at one index, with 0 when
        // that index has none. The colour list from index 6 sets the paint's default colour.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(MaterialAttributes.resolveTypedValueOrThrow(context, 2130969666, MaterialCalendar.class.getCanonicalName()).data, R.styleable.MaterialCalendar);
        this.b = ItemStyle.create(context, typedArrayObtainStyledAttributes.getResourceId(3, 0));
        this.h = ItemStyle.create(context, typedArrayObtainStyledAttributes.getResourceId(1, 0));
        this.c = ItemStyle.create(context, typedArrayObtainStyledAttributes.getResourceId(2, 0));
        this.d = ItemStyle.create(context, typedArrayObtainStyledAttributes.getResourceId(4, 0));
        ColorStateList colorStateList = MaterialResources.getColorStateList(context, typedArrayObtainStyledAttributes, 6);
        this.e = ItemStyle.create(context, typedArrayObtainStyledAttributes.getResourceId(8, 0));
        this.f = ItemStyle.create(context, typedArrayObtainStyledAttributes.getResourceId(7, 0));
        this.g = ItemStyle.create(context, typedArrayObtainStyledAttributes.getResourceId(9, 0));
        Paint paint = new Paint();
        this.i = paint;
        paint.setColor(colorStateList.getDefaultColor());
        // The TypedArray is recycled only after every read, because a recycled array must not be
        // used again.
        typedArrayObtainStyledAttributes.recycle();
    }
}
