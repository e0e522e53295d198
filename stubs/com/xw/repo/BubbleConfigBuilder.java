package com.xw.repo;

/**
 * Stand-in for the config builder of com.xw.repo:bubbleseekbar (BubbleSeekBar by woxingxiao), which
 * no registry serves. It carries the fields the app sets, in the library's order; the seek bar's
 * config(builder) applies them.
 */
public class BubbleConfigBuilder {

    public float min;
    public float max;
    public float progress;
    public int trackColor;
    public int secondTrackColor;
    public int thumbColor;
    public int sectionCount;
    public boolean showSectionMark;
    public boolean autoAdjustSectionMark;
    public boolean showSectionText;
    public int sectionTextSize;
    public int sectionTextColor;
    public int sectionTextPosition;
    public boolean showThumbText;
    public int thumbTextSize;
    public int thumbTextColor;
    public boolean touchToSeek;
    public boolean seekBySection;
    public int bubbleColor;
    public int bubbleTextSize;
    public BubbleSeekBar bubbleSeekBar;

    BubbleConfigBuilder(BubbleSeekBar seekBar) {
        bubbleSeekBar = seekBar;
    }
}
