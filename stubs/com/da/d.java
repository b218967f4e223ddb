package com.da;

/** Declaration: the pattern locker's OnPatternChangedListener under its minified name (merged library code; no app job runs it). */
public interface d {
    void d(com.github.ihsg.patternlocker.PatternLockerView view, java.util.List hitIndexList);

    void e(com.github.ihsg.patternlocker.PatternLockerView view);

    void g(com.github.ihsg.patternlocker.PatternLockerView view, java.util.List hitIndexList);

    void i(com.github.ihsg.patternlocker.PatternLockerView view);
}
