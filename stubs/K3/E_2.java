// Stand-in for ExoPlayer's TsExtractor.PmtReader, private in the served library: the reader of one
// program's map table under its PID. No elementary stream readers are made here: a table read
// counts down the tables that the extractor still waits for and drops this reader.
package K3;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class E_2 implements SectionPayloadReader {
    private final F_2 extractor;
    private final int pid;

    public E_2(F_2 extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput,
            TsPayloadReader.TrackIdGenerator idGenerator) {}

    @Override
    public void consume(ParsableByteArray sectionData) {
        extractor.n--;
        extractor.h.remove(pid);
    }
}
