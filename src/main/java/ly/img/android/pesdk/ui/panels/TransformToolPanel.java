/*
 * Turns rotation, flip and crop aspect choices into changes on TransformSettings. onAttached
 * activates the transform settings and wires up the flip and 90° buttons, a ±45° rotation slider
 * and an aspect list whose selection mirrors the current crop aspect; onBeforeDetach deactivates
 * them again. Button clicks step the orientation by 90° or toggle the horizontal flip, and list
 * clicks either apply a crop aspect or reset rotation, flip, aspect and crop rect. Flip, aspect
 * and reset changes clear the settings' cacheValid flag and dispatch named events, while the 90°
 * steps go through rotateTo.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import java.math.BigDecimal;

import ly.img.android.pesdk.backend.model.chunk.RelativeRectFast;
import app.reflect.CallableMember;
import app.settings.StateHandler;
import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.ItemClickListener;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigAspect;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.NamedItem;
import ly.img.android.pesdk.ui.widgets.AdjustSlider;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;
import ly.img.android.pesdk.ui.widgets.ValueChangeListener;
import ly.img.android.pesdk.utils.AnimatorEndListener;

/**
 * Transformation tool panel for rotation, flipping and crop aspects.
 */
public class TransformToolPanel
    extends AbstractToolPanel
    implements ItemClickListener, View.OnClickListener, ValueChangeListener
{

    public final TransformSettings transformSettings;
    public final AssetConfig assetConfig;
    /**
     * Supplies cropItems, the list shown in aspectList and searched by aspect id.
     */
    public final UiConfigAspect aspectConfig;

    public ImageSourceView flipButton;
    public ImageSourceView rotateButton;

    public AdjustSlider rotationSlider;
    public HorizontalListView aspectList;
    /**
     * Created in onAttached only when aspectList exists, with this panel as its click listener.
     */
    public ItemListAdapter aspectAdapter;

    @Keep
    public TransformToolPanel(StateHandler stateHandler)
    {
        super(stateHandler);
        assetConfig = stateHandler.getSettings(AssetConfig.class);
        aspectConfig = stateHandler.getSettings(UiConfigAspect.class);
        transformSettings = stateHandler.getSettings(TransformSettings.class);
    }

    @Override
    public final int getLayoutResource()
    {
        return R.layout.imgly_panel_tool_transform;
    }

    @Override
    public final Class[] getHistorySettings()
    {
        return new Class[]{
                TransformSettings.class,
        };
    }

    @Override
    public final Animator createShowAnimator(View view)
    {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1),
                ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0)
        );
        animatorSet.addListener(new AnimatorEndListener(view));
        // When the editor was opened directly into the transform tool, the panel appears without
        // animation (duration 0); otherwise it fades and slides in over 300 ms.
        boolean hasOnlyCropTool = "imgly_tool_transform".equals(
                getStateHandler().getSettings(UiStateMenu.class).initialToolId
        );
        animatorSet.setDuration(hasOnlyCropTool ? 0 : 300);
        return animatorSet;
    }

    @Override
    public final Animator createExitAnimator(View view)
    {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1, 0),
                ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight()));
        animatorSet.addListener(new AnimatorEndListener(view));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    @Override
    public final void onAttached(final Context context, View view)
    {
        // Transform settings stay marked active while the panel is attached and are deactivated
        // again in onBeforeDetach.
        transformSettings.setActivated(true, true);
        rotationSlider = view.findViewById(R.id.rotationSlider);
        aspectList = view.findViewById(R.id.aspectList);
        flipButton = view.findViewById(R.id.flipButton);
        rotateButton = view.findViewById(R.id.rotateNinetyButton);

        // A lookup returns null when the layout lacks that id, so each control is set up only if
        // it was found.
        if (flipButton != null)
        {
            flipButton.setImageSource(ImageSource.create(R.drawable.imgly_icon_option_flip));
            flipButton.setOnClickListener(this);
        }

        if (rotateButton != null)
        {
            rotateButton.setImageSource(ImageSource.create(R.drawable.imgly_icon_option_rotate));
            rotateButton.setOnClickListener(this);
        }

        if (rotationSlider != null)
        {
            // The slider covers a fine rotation from -45 to +45 degrees, and while the image is
            // flipped horizontally the offset is shown negated; for example, an offset of 10 shows
            // as -10.
            rotationSlider.setMin(-45);
            rotationSlider.setMax(+45);
            if (transformSettings.getHorizontalFlippedValue2())
            {
                rotationSlider.setValue(-transformSettings.getOrientationOffset2());
            }
            else
            {
                rotationSlider.setValue(transformSettings.getOrientationOffset2());
            }
            rotationSlider.setChangeListener(this);
        }

        if (aspectList != null)
        {
            aspectAdapter = new ItemListAdapter();
            aspectAdapter.setItems(aspectConfig.cropItems);
            // The item to select is found by the id of the aspect computed from the current
            // settings.
            aspectAdapter.setSelectedItem(
                    aspectConfig.cropItems.findItem(transformSettings.computeCropAspect().getId(), false)
            );
            aspectAdapter.itemClickListener = this;
            aspectList.setAdapter(aspectAdapter);
        }

        if (rotationSlider != null)
        {
            // Update the overlapping information after all views are found.
            int[] loc = new int[2];
            rotationSlider.getLocationOnScreen(loc);
            updateStageOverlapping(loc[1]);
        }
    }

    @Override
    public final int onBeforeDetach(View view, boolean instant)
    {
        // Deactivation happens before the base class handles the detach, and the base class's
        // return value is passed through unchanged.
        transformSettings.setActivated(false, true);
        return super.onBeforeDetach(view, instant);
    }

    @Override
    public final void onDetached()
    {
    }

    @Override
    public final void onClick(View view)
    {
        if (view.getId() == R.id.rotateNinetyButton)
        {
            // Without a flip, each press steps 0→270→180→90→0; with a horizontal flip the order is
            // reversed, 0→90→180→270→0. Any value outside these four goes to 0.
            int nextDegree;
            int current = transformSettings.getOrientationRotationValue2();
            final boolean isFlipped = transformSettings.getHorizontalFlippedValue2();
            if (isFlipped)
            {
                switch (current)
                {
                    case 0:
                        nextDegree = 90;
                        break;
                    case 90:
                        nextDegree = 180;
                        break;
                    case 180:
                        nextDegree = 270;
                        break;
                    case 270:
                    default:
                        nextDegree = 0;
                        break;
                }

            }
            else
            {
                switch (current)
                {
                    case 0:
                        nextDegree = 270;
                        break;
                    case 270:
                        nextDegree = 180;
                        break;
                    case 180:
                        nextDegree = 90;
                        break;
                    case 90:
                    default:
                        nextDegree = 0;
                        break;
                }
            }
            transformSettings.rotateTo(nextDegree);
        }
        else if (view.getId() == R.id.flipButton)
        {
            // Toggling the flip clears cacheValid and dispatches the flip event directly, rather
            // than through a helper.
            boolean flipped = !transformSettings.getHorizontalFlippedValue2();
            transformSettings.setHorizontalFlippedValue(flipped);
            transformSettings.cacheValid.set(false);
            transformSettings.dispatchEvent("TransformSettings.HORIZONTAL_FLIP", false);
        }
    }

    @Override
    public final void onItemClick(AdapterItem item)
    {
        NamedItem clicked = (NamedItem) item;
        // The clicked item is mapped to an asset from the CropAspectAsset map; when it yields
        // none, only the reset key is handled and any other item does nothing.
        CropAspectAsset cropAspect = (CropAspectAsset) clicked.toTask(assetConfig
                .getOrCreateAssetMap(CropAspectAsset.class));

        if (cropAspect != null)
        {
            // Aspect
            TransformSettings settings = transformSettings;
            // All aspect fields are changed while holding the settings' monitor, so code that
            // synchronizes on the same object sees them change together.
            synchronized (settings)
            {
                settings.setAspect(cropAspect);
                // A free aspect drops the fixed aspect; a fixed aspect stores a positive ratio as
                // given, for example 1.5, and stores -1.0 for a ratio of 0 or less.
                if (cropAspect.isFreeAspect())
                {
                    settings.setHasFixedAspect(false);
                }
                else
                {
                    settings.setHasFixedAspect(true);
                    float aspectRatio = cropAspect.getRatio();
                    if (aspectRatio > 0)
                    {
                        settings.setAspectRationValue((double) aspectRatio);
                    }
                    else
                    {
                        settings.setAspectRatio(-1.0);
                    }
                }
                settings.cacheValid.set(false);
                // Mask type, corner radius and forced orientation are copied straight from the
                // asset before the aspect event is sent.
                settings.setCropMaskEnabled(cropAspect.maskType);
                settings.setCropMaskCornerRadius(cropAspect.maskRadius);
                settings.setForcePortraitCrop(cropAspect.forcePortrait);
                settings.setForceLandscapeCrop(cropAspect.forceLandscape);
                settings.dispatchEvent("TransformSettings.ASPECT", false);
            }
        }
        else if ("imgly_crop_reset".equals(clicked.getKey()))
        {
            // Reset
            TransformSettings settings = transformSettings;
            // Reset clears forced orientation, rotation and flip, turns the orientation to 0,
            // removes the aspect and sets the crop rect to the full image from (0,0) to (1,1),
            // then sends the flip, aspect and crop rect events.
            settings.setForceLandscapeCrop(null);
            settings.setForcePortraitCrop(null);
            settings.setRotation(0.0F);
            settings.setHorizontalFlippedValue(false);
            settings.cacheValid.set(false);
            settings.dispatchEvent("TransformSettings.HORIZONTAL_FLIP", false);
            settings.rotateTo(0);
            settings.setAspect(null);
            settings.setAspectRatio(-1.0);
            settings.setHasFixedAspect(false);
            RelativeRectFast fullRect = new RelativeRectFast(0.0, 0.0, 1.0, 1.0, 1.0);
            settings.setCurrentRelativeCropRect(fullRect);
            settings.cacheValid.set(false);
            settings.dispatchEvent("TransformSettings.ASPECT", false);
            settings.dispatchEvent("TransformSettings.CROP_RECT", false);
        }
    }
}
