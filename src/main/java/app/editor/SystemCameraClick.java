/*
 * Immutable editor change holding two flags, captureVideo and addToBackgroundTrack, and an
 * optional Integer designBlock that may be null.
 */
package app.editor;


public final class SystemCameraClick implements EditorChange {
    public final boolean addToBackgroundTrack;
    public final boolean captureVideo;
    public final Integer designBlock;

    /**
     * The constructor takes captureVideo, designBlock, addToBackgroundTrack, an order that differs
     * from the field declaration order.
     */
    public SystemCameraClick(boolean captureVideo, Integer designBlock, boolean addToBackgroundTrack) {
        this.captureVideo = captureVideo;
        this.designBlock = designBlock;
        this.addToBackgroundTrack = addToBackgroundTrack;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemCameraClick)) {
            return false;
        }
        SystemCameraClick systemCameraClick = (SystemCameraClick) obj;
        // areEqual treats two null designBlock values as equal.
        return this.captureVideo == systemCameraClick.captureVideo && kotlin.jvm.internal.Intrinsics.areEqual(this.designBlock, systemCameraClick.designBlock) && this.addToBackgroundTrack == systemCameraClick.addToBackgroundTrack;
    }

    public int hashCode() {
        // The hash folds the fields in constructor order with multiplier 31, and a null
        // designBlock counts as 0; captureVideo true, designBlock 5 and addToBackgroundTrack false
        // give (1 * 31 + 5) * 31 + 0 = 1116.
        int captureHash = (this.captureVideo ? 1 : 0) * 31;
        Integer num = this.designBlock;
        int hashCode = (captureHash + (num == null ? 0 : num.hashCode())) * 31;
        return hashCode + (this.addToBackgroundTrack ? 1 : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("OnSystemCameraClick(captureVideo=");
        builder.append(this.captureVideo);
        builder.append(", designBlock=");
        builder.append(this.designBlock);
        builder.append(", addToBackgroundTrack=");
        return builder.append(this.addToBackgroundTrack).append(')').toString();
    }
}
