// Stand-in for the camera plugin's result delivery (the plugin's Android part is not served): hands
// a result map (of the format kind: 0 JPEG, 1 YUV planes, 2 NV21) to the analyzer's sink, if any.
package X4;

import java.util.Map;
import java.util.function.Consumer;

public final class O_2 implements Runnable {
    private final Q_2 analyzer;
    private final Map<String, Object> result;
    private final int kind;

    public O_2(Q_2 analyzer, Map result, int kind) {
        this.analyzer = analyzer;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        Consumer<Map<String, Object>> sink = analyzer.e;
        if (sink != null) {
            sink.accept(result);
        }
    }
}
