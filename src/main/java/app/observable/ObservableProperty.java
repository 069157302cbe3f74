/*
 * Holds one value and, after every setValue, calls the subclass's afterChange with the old value,
 * the new Integer and the property.
 */
package app.observable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public abstract class ObservableProperty {
   public Object value;

   public ObservableProperty(Integer value) {
      this.value = value;
   }

   public abstract void afterChange(Object oldValue, Integer newValue, KProperty property);

   public final void setValue(Integer value, KProperty property) {
      Intrinsics.checkNotNullParameter(property, "property");
      Object oldValue = this.value;
      // The value is replaced before afterChange runs, so the hook finds the new value already
      // stored.
      this.value = value;
      this.afterChange(oldValue, value, property);
   }

   @Override
   public final String toString() {
      return "ObservableProperty(value=" + this.value + ')';
   }
}
