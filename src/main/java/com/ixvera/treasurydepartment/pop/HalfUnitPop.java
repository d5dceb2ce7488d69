package com.ixvera.treasurydepartment.pop;

/**
 * Wage unit chooser: ReleasePosActivity only declares a field of this type and never shows it
 * (the unit follows the settlement cycle).
 */
public class HalfUnitPop {
}
