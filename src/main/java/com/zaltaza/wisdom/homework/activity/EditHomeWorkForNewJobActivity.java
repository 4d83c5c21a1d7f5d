package com.zaltaza.wisdom.homework.activity;

/**
 * The job editor as the new-homework flow opens it (extra jobList); same screen as
 * EditHomeWorkActivity.
 */
public class EditHomeWorkForNewJobActivity extends EditHomeWorkActivity {
}
