/*
 * A read-only pair of a praise count and a praise flag, the two ints that PunchDynamic lets
 * callers set.
 */
package com.zaltaza.wisdom.clock.model;

public class PunchPraise {
    private int praiseCount;
    private int isPraise;

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }
}
