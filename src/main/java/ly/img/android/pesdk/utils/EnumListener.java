package ly.img.android.pesdk.utils;

/**
 * Callback that receives one constant of the enum T per event.
 */
public interface EnumListener<T extends Enum<T>> {
	void onEvent(T t);
}
