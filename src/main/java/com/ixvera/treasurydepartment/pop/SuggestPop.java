package com.ixvera.treasurydepartment.pop;

/**
 * Feedback-type chooser; ReportActivity only declares a field of it and shows the types as chips instead.
 */
public class SuggestPop {
}
