/*
 * Describes a background image drawn behind a text line: the image, a minimum height ratio,
 * whether the box fits its content, cap insets and fractional relative insets. The static block
 * builds the thirteen named presets once, at class load, and the font designs read their fields
 * when they build glyph lines. equals and hashCode both cover all five fields, so two presets
 * built from equal parts compare equal.
 */
package app.obvilix.fonts;

import app.util3.N_2;

import android.graphics.Rect;



import app.channel.io.ReplySender;

import app.matrix.FloatRect;

import kotlin.Unit;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class ObviLixPreset {

    public static final ObviLixPreset blackBackground;
    public static final ObviLixPreset badge1;
    public static final ObviLixPreset badge2;
    public static final ObviLixPreset badge3;
    public static final ObviLixPreset badge4;
    public static final ObviLixPreset smallSpeechBubble2;
    public static final ObviLixPreset speechBubble3;
    public static final ObviLixPreset smallSpeechBubble;
    public static final ObviLixPreset speechBubble4;
    public static final ObviLixPreset speechBubble5;
    public static final ObviLixPreset watercolor01;
    public static final ObviLixPreset watercolor02;
    public static final ObviLixPreset watercolor03;
    public final ImageSource image;
    public final float minimumHeightRatio;
    public final boolean sizeToFitContent;

    public final Rect capInsets;
    public final FloatRect relativeInsets;

    // Bits of defaults: 2 = zero height ratio, 4 = size to fit content, 8 = empty cap insets.
    public ObviLixPreset(ImageSource image, float minimumHeightRatio, Rect capInsets, FloatRect relativeInsets, int defaults) {
        if ((defaults & 2) != 0) {
            minimumHeightRatio = 0.0f;
        }
        if ((defaults & 8) != 0) {
            capInsets = new Rect();
        }
         this.image = image;
         this.minimumHeightRatio = minimumHeightRatio;
         this.sizeToFitContent = (defaults & 4) != 0;
         this.capInsets = capInsets;
         this.relativeInsets = relativeInsets;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ObviLixPreset)) {
            return false;
        }
        ObviLixPreset other2 = (ObviLixPreset) other;
        if (!N_2.f(this.image, other2.image)) {
            return false;
        }
        if (Float.compare(this.minimumHeightRatio, other2.minimumHeightRatio) != 0) {
            return false;
        }
        if (this.sizeToFitContent != other2.sizeToFitContent) {
            return false;
        }
        if (!N_2.f(this.capInsets, other2.capInsets)) {
            return false;
        }
        if (!N_2.f(this.relativeInsets, other2.relativeInsets)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in image, ratio, sizeToFitContent, capInsets and relativeInsets in that order,
        // multiplying by 31 between steps. These are the same fields equals checks. image,
        // capInsets and relativeInsets must be non-null, or this throws.
        int result = this.image.hashCode();
        return this.relativeInsets.hashCode() + ((this.capInsets.hashCode() + ((ReplySender.combineFloatHash(this.minimumHeightRatio, result * 31, 31) + (this.sizeToFitContent ? 1 : 0)) * 31)) * 31);
    }

    @Override
    public String toString() {
        return "RowType(image=" + this.image + ", minimumHeightRatio=" + this.minimumHeightRatio + ", sizeToFitContent=" + this.sizeToFitContent + ", capInsets=" + this.capInsets + ", relativeInsets=" + this.relativeInsets + ")";
    }

