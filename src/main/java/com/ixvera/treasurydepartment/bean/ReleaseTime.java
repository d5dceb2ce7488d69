/*
 * An empty class with no fields or methods, so an instance carries no data.
 */
package com.ixvera.treasurydepartment.bean;

public class ReleaseTime {
}
