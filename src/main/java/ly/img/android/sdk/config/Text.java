/*
 * Copies text-tool configuration onto the UiConfigText of a SettingsList. applyOn first gathers
 * default fonts from two optional sources and then updates the config in order: tool actions,
 * canvas quick options, fonts, default colour, text colours, background colours and finally a
 * static emoji flag. Each step runs only when its field is non-null; the emoji flag is always
 * written. The default fonts feed the font step: each listed font is first looked up among them,
 * and when fonts is null the whole default set is installed.
 */
package ly.img.android.sdk.config;

import collections.ArrayUtils;
import collections.CollectionUtils;

import app.sticker.config.ColorSource;
import app.sticker.config.FontSpec;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;

import androidx.camera.extensions.internal.sessionprocessor.e_2;

import fontpack.FontPack;

import app.util3.PlatformUtils;

import ly.img.android.pesdk.backend.layer.B_2;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.panels.item.H_2;
import ly.img.android.pesdk.ui.panels.item.IconItem;
import ly.img.android.pesdk.ui.panels.item.T_2;
import ly.img.android.pesdk.ui.panels.item.U_2;
import ly.img.android.pesdk.ui.panels.item.V_2;
import ly.img.android.pesdk.ui.panels.item.W_2;
import ly.img.android.pesdk.ui.panels.item.l_2;
import ly.img.android.pesdk.ui.panels.item.u_2;
import ly.img.android.pesdk.ui.panels.item.z_2;
import ly.img.android.pesdk.ui.panels.y_2;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.utils.j_2;

import errors.UnknownEnumException;

public final class Text {
	public Color defaultTextColor;
	public TextAction[] actions;
	public ColorPalette[] backgroundColors;
	public ColorPalette[] textColors;
	public boolean allowEmojis;
	public FontElement[] fonts;
	public StickerCanvasAction[] canvasActions;

