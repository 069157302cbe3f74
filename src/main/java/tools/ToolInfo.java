package tools;

import android.os.Parcel;
import android.os.Parcelable;

import app.sticker.config.AssetBase;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

/**
 * A tool of the editor's menu: its id and the panel class that shows it; the tool registry
 * (UiState.toolRegistry) finds it by id and the panel list builds its panel.
 */
public class ToolInfo extends AssetBase {
    public final Class<? extends AbstractToolPanel> toolPanelClass;

    public ToolInfo(String id, Class<? extends AbstractToolPanel> toolPanelClass) {
        super(id);
        this.toolPanelClass = toolPanelClass;
    }

    @SuppressWarnings("unchecked")
    public ToolInfo(Parcel in) {
        super(in);
        try {
            this.toolPanelClass = (Class<? extends AbstractToolPanel>) Class.forName(in.readString());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Class<?> getConfigType() {
        return ToolInfo.class;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(toolPanelClass.getName());
    }

    public static final Parcelable.Creator<ToolInfo> CREATOR = new Parcelable.Creator<ToolInfo>() {
        @Override
        public ToolInfo createFromParcel(Parcel source) {
            return new ToolInfo(source);
        }

        @Override
        public ToolInfo[] newArray(int size) {
            return new ToolInfo[size];
        }
    };
}
