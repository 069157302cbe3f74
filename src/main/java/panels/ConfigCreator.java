package panels;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import ly.img.android.pesdk.ui.model.state.UiConfigFocus;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.model.state.UiConfigTrim;
import ly.img.android.pesdk.ui.model.state.UiConfigVideoLibrary;
import ly.img.android.pesdk.ui.panels.item.D_2;
import ly.img.android.pesdk.ui.panels.item.g_2;
import ly.img.android.pesdk.ui.panels.item.h_2;
import ly.img.android.pesdk.ui.panels.item.i_2;
import ly.img.android.pesdk.ui.panels.item.j_2;
import ly.img.android.pesdk.ui.panels.item.k_2;
import ly.img.android.pesdk.ui.panels.item.l_2;
import ly.img.android.pesdk.ui.panels.item.m_2;
import ly.img.android.pesdk.ui.panels.item.n_2;
import ly.img.android.pesdk.ui.panels.item.o_2;
import ly.img.android.pesdk.ui.panels.item.p_2;
import ly.img.android.pesdk.ui.panels.item.q_2;
import ly.img.android.pesdk.ui.panels.item.r_2;
import ly.img.android.pesdk.ui.panels.item.s_2;
import ly.img.android.pesdk.ui.panels.item.t_2;
import ly.img.android.pesdk.ui.panels.item.c_2;
import ly.img.android.pesdk.ui.panels.item.d_2;
import ly.img.android.pesdk.ui.panels.item.e_2;
import ly.img.android.pesdk.ui.panels.item.f_2;
import ly.img.android.pesdk.ui.panels.item.u_2;
import ly.img.android.pesdk.ui.panels.item.v_2;
import ly.img.android.pesdk.ui.panels.item.a_2;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import app.scene.assets.BlendMode2;

public final class ConfigCreator implements Parcelable.Creator {
    public final int type;

    public ConfigCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new UiConfigFocus[size];
            case 1:
                return new UiConfigFrame[size];
            case 2:
                return new UiConfigMainMenu[size];
            case 3:
                return new UiConfigOverlay[size];
            case 4:
                return new UiConfigSticker[size];
            case 5:
                return new UiConfigText[size];
            case 6:
                return new UiConfigObviLix[size];
            case 7:
                return new UiConfigTheme[size];
            case 8:
                return new UiConfigTrim[size];
            case 9:
                return new UiConfigVideoLibrary[size];
            case 10:
                return new c_2[size];
            case 11:
                return new d_2[size];
            case 12:
                return new e_2[size];
            case 13:
                return new f_2[size];
            case 14:
                return new g_2[size];
            case 15:
                return new h_2[size];
            case 16:
                return new i_2[size];
            case 17:
                return new j_2[size];
            case 18:
                return new l_2[size];
            case 19:
                return new k_2[size];
            case 20:
                return new m_2[size];
            case 21:
                return new n_2[size];
            case 22:
                return new o_2[size];
            case 23:
                return new p_2[size];
            case 24:
                return new q_2[size];
            case 25:
                return new r_2[size];
            case 26:
                return new s_2[size];
            case 27:
                return new t_2[size];
            case 28:
                return new u_2[size];
            default:
                return new v_2[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new UiConfigFocus(parcel);
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new UiConfigFrame(parcel);
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new UiConfigMainMenu(parcel);
            case 3:
                UiConfigOverlay overlay = new UiConfigOverlay(parcel);
                overlay.C0 = new DataSourceIdItemList();
                overlay.D0 = new DataSourceIdItemList();
                overlay.C0 = DataSourceIdItemList.B(parcel, D_2.class.getClassLoader());
                overlay.D0 = DataSourceIdItemList.B(parcel, g_2.class.getClassLoader());
                return overlay;
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new UiConfigSticker(parcel);
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new UiConfigText(parcel);
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new UiConfigObviLix(parcel);
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new UiConfigTheme(parcel);
            case 8:
                return new UiConfigTrim(parcel);
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new UiConfigVideoLibrary(parcel);
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "source");
                c_2 toggleItem = new c_2(parcel);
                z = parcel.readInt() == 1;
                toggleItem.d = z;
                return toggleItem;
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "source");
                d_2 rangeItem = new d_2(parcel);
                rangeItem.b = parcel.readFloat();
                rangeItem.c = parcel.readFloat();
                return rangeItem;
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new e_2(parcel);
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new f_2(parcel);
            case 14:
                g_2 blendModeItem = new g_2(parcel);
                int readInt = parcel.readInt();
                blendModeItem.b = readInt == -1 ? null : BlendMode2.values()[readInt];
                return blendModeItem;
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new h_2(parcel);
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new i_2(parcel);
            case 17:
                return new j_2(parcel);
            case 18:
                l_2 customColorItem = new l_2(parcel);
                customColorItem.c = -1.0f;
                customColorItem.d = -1.0f;
                customColorItem.b = (k_2) customColorItem.a;
                return customColorItem;
            case 19:
                return new k_2(parcel);
            case 20:
                return new m_2(parcel);
            case 21:
                return new n_2(parcel);
            case 22:
                return new o_2(parcel);
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new p_2(parcel);
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new q_2(parcel);
            case 25:
                return new r_2(parcel);
            case 26:
                return new s_2(parcel);
            case 27:
                t_2 folderItem2 = new t_2(parcel);
                folderItem2.c = false;
                folderItem2.b = DataSourceIdItemList.B(parcel, a_2.class.getClassLoader());
                return folderItem2;
            case 28:
                return new u_2(parcel);
            default:
                return new v_2(parcel);
        }
    }
}
