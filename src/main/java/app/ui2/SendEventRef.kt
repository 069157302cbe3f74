/*
 * A function reference to CategoryItem.send, bound to one receiver. invoke hands each EditorEvent
 * to that receiver's send.
 */
package app.ui2

import app.editor.send
import kotlin.jvm.internal.FunctionReferenceImpl
import ly.img.editor.core.event.EditorEvent

class SendEventRef(
   receiver: CategoryItem,
   val kind: Int
) : FunctionReferenceImpl(
   1,
   receiver,
   CategoryItem::class.java,
   "send",
   "send(Lly/img/editor/core/event/EditorEvent;)V",
   0
), Function1<EditorEvent, Any?> {
   override fun invoke(action: EditorEvent) {
      (this.receiver as CategoryItem).send(action)
   }
}
