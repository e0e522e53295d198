package com.xw.repo;

/**
 * Stand-in for the config builder of com.xw.repo:bubbleseekbar (BubbleSeekBar by woxingxiao), which
 * no registry serves. It carries the fields the app sets, under their shrunk names, in the library's
 * order: a min, b max, c progress, i track colour, j second-track colour, k thumb colour, l section
 * count, m show section marks, n auto-adjust to section marks, o show section text, p section text
 * size, q section text colour, r section text position (2 = below the marks), t show thumb text,
 * u thumb text size, v thumb text colour, y touch to seek, A seek by section, B bubble colour,
 * C bubble text size, I the seek bar. The seek bar's a(builder) applies them.
 */
public class BubbleConfigBuilder {

    public float a;
    public float b;
    public float c;
    public int i;
    public int j;
    public int k;
    public int l;
    public boolean m;
    public boolean n;
    public boolean o;
    public int p;
    public int q;
    public int r;
    public boolean t;
    public int u;
    public int v;
    public boolean y;
    public boolean A;
    public int B;
    public int C;
    public BubbleSeekBar I;

    BubbleConfigBuilder(BubbleSeekBar seekBar) {
        I = seekBar;
    }
}
