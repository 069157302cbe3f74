/*
 * Builds the editor screen from three intent extras: a required EditorSession config, an optional
 * InputText preset that falls back to DESIGN, and an optional metadata bundle turned into a
 * LinkedHashMap. The preset picks a PanelContentFactory, and these values plus the activity go to
 * EditorContentComposable as the Compose content. If the intent has no extras or no config,
 * onCreate returns without setting any content.
 */
package ly.img.editor.flutter.plugin.activity;

import app.compose.util.AppHelpers;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import activity.BaseActivity;

import app.activity.ComposeViewHelper;

import compat.ParcelableExtras;

import java.util.LinkedHashMap;

import ly.img.android.pesdk.ui.panels.ItemParcels;
import ly.img.android.pesdk.ui.panels.PanelIconFactory;

import exceptions.UnknownEnumException;

import app.loading.PanelContentFactory;
import loading.ListItem;

import result.EditorContentComposable;

import editor.InputText;
import editor.EditorSession;

import app.editor.engine.EngineUtilsKt;
import app.editor3.EditorFontsCleanup;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class EditorActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        PanelContentFactory panelContentFactory;
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // API 33 and above read the config through ParcelableExtras; older versions use the
        // untyped getParcelable with the key string, and the result is cast.
        EditorSession editorSession = (EditorSession) (Build.VERSION.SDK_INT >= 33
                ? (Parcelable) ParcelableExtras.getConfig(extras)
                : extras.getParcelable("intent_extra_config_cesdk"));
        if (editorSession == null) {
            return;
        }
        Bundle presetExtras = getIntent().getExtras();
        InputText inputText = InputText.DESIGN;
        if (presetExtras != null) {
            // A missing or null preset leaves DESIGN in place.
            InputText preset = (InputText) (Build.VERSION.SDK_INT >= 33
                    ? (Parcelable) ParcelableExtras.getPreset(presetExtras)
                    : presetExtras.getParcelable("intent_extra_preset_cesdk"));
            if (preset != null) {
                inputText = preset;
            }
        }
        Bundle metadataExtras = getIntent().getExtras();
        // getMetaData receives null when the intent has no extras; otherwise it gets the metadata
        // Bundle, which may itself be null when that extra is absent.
        LinkedHashMap metaData = ItemParcels.getMetaData(metadataExtras != null
                ? (Bundle) (Build.VERSION.SDK_INT >= 33
                        ? (Parcelable) ParcelableExtras.getMetadata(metadataExtras)
                        : metadataExtras.getParcelable("intent_extra_metadata_cesdk"))
                : null);
        // The mapping follows the enum's declaration order and does not line up by index: ordinal
        // 1 gets PANEL_KIND_3 and ordinal 3 gets PANEL_KIND_1, so reordering the InputText
        // constants changes each preset's panels. Any ordinal above 3 throws UnknownEnumException.
        int ordinal = inputText.ordinal();
        if (ordinal == 0) {
            PanelIconFactory panelIconFactory = ListItem.iconFactory;
            panelContentFactory = PanelContentFactory.PANEL_KIND_0;
        } else if (ordinal == 1) {
            PanelIconFactory panelIconFactory2 = ListItem.iconFactory;
            panelContentFactory = PanelContentFactory.PANEL_KIND_3;
        } else if (ordinal == 2) {
            PanelIconFactory panelIconFactory3 = ListItem.iconFactory;
            panelContentFactory = PanelContentFactory.PANEL_KIND_2;
        } else {
            if (ordinal != 3) {
                throw new UnknownEnumException(12);
            }
            PanelIconFactory panelIconFactory4 = ListItem.iconFactory;
            panelContentFactory = PanelContentFactory.PANEL_KIND_1;
        }
        ComposeViewHelper.setComposeContent(this, AppHelpers.composableLambda(new EditorContentComposable(panelContentFactory, editorSession, inputText, metaData, this), true, 1818651565));
    }

    /**
     * However the editor closes (its result or close callback, or back), the fonts that it copied
     * are deleted first (EditorFontsCleanup, on the IO dispatcher). The editor copies fonts only
     * once its content has run, which sets the editor's context (EngineUtilsKt.appContext).
     */
    @Override
    public void finish() {
        if (EngineUtilsKt.appContext != null) {
            try {
                BuildersKt.runBlocking(Dispatchers.getIO(), new EditorFontsCleanup(2, null));
            } catch (InterruptedException e) {
                // Catching the exception clears the interrupt flag, so it is set again; finish
                // still goes on to super.finish.
                Thread.currentThread().interrupt();
            }
        }
        super.finish();
    }
}
