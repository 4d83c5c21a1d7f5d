/*
 * Holds one list of PunchEntity, returned as held, with no setter.
 */
package com.zaltaza.wisdom.clock.model;

import java.util.List;

/**
 * 家长参与的活动(一页)
 */
public class ParentJoinActivity {
    private List<PunchEntity> list;

    public List<PunchEntity> getList() {
        return list;
    }
}
