package configlambdas;

import kotlin.jvm.functions.Function1;

import ly.img.android.pesdk.ui.panels.item.OptionItem;

/** Matches the adjustment list's reset entry (option id 14), which the adjustment config may hide. */
public final class ResetItemFilter implements Function1<Object, Boolean> {
    public static final ResetItemFilter INSTANCE = new ResetItemFilter();

    @Override
    public Boolean invoke(Object item) {
        return item instanceof OptionItem && ((OptionItem) item).optionId == 14;
    }
}
