package com.ixvera.treasurydepartment.ui.mine.activity;

/**
 * The company's 我的面试: nothing in the app arranges interviews yet, so it shows the empty state.
 */
public class CompanyMyInterviewActivity extends MyInterviewActivity {
}
