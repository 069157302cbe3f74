/*
 * Builds dock buttons for composition from ids held in kotlin.Lazy fields. Each of the five makers
 * reads the panel scope with k(LocalPanelScope.SCOPE), keeps a DockScope for it, and passes the
 * shared AddCameraForegroundIcon icon, tint and label defaults, its own colour provider, leading
 * and trailing content, click action and id to DockButton.Companion.n, returning the button n
 * builds. The makers differ only in those per-button parts and the numbers they pass to V, except
 * that createIconDock also forwards its caller's flag bits where the others pass 0.
 */
package app.editor.ui;

import scope.EditorContext2;
import scope.LocalPanelScope;
import app.fill.FillDefaults;
import app.fill.NoneFill;
import androidx.compose.runtime.Composer;
import app.ui.compose.ComposeFunction4;
import app.ui.compose.ComposerHolder;
import app.ui.compose.EmptySlot;

public abstract class DockComposables {
    /**
     * Each Lazy must hold an EditorComponentId: the makers cast getValue() to that type and read
     * its id field.
     */
    public static final kotlin.Lazy firstButtonId = fh.a_2.a0(CanvasButtonIds.firstButtonIdFactory);
    public static final kotlin.Lazy secondButtonId;
    public static final kotlin.Lazy fillDockId;
    public static final kotlin.Lazy colorDockId;
    public static final kotlin.Lazy shapeDockId;
    public static final kotlin.Lazy sixthButtonId;
    public static final kotlin.Lazy iconDockId;
    public static final kotlin.Lazy toolbarDockId;
    public static final kotlin.Lazy ninthButtonId;
    public static final kotlin.Lazy tenthButtonId;
    public static final kotlin.Lazy eleventhButtonId;
    public static final kotlin.Lazy twelfthButtonId;
    public static final kotlin.Lazy thirteenthButtonId;

    static {
        // The static block fills the remaining id fields in declaration order, each from the
        // CanvasButtonIds factory of the matching name.
        fh.a_2.a0(CanvasButtonIds.droppedIdFactoryAfterFirst);
        secondButtonId = fh.a_2.a0(CanvasButtonIds.secondButtonIdFactory);
        fillDockId = fh.a_2.a0(CanvasButtonIds.fillDockIdFactory);
        colorDockId = fh.a_2.a0(CanvasButtonIds.colorDockIdFactory);
        shapeDockId = fh.a_2.a0(CanvasButtonIds.shapeDockIdFactory);
        fh.a_2.a0(CanvasButtonIds.droppedIdFactoryAfterShape);
        sixthButtonId = fh.a_2.a0(CanvasButtonIds.sixthButtonIdFactory);
        iconDockId = fh.a_2.a0(CanvasButtonIds.iconDockIdFactory);
        toolbarDockId = fh.a_2.a0(CanvasButtonIds.toolbarDockIdFactory);
        fh.a_2.a0(CanvasButtonIds.droppedIdFactoryAfterToolbar);
        ninthButtonId = fh.a_2.a0(CanvasButtonIds.ninthButtonIdFactory);
        tenthButtonId = fh.a_2.a0(CanvasButtonIds.tenthButtonIdFactory);
        eleventhButtonId = fh.a_2.a0(CanvasButtonIds.eleventhButtonIdFactory);
        twelfthButtonId = fh.a_2.a0(CanvasButtonIds.twelfthButtonIdFactory);
        thirteenthButtonId = fh.a_2.a0(CanvasButtonIds.thirteenthButtonIdFactory);
    }

    /**
     * Toolbar maker, with Composer2.toolbarColorProvider, BackgroundBrushProvider and
     * SecondaryLabelComposable as leading and trailing content, and LoadImagesAction on click.
     */
    public static final DockButton createToolbarDock(Composer composer) {
        ly.img.android.pesdk.ui.panels.r_2 factory = DockButton.Companion;
        ComposerHolder composerImpl = ComposerHolder.of(composer);
        composerImpl.V(405978124);
        // The panel scope read here becomes the parent of the DockScope, which takes its context
        // from it.
        EditorContext2 editorContext2 = composerImpl.k(LocalPanelScope.SCOPE);
        composerImpl.V(1157296644);
        // A new DockScope is built and given to h0 only when e returns true for the panel scope or
        // A() returned EmptySlot.a; otherwise the object from A() is reused and cast to DockScope.
        boolean changed = composerImpl.e(editorContext2);
        Object remembered = composerImpl.A();
        if (changed || remembered == EmptySlot.a) {
            // The DockScope constructor reads getContext() from the panel scope once, so the
            // stored scope keeps that context even if the panel scope later returns another.
            remembered = new DockScope(editorContext2);
            composerImpl.h0(remembered);
        }
        composerImpl.q(false);
        DockScope dockScope = (DockScope) remembered;
        // All five makers use these same icon, tint and label defaults; only colour, leading,
        // trailing and click action vary.
        AddCameraForegroundIcon iconProvider = AddCameraForegroundIcon.defaultIconProvider;
        AddCameraForegroundIcon tintProvider = AddCameraForegroundIcon.defaultTintProvider;
        AddCameraForegroundIcon labelProvider = AddCameraForegroundIcon.defaultLabelProvider;
        ComposeFunction4 colorProvider = Composer2.toolbarColorProvider;
        BackgroundBrushProvider leading = BackgroundBrushProvider.INSTANCE;
        SecondaryLabelComposable trailing = SecondaryLabelComposable.INSTANCE;
        // h() is called on the factory for every build and its result goes to n right after a null
        // argument.
        AddCameraForegroundIcon factoryDefault = factory.h();
        LoadImagesAction onClick = LoadImagesAction.INSTANCE;
        NoneFill noneFill = FillDefaults.NONE;
        // n takes the constructor's order up to the trailing content, then null and the h()
        // result, then fill, composer and flags; the flags are 0 here.
        DockButton dockButton = factory.n(((EditorComponentId) toolbarDockId.getValue()).id, dockScope, iconProvider, tintProvider, labelProvider, colorProvider, onClick, leading, trailing, null, factoryDefault, noneFill, composerImpl, 0);
        composerImpl.q(false);
        return dockButton;
    }

