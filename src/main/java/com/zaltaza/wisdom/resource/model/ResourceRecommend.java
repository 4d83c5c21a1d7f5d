/*
 * HomeResourceFragment makes a title row from name, followed by one list row per NewResource in
 * resourceList.
 */
package com.zaltaza.wisdom.resource.model;

import java.util.List;

/**
 * 一组推荐资源（按学科）
 */
public class ResourceRecommend {
    private String name;
    private List<NewResource> resourceList;

    public String getName() {
        return name;
    }

    public List<NewResource> getResourceList() {
        return resourceList;
    }
}
