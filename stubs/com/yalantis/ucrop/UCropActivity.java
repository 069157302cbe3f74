// Stand-in for uCrop's crop screen (uCrop is not served): only its crop image view (b1), which the
// wheel listeners drive.
package com.yalantis.ucrop;

import com.yalantis.ucrop.view.GestureCropImageView;

public class UCropActivity {
    public final GestureCropImageView b1;

    public UCropActivity(GestureCropImageView cropImageView) {
        this.b1 = cropImageView;
    }
}