    /**
     * Same steps as createToolbarDock, with the colour dock id, colorDockColorProvider,
     * AddShapeIcon and TextComposable as leading and trailing content, and SendAction on click.
     */
    public static final DockButton createColorDock(Composer composer) {
        ly.img.android.pesdk.ui.panels.r_2 factory = DockButton.Companion;
        ComposerHolder composerImpl = ComposerHolder.of(composer);
        composerImpl.V(-2041892896);
        EditorContext2 editorContext2 = composerImpl.k(LocalPanelScope.SCOPE);
        composerImpl.V(1157296644);
        boolean changed = composerImpl.e(editorContext2);
        Object remembered = composerImpl.A();
        if (changed || remembered == EmptySlot.a) {
            remembered = new DockScope(editorContext2);
            composerImpl.h0(remembered);
        }
        composerImpl.q(false);
        DockScope dockScope = (DockScope) remembered;
        AddCameraForegroundIcon iconProvider = AddCameraForegroundIcon.defaultIconProvider;
        AddCameraForegroundIcon tintProvider = AddCameraForegroundIcon.defaultTintProvider;
        AddCameraForegroundIcon labelProvider = AddCameraForegroundIcon.defaultLabelProvider;
        ComposeFunction4 colorProvider = Composer2.colorDockColorProvider;
        AddShapeIcon leading = AddShapeIcon.INSTANCE;
        TextComposable trailing = TextComposable.INSTANCE;
        AddCameraForegroundIcon factoryDefault = factory.h();
        SendAction onClick = SendAction.INSTANCE;
        NoneFill noneFill = FillDefaults.NONE;
        DockButton dockButton = factory.n(((EditorComponentId) colorDockId.getValue()).id, dockScope, iconProvider, tintProvider, labelProvider, colorProvider, onClick, leading, trailing, null, factoryDefault, noneFill, composerImpl, 0);
        composerImpl.q(false);
        return dockButton;
    }

    /**
     * Same steps as createToolbarDock, with the shape dock id, shapeColorProvider, AddStickerIcon
     * and TextComposable3 as leading and trailing content, and DispatchInitAction on click.
     */
    public static final DockButton createShapeDock(Composer composer) {
        ly.img.android.pesdk.ui.panels.r_2 factory = DockButton.Companion;
        ComposerHolder composerImpl = ComposerHolder.of(composer);
        composerImpl.V(216378300);
        EditorContext2 editorContext2 = composerImpl.k(LocalPanelScope.SCOPE);
        composerImpl.V(1157296644);
        boolean changed = composerImpl.e(editorContext2);
        Object remembered = composerImpl.A();
        if (changed || remembered == EmptySlot.a) {
            remembered = new DockScope(editorContext2);
            composerImpl.h0(remembered);
        }
        composerImpl.q(false);
        DockScope dockScope = (DockScope) remembered;
        AddCameraForegroundIcon iconProvider = AddCameraForegroundIcon.defaultIconProvider;
        AddCameraForegroundIcon tintProvider = AddCameraForegroundIcon.defaultTintProvider;
        AddCameraForegroundIcon labelProvider = AddCameraForegroundIcon.defaultLabelProvider;
        ComposeFunction4 colorProvider = Composer2.shapeColorProvider;
        AddStickerIcon leading = AddStickerIcon.INSTANCE;
        TextComposable3 trailing = TextComposable3.INSTANCE;
        AddCameraForegroundIcon factoryDefault = factory.h();
        DispatchInitAction onClick = DispatchInitAction.INSTANCE;
        NoneFill noneFill = FillDefaults.NONE;
        DockButton dockButton = factory.n(((EditorComponentId) shapeDockId.getValue()).id, dockScope, iconProvider, tintProvider, labelProvider, colorProvider, onClick, leading, trailing, null, factoryDefault, noneFill, composerImpl, 0);
        composerImpl.q(false);
        return dockButton;
    }

