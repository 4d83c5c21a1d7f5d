/*
 * Holds a total beside one list of PunchDynamic. The two are read separately, and nothing here
 * ties them together.
 */
package com.zaltaza.wisdom.clock.model;

import java.util.List;

/**
 * 一页打卡动态
 */
public class ParentPunchDynamic {
    private int total;
    private List<PunchDynamic> list;

    public int getTotal() {
        return total;
    }

    public List<PunchDynamic> getList() {
        return list;
    }
}
