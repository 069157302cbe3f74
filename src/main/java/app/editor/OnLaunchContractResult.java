/*
 * EditorAction2 bundling a result value with the EditorContext2 it belongs to and a two-argument
 * callback. Equality compares onResult, editorScope and result through Intrinsics.areEqual, which
 * treats two nulls as equal. hashCode combines the three hashes in that order with the factor 31.
 */
package app.editor;

import scope.EditorContext2;
import kotlin.jvm.functions.Function2;

public final class OnLaunchContractResult implements EditorAction2 {
    public final EditorContext2 editorScope;
    public final Object result;
    public final Function2 onResult;

    /**
     * Only editorScope is checked for null here; result may be null.
     */
    public OnLaunchContractResult(Function2 onResult, EditorContext2 editorScope, Object result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorScope, "editorScope");
        this.onResult = onResult;
        this.editorScope = editorScope;
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof OnLaunchContractResult))
            return false;
        OnLaunchContractResult that = (OnLaunchContractResult) other;
        
        if (!kotlin.jvm.internal.Intrinsics.areEqual(onResult, that.onResult))
            return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(editorScope, that.editorScope))
            return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(result, that.result))
            return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        int result2 = onResult.hashCode();
        result2 = (31 * result2) + editorScope.hashCode();
        // A null result adds 0 to the hash. So a null result and a result whose hash is 0 hash
        // alike, yet equals still tells them apart.
        result2 = (31 * result2) + (result != null ? result.hashCode() : 0);
        return result2;
    }

    @Override
    public String toString() {
        return "OnLaunchContractResult(onResult=" + onResult + ", editorScope=" + editorScope + ", result=" + result + ')';
    }
}
