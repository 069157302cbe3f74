package app.obvilix.fonts;

import app.util3.PlatformUtils;

import android.os.Parcel;
import android.os.Parcelable;


import app.graphics.EffectSet;

import java.util.List;

/**
 * Ultra layout with parcel index 6; TypeCreator also zeroes its padding.
 */
public final class UltraLayout extends UltraTextLayer {
   public static final List FONT_NAMES = PlatformUtils.singletonListOf("imgly_font_ultra");
   public static final Parcelable.Creator<UltraLayout> CREATOR = new TypeCreator(6);

   /**
    * Returns null, so this layout has no effects.
    */
   @Override
   public final EffectSet getEffects() {
      return null;
   }

   /** The design under its asset id, with its own fonts. */
   public UltraLayout(String id) {
       this(TextDesignDefaults.parcel(id, FONT_NAMES));
       // No padding: the text uses the full width, as a restored one does.
       padding.set(0.0F, 0.0F, 0.0F, 0.0F);
   }

   public UltraLayout(Parcel parcel) {
      super(parcel);
   }
}
