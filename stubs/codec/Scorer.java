// Stand-in for the media player's score of a decoder for a format (MediaCodecUtil.ScoreProvider, private in the served library).
package codec;

public interface Scorer {
    int score(Object candidate);
}
