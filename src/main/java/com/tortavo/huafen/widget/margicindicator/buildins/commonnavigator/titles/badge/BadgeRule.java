/*
 * Pairs a BadgeAnchor with an integer offset in a mutable holder that both setters may change
 * after construction.
 */
package com.tortavo.huafen.widget.margicindicator.buildins.commonnavigator.titles.badge;

public class BadgeRule {
    private BadgeAnchor mAnchor;
    private int mOffset;

    /**
     * Neither argument is checked, so a null anchor is stored and getAnchor returns it as null.
     */
    public BadgeRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public void setAnchor(BadgeAnchor anchor) {
        mAnchor = anchor;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }
}
