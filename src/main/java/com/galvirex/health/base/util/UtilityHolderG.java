/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.galvirex.health.base.util;

public final class UtilityHolderG {
}
