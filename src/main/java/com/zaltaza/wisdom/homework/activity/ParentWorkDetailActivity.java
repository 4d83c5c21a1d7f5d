package com.zaltaza.wisdom.homework.activity;

/**
 * Same screen as ParentWorkDetailActivity2, which callers open.
 */
public class ParentWorkDetailActivity extends ParentWorkDetailActivity2 {
}