static {
    Rect capInsets;
    // Each preset gets its own FloatRect from FloatRect.create. All thirteen presets set defaults
    // bit 4, so sizeToFitContent is true for every one of them.
    ImageSource image1 = ImageSource.create(2131231406);
    FloatRect insets1 = FloatRect.create();
    insets1.setLeft(0.1f);
    insets1.setTop(0.1f);
    insets1.setRight(0.1f);
    insets1.setBottom(0.1f);
    Unit unit = Unit.INSTANCE;
    // Defaults 14 sets bits 2, 4 and 8, so the 0 ratio and null Rect passed here become ratio 0
    // and an empty Rect.
    blackBackground = new ObviLixPreset(image1, 0.0f, (Rect) null, insets1, 14);
    ImageSource image2 = ImageSource.create(2131231401);
    FloatRect insets2 = FloatRect.create();
    insets2.setLeft(0.3f);
    insets2.setTop(0.18f);
    insets2.setRight(0.18f);
    insets2.setBottom(0.2f);
    // The four badges share inset values and defaults and differ only in image, but each has its
    // own insets object.
    badge1 = new ObviLixPreset(image2, 0.0f, (Rect) null, insets2, 14);
    ImageSource image3 = ImageSource.create(2131231402);
    FloatRect insets3 = FloatRect.create();
    insets3.setLeft(0.3f);
    insets3.setTop(0.18f);
    insets3.setRight(0.18f);
    insets3.setBottom(0.2f);
    badge2 = new ObviLixPreset(image3, 0.0f, (Rect) null, insets3, 14);
    ImageSource image4 = ImageSource.create(2131231403);
    FloatRect insets4 = FloatRect.create();
    insets4.setLeft(0.3f);
    insets4.setTop(0.18f);
    insets4.setRight(0.18f);
    insets4.setBottom(0.2f);
    badge3 = new ObviLixPreset(image4, 0.0f, (Rect) null, insets4, 14);
    ImageSource image5 = ImageSource.create(2131231404);
    FloatRect insets5 = FloatRect.create();
    insets5.setLeft(0.3f);
    insets5.setTop(0.18f);
    insets5.setRight(0.18f);
    insets5.setBottom(0.2f);
    badge4 = new ObviLixPreset(image5, 0.0f, (Rect) null, insets5, 14);
    ImageSource image6 = ImageSource.create(2131231424);
    // A fresh Rect is made because the local capInsets is reused for speechBubble3 below. Defaults
    // 6 leaves bit 8 clear, so these values are kept, while bit 2 forces the ratio to 0.
    capInsets = new Rect();
    capInsets.top = 57;
    capInsets.left = 171;
    capInsets.right = 51;
    capInsets.bottom = 123;
    FloatRect insets6 = FloatRect.create();
    insets6.setLeft(0.04f);
    insets6.setTop(0.07f);
    insets6.setRight(0.07f);
    insets6.setBottom(0.12f);
    smallSpeechBubble2 = new ObviLixPreset(image6, 0.0f, capInsets, insets6, 6);
    ImageSource image7 = ImageSource.create(2131231420);
    capInsets = new Rect();
    capInsets.top = 6;
    capInsets.left = 105;
    capInsets.right = 15;
    capInsets.bottom = 87;
    FloatRect insets7 = FloatRect.create();
    insets7.setLeft(0.04f);
    insets7.setTop(0.07f);
    insets7.setRight(0.07f);
    insets7.setBottom(0.12f);
    speechBubble3 = new ObviLixPreset(image7, 0.0f, capInsets, insets7, 6);
    ImageSource image8 = ImageSource.create(2131231423);
    FloatRect insets8 = FloatRect.create();
    insets8.setLeft(0.168f);
    insets8.setTop(0.164f);
    insets8.setRight(0.164f);
    insets8.setBottom(0.227f);
    // Defaults 12 leaves bit 2 clear, so the 0.7 ratio survives while the null Rect becomes empty.
    // RobotoFont multiplies the ratio by line height, e.g. 0.7 × 40 = 28.
    smallSpeechBubble = new ObviLixPreset(image8, 0.7f, (Rect) null, insets8, 12);
    ImageSource image9 = ImageSource.create(2131231421);
    FloatRect insets9 = FloatRect.create();
    insets9.setLeft(0.12480023f);
    insets9.setTop(0.2f);
    insets9.setRight(0.2f);
    insets9.setBottom(0.29120052f);
    speechBubble4 = new ObviLixPreset(image9, 0.7f, (Rect) null, insets9, 12);
    ImageSource image10 = ImageSource.create(2131231422);
    FloatRect insets10 = FloatRect.create();
    insets10.setLeft(0.28f);
    insets10.setTop(0.27f);
    insets10.setRight(0.27f);
    insets10.setBottom(0.45f);
    // Back to 14, so speechBubble5 has ratio 0 and empty cap insets, like the badges.
    speechBubble5 = new ObviLixPreset(image10, 0.0f, (Rect) null, insets10, 14);
    ImageSource image11 = ImageSource.create(2131231425);
    FloatRect insets11 = FloatRect.create();
    insets11.setLeft(0.2f);
    insets11.setTop(0.25f);
    insets11.setRight(0.25f);
    insets11.setBottom(0.2f);
    // All three watercolor presets use 12, keeping a 0.7 ratio with empty cap insets.
    watercolor01 = new ObviLixPreset(image11, 0.7f, (Rect) null, insets11, 12);
    ImageSource image12 = ImageSource.create(2131231426);
    FloatRect insets12 = FloatRect.create();
    insets12.setLeft(0.08f);
    insets12.setTop(0.25f);
    insets12.setRight(0.25f);
    insets12.setBottom(0.3f);
    watercolor02 = new ObviLixPreset(image12, 0.7f, (Rect) null, insets12, 12);
    ImageSource image13 = ImageSource.create(2131231427);
    FloatRect insets13 = FloatRect.create();
    insets13.setLeft(0.1f);
    insets13.setTop(0.2f);
    insets13.setRight(0.2f);
    insets13.setBottom(0.15f);
    watercolor03 = new ObviLixPreset(image13, 0.7f, (Rect) null, insets13, 12);
}
}
