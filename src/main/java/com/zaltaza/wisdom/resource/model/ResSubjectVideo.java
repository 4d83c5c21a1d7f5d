package com.zaltaza.wisdom.resource.model;

/**
 * 专题视频
 */

public class ResSubjectVideo {

}
