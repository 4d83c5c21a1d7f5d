package com.zaltaza.wisdom.homework.model;

/**
 * One job as a parent opens it, with the child's attachments so far.
 */
public class StuJobDetail extends JobListBean {
}
