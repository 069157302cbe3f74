// Stand-in for uCrop's listener of the wheel's scroll start (uCrop is not served): the crop view is
// fitted before the scroll goes on.
package app.cropui;

public interface CropListener {
    void fitCropView();
}