	/**
	 * A NoClassDefFoundError in any step skips every later step, including the ALLOW_EMOJIS write,
	 * while earlier steps stay applied. RuntimeExceptions from missing identifiers or colours are
	 * not caught here.
	 */
	public final void applyOn(SettingsList settingsList) {
		try {
			DataSourceIdItemList defaultFonts = new DataSourceIdItemList();
			try {
				// Each font source has its own try, so if one source's classes are absent the
				// other source's fonts are still collected.
				CollectionUtils.addAllTo(e_2.m0(), defaultFonts);
			} catch (NoClassDefFoundError ignored) {
				// Optional classes are not available
			}
			try {
				CollectionUtils.addAllTo(FontPack.getFonts(), defaultFonts);
			} catch (NoClassDefFoundError ignored) {
				// Optional classes are not available
			}

			AssetConfig assetConfig = settingsList.c();
			UiConfigText text = (UiConfigText) settingsList.e(UiConfigText.class);
			TextAction[] actions = this.getActions();
			if (actions != null) {
				j_2 itemList = text.G0.b(text, UiConfigText.Q0[0]);
				// The list is rebuilt in array order. A repeated action gives a repeated item, and
				// an empty array leaves the list empty.
				itemList.clear();
				for (TextAction action : actions) {
					IconItem item;
					switch (action) {
						case FONT:
							item = new V_2(2);
							break;
						case ALIGNMENT:
							item = new T_2(Paint.Align.CENTER);
							break;
						case COLOR:
							item = new U_2(3);
							break;
						case BACKGROUNDCOLOR:
							item = new U_2(4);
							break;
						case DURATION:
							item = new V_2(13);
							break;
						default:
							// A null element in actions throws a NullPointerException at the
							// switch before this branch is reached.
							throw new UnknownEnumException(12);
					}
					itemList.add(item);
				}
			}
			StickerCanvasAction[] canvasActions = this.getCanvasActions();
			if (canvasActions != null) {
				Parcelable.Creator<H_2> creator = H_2.CREATOR;
				j_2 itemList = text.H0.b(text, UiConfigText.Q0[1]);
				// Unlike the other two rows, the middle row has a single slot. For example,
				// {DELETE, REDO} gives [null, W_2(9)], [null] and [null, z_2(12, …)].
				y_2.e(
					itemList,
					PlatformUtils.listOfElements(
						PlatformUtils.listOfElements(
							(ArrayUtils.contains(StickerCanvasAction.ADD, canvasActions) ? new W_2(0) : null),
							(ArrayUtils.contains(StickerCanvasAction.DELETE, canvasActions) ? new W_2(9) : null)
						),
						PlatformUtils.singletonListOf(
							(ArrayUtils.contains(StickerCanvasAction.BRINGTOFRONT, canvasActions) ? new W_2(8) : null)
						),
						PlatformUtils.listOfElements(
							(ArrayUtils.contains(StickerCanvasAction.UNDO, canvasActions) ? new z_2(11, 2131231199) : null),
							(ArrayUtils.contains(StickerCanvasAction.REDO, canvasActions) ? new z_2(12, 2131231145) : null)
						)
					)
				);
			}
			FontElement[] fonts = this.getFonts();
			if (fonts != null) {
				DataSourceIdItemList configElementList = text.H();
				// The list is cleared before the loop, so the result holds only the fonts that
				// resolve.
				configElementList.clear();
				for (FontElement element : fonts) {
					String identifier = element.getIdentifier();
					// Fonts added before the one with a null identifier remain in the cleared
					// list.
					if (identifier == null) throw new RuntimeException("Font identifier needs to be not null");
					// The item found here is the same object held in defaultFonts, so setName
					// renames that shared instance. A null name keeps its existing name.
					u_2 configElement = (u_2) defaultFonts.findItem(identifier, false);
					if (configElement != null) {
						String elementName = element.getName();
						if (elementName != null) {
							configElement.setName(elementName);
						}
					} else {
						// An identifier not found among the defaults needs a font URI. The font is
						// registered with the asset config and a new u_2 is created for it.
						// Without a URI, configElement stays null, and the font is logged and
						// skipped instead of failing.
						URI fontURI = element.getFontURI();
						Uri fontUri = fontURI == null ? null : fontURI.getUri();
						if (fontUri != null) {
							assetConfig.D(true, new FontSpec(identifier, fontUri));
							configElement = new u_2(identifier, element.getName(), null);
						}
					}
					if (configElement != null) {
						configElementList.y(configElement);
					} else {
						Log.e("ConfigLoader", "Cant find font with id " + identifier);
					}
				}
			} else {
				// The fonts gathered from both default sources are used here, so a missing source
				// does not skip the remaining steps.
				DataSourceIdItemList fontList = defaultFonts;
				text.H().v(fontList);
			}
			Color defaultTextColor = this.getDefaultTextColor();
			if (defaultTextColor != null) {
				// When defaultTextColor is null, the default colour already in the config is kept.
				text.M0.e(text, UiConfigText.Q0[6], defaultTextColor.getValue());
			}
			ColorPalette[] textColors = this.getTextColors();
			if (textColors != null) {
				j_2 itemList = text.K();
				// The list is rebuilt with l_2 first, so n palette entries give n + 1 items.
				itemList.clear();
				itemList.add(new l_2());
				for (ColorPalette palette : textColors) {
					String name = palette.getName();
					Color color = palette.getColor();
					// Entries added before this point stay in the list.
					if (color == null) {
						throw new RuntimeException("Text color value is not defined");
					}
					int colorValue = color.getValue();
					ly.img.android.pesdk.ui.panels.item.j_2 colorItem = new ly.img.android.pesdk.ui.panels.item.j_2(
						name,
						new ColorSource(colorValue)
					);
					itemList.add(colorItem);
				}
			}
			ColorPalette[] backgroundColors = this.getBackgroundColors();
			if (backgroundColors != null) {
				// Same scheme as the text colours, but with its own list and its own error
				// message.
				j_2 itemList = text.J();
				itemList.clear();
				itemList.add(new l_2());
				for (ColorPalette palette : backgroundColors) {
					String name = palette.getName();
					Color color = palette.getColor();
					if (color == null) {
						throw new RuntimeException("Text background color value is not defined");
					}
					int colorValue = color.getValue();
					ly.img.android.pesdk.ui.panels.item.j_2 colorItem = new ly.img.android.pesdk.ui.panels.item.j_2(
						name,
						new ColorSource(colorValue)
					);
					itemList.add(colorItem);
				}
			}
			// This is a static field, so the value applies to every user of B_2, not only this
			// settings list. It is written even when no other field was set.
			B_2.ALLOW_EMOJIS = this.getAllowEmojis();
		} catch (NoClassDefFoundError ignored) {
			// Optional classes are not available
		}
	}

	public final Color getDefaultTextColor() {
		return this.defaultTextColor;
	}
	public final TextAction[] getActions() {
		return this.actions;
	}
	public final void setActions(TextAction[] actions) {
		this.actions = actions;
	}
	public final ColorPalette[] getBackgroundColors() {
		return this.backgroundColors;
	}
	public final ColorPalette[] getTextColors() {
		return this.textColors;
	}
	public final boolean getAllowEmojis() {
		return this.allowEmojis;
	}
	public final FontElement[] getFonts() {
		return this.fonts;
	}
	public final StickerCanvasAction[] getCanvasActions() {
		return this.canvasActions;
	}
	public final void setDefaultTextColor(Color defaultTextColor) {
		this.defaultTextColor = defaultTextColor;
	}
	public final void setAllowEmojis(boolean allowEmojis) {
		this.allowEmojis = allowEmojis;
	}
	public final void setBackgroundColors(ColorPalette[] backgroundColors) {
		this.backgroundColors = backgroundColors;
	}
	public final void setCanvasActions(StickerCanvasAction[] canvasActions) {
		this.canvasActions = canvasActions;
	}
	public final void setFonts(FontElement[] fonts) {
		this.fonts = fonts;
	}
	public final void setTextColors(ColorPalette[] textColors) {
		this.textColors = textColors;
	}
}