    /**
     * Same steps as createToolbarDock with the icon dock id, iconColorProvider,
     * AddCameraForegroundIcon2, TitleLabelComposable and TempImageCaptureAction, but the caller's
     * flags i are remapped and passed to n instead of 0.
     */
    public static final DockButton createIconDock(Composer composer, int i) {
        ly.img.android.pesdk.ui.panels.r_2 factory = DockButton.Companion;
        ComposerHolder composerImpl = ComposerHolder.of(composer);
        composerImpl.V(-822030011);
        EditorContext2 editorContext2 = composerImpl.k(LocalPanelScope.SCOPE);
        composerImpl.V(1157296644);
        boolean changed = composerImpl.e(editorContext2);
        Object remembered = composerImpl.A();
        if (changed || remembered == EmptySlot.a) {
            remembered = new DockScope(editorContext2);
            composerImpl.h0(remembered);
        }
        composerImpl.q(false);
        DockScope dockScope = (DockScope) remembered;
        AddCameraForegroundIcon iconProvider = AddCameraForegroundIcon.defaultIconProvider;
        AddCameraForegroundIcon tintProvider = AddCameraForegroundIcon.defaultTintProvider;
        AddCameraForegroundIcon labelProvider = AddCameraForegroundIcon.defaultLabelProvider;
        ComposeFunction4 colorProvider = Composer2.iconColorProvider;
        AddCameraForegroundIcon2 leading = AddCameraForegroundIcon2.INSTANCE;
        TitleLabelComposable trailing = TitleLabelComposable.INSTANCE;
        AddCameraForegroundIcon factoryDefault = factory.h();
        TempImageCaptureAction onClick = TempImageCaptureAction.INSTANCE;
        NoneFill noneFill = FillDefaults.NONE;
        String id = ((EditorComponentId) iconDockId.getValue()).id;
        // Bits of i under masks 0x70, 0x380, 0x1c00, 0xe000 and 0x70000 pass unchanged, bits of i
        // << 3 fill masks 0x1c00000, 0xe000000 and 0x70000000, and i's own 0xe bits are dropped.
        // Example: i = 0x12 keeps 0x10 from mask 0x70, while i << 3 = 0x90 has nothing in the
        // upper masks, so n receives 0x10.
        int shifted = i << 3;
        DockButton dockButton = factory.n(id, dockScope, iconProvider, tintProvider, labelProvider, colorProvider, onClick, leading, trailing, null, factoryDefault, noneFill, composerImpl,
                i & 0x1c00 | (i & 0x70 | i & 0x380) | 0xe000 & i | 0x70000 & i | 0x1c00000 & shifted | 0xe000000 & shifted
                | shifted & 0x70000000);
        composerImpl.q(false);
        return dockButton;
    }

    /**
     * Same steps as createToolbarDock with the fill dock id, fillColorProvider, FillIcon and
     * FillIcon2 as leading and trailing content, and FillIcon3 on click.
     */
    public static final DockButton createFillDock(Composer composer) {
        ly.img.android.pesdk.ui.panels.r_2 factory = DockButton.Companion;
        ComposerHolder composerImpl = ComposerHolder.of(composer);
        composerImpl.V(-1064624059);
        EditorContext2 editorContext2 = composerImpl.k(LocalPanelScope.SCOPE);
        composerImpl.V(1157296644);
        boolean changed = composerImpl.e(editorContext2);
        Object remembered = composerImpl.A();
        if (changed || remembered == EmptySlot.a) {
            remembered = new DockScope(editorContext2);
            composerImpl.h0(remembered);
        }
        composerImpl.q(false);
        DockScope dockScope = (DockScope) remembered;
        AddCameraForegroundIcon iconProvider = AddCameraForegroundIcon.defaultIconProvider;
        AddCameraForegroundIcon tintProvider = AddCameraForegroundIcon.defaultTintProvider;
        AddCameraForegroundIcon labelProvider = AddCameraForegroundIcon.defaultLabelProvider;
        ComposeFunction4 colorProvider = Composer2.fillColorProvider;
        FillIcon leading = FillIcon.INSTANCE;
        FillIcon2 trailing = FillIcon2.INSTANCE;
        AddCameraForegroundIcon factoryDefault = factory.h();
        FillIcon3 onClick = FillIcon3.INSTANCE;
        NoneFill noneFill = FillDefaults.NONE;
        DockButton dockButton = factory.n(((EditorComponentId) fillDockId.getValue()).id, dockScope, iconProvider, tintProvider, labelProvider, colorProvider, onClick, leading, trailing, null, factoryDefault, noneFill, composerImpl, 0);
        composerImpl.q(false);
        return dockButton;
    }

    /** The overlays button's id under the name that the dock makers read it by (app.editor2.PanelContentBuilder). */
    public static final kotlin.Lazy toolbarKey = toolbarDockId;
}
