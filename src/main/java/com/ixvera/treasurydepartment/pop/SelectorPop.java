package com.ixvera.treasurydepartment.pop;

/**
 * Named only as a field type by AllDayFragment, which never creates or shows one.
 */
public class SelectorPop {
}
